// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * Several classes have the name.
 */
public class ClassDuplicatedException extends UserException {
    public ClassDuplicatedException(String className) {
        super(String.format("class \"%s\" duplicated", className));
    }
}
