// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A participant of an interaction.
 */
public class UmlLifeline extends UmlElement {
}
