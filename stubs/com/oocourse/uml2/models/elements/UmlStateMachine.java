// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A UML state machine; its regions name it as parent.
 */
public class UmlStateMachine extends UmlElement {
}
