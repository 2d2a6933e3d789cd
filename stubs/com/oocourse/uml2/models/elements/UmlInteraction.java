// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A UML interaction; its lifelines, messages and endpoints name it as parent.
 */
public class UmlInteraction extends UmlElement {
}
