// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * The type of an attribute or parameter: a {@link NamedType} or a {@link ReferenceType}.
 */
public abstract class ValueType {
}
