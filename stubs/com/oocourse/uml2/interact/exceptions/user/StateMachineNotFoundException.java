// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * No state machine has the name.
 */
public class StateMachineNotFoundException extends UserException {
    public StateMachineNotFoundException(String stateMachineName) {
        super(String.format("state machine \"%s\" not found", stateMachineName));
    }
}
