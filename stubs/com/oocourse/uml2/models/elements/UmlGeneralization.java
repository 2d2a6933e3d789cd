// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

/**
 * Generalization from a class or interface (source) to its parent (target).
 */
public class UmlGeneralization extends UmlLink {
}
