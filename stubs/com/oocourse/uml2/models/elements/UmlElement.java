// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.elements;

import com.oocourse.uml2.models.common.ElementType;

/**
 * A model element as read from one JSON line; subclasses add the keys of their kind.
 */
public abstract class UmlElement {
    private String id;
    private String name;
    private String parentId;
    private ElementType elementType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public ElementType getElementType() {
        return elementType;
    }
}
