// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.Direction;
import com.oocourse.uml2.models.common.ValueType;

/**
 * A parameter of an operation, the return value included.
 */
public class UmlParameter extends UmlElement {
    private ValueType type;
    private Direction direction;

    public ValueType getType() {
        return type;
    }

    public Direction getDirection() {
        return direction;
    }
}
