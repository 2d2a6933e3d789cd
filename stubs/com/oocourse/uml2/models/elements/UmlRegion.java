// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A region of a state machine; its states and transitions name it as parent.
 */
public class UmlRegion extends UmlElement {
}
