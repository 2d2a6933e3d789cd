// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * A transition from one state (source) to another (target).
 */
public class UmlTransition extends UmlLink {
}
