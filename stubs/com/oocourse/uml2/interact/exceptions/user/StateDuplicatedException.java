// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * The state machine has several states of that name.
 */
public class StateDuplicatedException extends UserException {
    public StateDuplicatedException(String stateMachineName, String stateName) {
        super(String.format("state \"%s\" duplicated in state machine \"%s\"",
                stateName, stateMachineName));
    }
}
