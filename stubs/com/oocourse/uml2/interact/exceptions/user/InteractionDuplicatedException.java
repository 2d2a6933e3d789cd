// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * Several interactions have the name.
 */
public class InteractionDuplicatedException extends UserException {
    public InteractionDuplicatedException(String interactionName) {
        super(String.format("interaction \"%s\" duplicated", interactionName));
    }
}
