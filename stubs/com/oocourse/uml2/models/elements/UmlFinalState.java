// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A final state of a region.
 */
public class UmlFinalState extends UmlElement {
}
