// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * Two operations of that name have the same parameters.
 */
public class MethodDuplicatedException extends UserException {
    public MethodDuplicatedException(String className, String methodName) {
        super(String.format("method \"%s.%s\" duplicated", className, methodName));
    }
}
