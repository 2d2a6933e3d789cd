// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A class (source) realizing an interface (target).
 */
public class UmlInterfaceRealization extends UmlLink {
}
