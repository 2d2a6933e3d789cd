// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * UML direction of an operation's parameter; the return value is a RETURN parameter.
 */
public enum Direction {
    IN, OUT, INOUT, RETURN
}
