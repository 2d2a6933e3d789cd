// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * The kind of a model element, read from the "elementType" key of its JSON line.
 */
public enum ElementType {
    UML_CLASS, UML_INTERFACE, UML_ATTRIBUTE, UML_OPERATION, UML_PARAMETER,
    UML_GENERALIZATION, UML_INTERFACE_REALIZATION,
    UML_INTERACTION, UML_LIFELINE, UML_MESSAGE, UML_ENDPOINT,
    UML_STATE_MACHINE, UML_REGION, UML_PSEUDOSTATE, UML_STATE, UML_FINAL_STATE,
    UML_TRANSITION, UML_EVENT
}
