// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A UML interface.
 */
public class UmlInterface extends UmlElement {
}
