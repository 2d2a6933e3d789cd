// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The state machine has no state of that name.
 */
public class StateNotFoundException extends UserException {
    public StateNotFoundException(String stateMachineName, String stateName) {
        super(String.format("state \"%s\" not found in state machine \"%s\"",
                stateName, stateMachineName));
    }
}
