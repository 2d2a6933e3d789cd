// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * A type given by the id of a model element; JSON {"referenceId": "c1"}.
 */
public class ReferenceType extends ValueType {
    private String referenceId;

    public String getReferenceId() {
        return referenceId;
    }
}
