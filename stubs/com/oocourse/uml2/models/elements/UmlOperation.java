// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.Visibility;

/**
 * An operation of a class or interface; its parameters name it as parent.
 */
public class UmlOperation extends UmlElement {
    private Visibility visibility;

    public Visibility getVisibility() {
        return visibility;
    }
}
