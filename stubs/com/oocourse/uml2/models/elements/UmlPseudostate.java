// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * The initial pseudostate of a region.
 */
public class UmlPseudostate extends UmlElement {
}
