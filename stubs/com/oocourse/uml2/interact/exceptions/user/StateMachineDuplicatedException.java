// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact.exceptions.user;

/**
 * Several state machines have the name.
 */
public class StateMachineDuplicatedException extends UserException {
    public StateMachineDuplicatedException(String stateMachineName) {
        super(String.format("state machine \"%s\" duplicated", stateMachineName));
    }
}
