// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No class has the name.
 */
public class ClassNotFoundException extends UserException {
    public ClassNotFoundException(String className) {
        super(String.format("class \"%s\" not found", className));
    }
}
