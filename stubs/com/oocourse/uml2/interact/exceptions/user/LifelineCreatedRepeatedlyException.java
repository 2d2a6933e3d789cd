// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * Several create messages reach the lifeline.
 */
public class LifelineCreatedRepeatedlyException extends UserException {
    public LifelineCreatedRepeatedlyException(String interactionName, String lifelineName) {
        super(String.format("lifeline \"%s\" created repeatedly in interaction \"%s\"",
                lifelineName, interactionName));
    }
}
