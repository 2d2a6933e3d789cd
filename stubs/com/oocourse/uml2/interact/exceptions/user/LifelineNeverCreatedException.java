// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No create message reaches the lifeline.
 */
public class LifelineNeverCreatedException extends UserException {
    public LifelineNeverCreatedException(String interactionName, String lifelineName) {
        super(String.format("lifeline \"%s\" never created in interaction \"%s\"",
                lifelineName, interactionName));
    }
}
