// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No transition with an event leads from the one state to the other.
 */
public class TransitionNotFoundException extends UserException {
    public TransitionNotFoundException(String stateMachineName, String sourceStateName,
                                       String targetStateName) {
        super(String.format("transition from \"%s\" to \"%s\" not found in state machine \"%s\"",
                sourceStateName, targetStateName, stateMachineName));
    }
}
