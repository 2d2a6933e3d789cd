// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.models.common;

/**
 * A type given by its name, such as int, String or void; JSON {"name": "int"}.
 */
public class NamedType extends ValueType {
    private String name;

    public String getName() {
        return name;
    }
}
