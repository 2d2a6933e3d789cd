// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No interaction has the name.
 */
public class InteractionNotFoundException extends UserException {
    public InteractionNotFoundException(String interactionName) {
        super(String.format("interaction \"%s\" not found", interactionName));
    }
}
