// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * An operation of that name has a parameter of a type it may not have.
 */
public class MethodWrongTypeException extends UserException {
    public MethodWrongTypeException(String className, String methodName) {
        super(String.format("method \"%s.%s\" has a wrong type", className, methodName));
    }
}
