// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * An event that triggers the transition it names as parent.
 */
public class UmlEvent extends UmlElement {
}
