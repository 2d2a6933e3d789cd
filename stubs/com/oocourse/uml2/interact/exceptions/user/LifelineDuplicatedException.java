// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The interaction has several lifelines of that name.
 */
public class LifelineDuplicatedException extends UserException {
    public LifelineDuplicatedException(String interactionName, String lifelineName) {
        super(String.format("lifeline \"%s\" duplicated in interaction \"%s\"",
                lifelineName, interactionName));
    }
}
