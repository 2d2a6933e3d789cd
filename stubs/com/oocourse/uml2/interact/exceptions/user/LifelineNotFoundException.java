// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The interaction has no lifeline of that name.
 */
public class LifelineNotFoundException extends UserException {
    public LifelineNotFoundException(String interactionName, String lifelineName) {
        super(String.format("lifeline \"%s\" not found in interaction \"%s\"",
                lifelineName, interactionName));
    }
}
