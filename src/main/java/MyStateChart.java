/*
 * Builds one wrapper per state machine from a flat element array and answers state-count,
 * critical-state and transition-trigger queries by machine name. The constructor indexes every
 * element by name and type and records each element's parent id. It then settles machines, then
 * states and transitions, then events, walking up the parent chain to find each element's machine.
 * Only after that does it run markCritical on every machine. Each query first checks the machine
 * name with checkStateMachine.
 */
import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlEvent;
import com.oocourse.uml2.models.elements.UmlFinalState;
import com.oocourse.uml2.models.elements.UmlPseudostate;
import com.oocourse.uml2.models.elements.UmlState;
import com.oocourse.uml2.models.elements.UmlStateMachine;
import com.oocourse.uml2.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStateChart {
    /**
     * Bucket 0 holds state machines, bucket 1 pseudostates, states, final states and transitions,
     * and bucket 2 events; the buckets are settled in that order.
     */
    private final HashMap<Integer, ArrayList<UmlElement>> divided;
    private final HashMap<String, MyUmlStateMachine> stateMachines;
    /**
     * Maps element id to parent id for elements of every kind, so the walks in settle can pass
     * through ids of elements that settle itself ignores.
     */
    private final HashMap<String, String> findParent;
    /**
     * Maps a name to element types to ids for all elements, built the same way as in MySequence.
     */
    private final HashMap<String, HashMap<ElementType, ArrayList<String>>> name2ids;

    public MyStateChart(UmlElement... elements) {
        divided = new HashMap<>();
        stateMachines = new HashMap<>();
        findParent = new HashMap<>();
        name2ids = new HashMap<>();
        divided.put(0, new ArrayList<>());
        divided.put(1, new ArrayList<>());
        divided.put(2, new ArrayList<>());
        for (UmlElement e : elements) {
            divideByType(e);
            findParent.put(e.getId(), e.getParentId());
            if (!name2ids.containsKey(e.getName())) {
                name2ids.put(e.getName(), new HashMap<>());
            }
            if (!name2ids.get(e.getName()).containsKey(e.getElementType())) {
                name2ids.get(e.getName()).put(e.getElementType(), new ArrayList<>());
            }
            name2ids.get(e.getName()).get(e.getElementType()).add(e.getId());
        }
        // Machines come first so later lookups find them; events come last, after every transition
        // has been added to its machine.
        for (int i = 0; i < 3; i++) {
            for (UmlElement e : divided.get(i)) {
                settle(e);
            }
        }
        // Runs only after all three passes, when each machine holds its full set of states and
        // transitions.
        for (MyUmlStateMachine us : stateMachines.values()) {
            us.markCritical();
        }
    }

    public void divideByType(UmlElement e) {
        switch (e.getElementType()) {
            case UML_STATE_MACHINE:
                divided.get(0).add(e);
                break;
            case UML_PSEUDOSTATE:
            case UML_STATE:
            case UML_FINAL_STATE:
            case UML_TRANSITION:
                divided.get(1).add(e);
                break;
            case UML_EVENT:
                divided.get(2).add(e);
                break;
            default:
                break;
        }
    }

    public void settle(UmlElement e) {
        switch (e.getElementType()) {
            case UML_STATE_MACHINE:
                stateMachines.put(e.getId(), new MyUmlStateMachine((UmlStateMachine) e));
                break;
            case UML_PSEUDOSTATE: {
                // The machine key is the grandparent id: the element's parent id is looked up in
                // findParent to get that parent's own parent. The same two-step walk serves
                // states, final states and transitions.
                MyUmlStateMachine s = stateMachines.get(findParent.get(e.getParentId()));
                s.addInitialState((UmlPseudostate) e);
                break;
            }
            case UML_STATE: {
                MyUmlStateMachine s = stateMachines.get(findParent.get(e.getParentId()));
                s.addState((UmlState) e);
                break;
            }
            case UML_FINAL_STATE: {
                MyUmlStateMachine s = stateMachines.get(findParent.get(e.getParentId()));
                s.addFinalState((UmlFinalState) e);
                break;
            }
            case UML_TRANSITION: {
                MyUmlStateMachine s = stateMachines.get(findParent.get(e.getParentId()));
                s.addTransition((UmlTransition) e);
                break;
            }
            case UML_EVENT: {
                // Events sit one level deeper, so the walk goes three levels up: the event's
                // parent id, then two findParent hops.
                MyUmlStateMachine s =
                        stateMachines.get(findParent.get(findParent.get(e.getParentId())));
                s.addEvent((UmlEvent) e);
                break;
            }
            default: {
                break;
            }
        }
    }

    public int getStateCount(String stateMachineName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException {
        checkStateMachine(stateMachineName);
        // checkStateMachine has left exactly one settled machine with this name, so its first id
        // is used.
        MyUmlStateMachine found =
                stateMachines.get(name2ids.get(stateMachineName)
                        .get(ElementType.UML_STATE_MACHINE).get(0));
        return found.getStateCount();
    }

    public boolean getStateIsCriticalPoint(String stateMachineName,
                                           String stateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException,
            StateNotFoundException, StateDuplicatedException {
        checkStateMachine(stateMachineName);
        ArrayList<String> stateIds;
        // Only UML_STATE ids are gathered, across all machines. A name held only by a pseudostate,
        // a final state or another element kind gives null, which the machine receives as is.
        if (name2ids.containsKey(stateName)) {
            stateIds = name2ids.get(stateName).get(ElementType.UML_STATE);
        } else {
            stateIds = null;
        }
        MyUmlStateMachine found =
                stateMachines.get(name2ids.get(stateMachineName)
                        .get(ElementType.UML_STATE_MACHINE).get(0));
        return found.getStateIsCriticalPoint(stateName, stateIds);
    }

    public List<String> getTransitionTrigger(String stateMachineName,
                                             String fromStateName,
                                             String toStateName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException,
            StateNotFoundException, StateDuplicatedException, TransitionNotFoundException {
        checkStateMachine(stateMachineName);
        // Both state names are resolved the same way but independently, so either list may be null
        // while the other is not.
        ArrayList<String> fromStateIds;
        if (name2ids.containsKey(fromStateName)) {
            fromStateIds = name2ids.get(fromStateName).get(ElementType.UML_STATE);
        } else {
            fromStateIds = null;
        }
        ArrayList<String> toStateIds;
        if (name2ids.containsKey(toStateName)) {
            toStateIds = name2ids.get(toStateName).get(ElementType.UML_STATE);
        } else {
            toStateIds = null;
        }
        MyUmlStateMachine found =
                stateMachines.get(name2ids.get(stateMachineName)
                        .get(ElementType.UML_STATE_MACHINE).get(0));
        return found.getTransitionTrigger(fromStateName, toStateName, fromStateIds, toStateIds);
    }

    /**
     * Not-found covers an unknown name, a name with no machine element and a name whose machine
     * ids were never settled; two or more settled ids give duplicated. Example: one machine named
     * M gives count 1 and returns normally.
     */
    public void checkStateMachine(String stateMachineName)
            throws StateMachineNotFoundException, StateMachineDuplicatedException {
        if (!name2ids.containsKey(stateMachineName)) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        ArrayList<String> ids =
                name2ids.get(stateMachineName).get(ElementType.UML_STATE_MACHINE);
        int count = 0;
        if (ids == null) {
            throw new StateMachineNotFoundException(stateMachineName);
        }
        for (String id : ids) {
            if (stateMachines.containsKey(id)) {
                count++;
            }
        }
        if (count == 0) {
            throw new StateMachineNotFoundException(stateMachineName);
        } else if (count > 1) {
            throw new StateMachineDuplicatedException(stateMachineName);
        }
    }
}
