// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ValueType;

/**
 * An attribute of a class.
 */
public class UmlAttribute extends UmlElement {
    private ValueType type;

    public ValueType getType() {
        return type;
    }
}
