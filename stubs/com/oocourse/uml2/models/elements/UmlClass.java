// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A UML class; its attributes and operations name it as parent.
 */
public class UmlClass extends UmlElement {
}
