// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * UML visibility of a class member.
 */
public enum Visibility {
    PUBLIC, PROTECTED, PACKAGE, PRIVATE
}
