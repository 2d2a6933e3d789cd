// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A point outside the lifelines where a found message starts or a lost one ends.
 */
public class UmlEndpoint extends UmlElement {
}
