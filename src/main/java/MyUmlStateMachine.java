/*
 * Holds one state machine: its initial pseudostate, ordinary and final states, transitions and
 * events grouped by transition id. Each transition is also fed to a MyGraph as it is added.
 * markCritical must run after all states and transitions are in and before
 * getStateIsCriticalPoint, which only looks up the list markCritical stores. Name-based queries
 * pass candidate ids that checkState narrows to one ordinary state of this machine.
 */
import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml2.models.elements.UmlEvent;
import com.oocourse.uml2.models.elements.UmlFinalState;
import com.oocourse.uml2.models.elements.UmlPseudostate;
import com.oocourse.uml2.models.elements.UmlState;
import com.oocourse.uml2.models.elements.UmlStateMachine;
import com.oocourse.uml2.models.elements.UmlTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyUmlStateMachine {
    private final UmlStateMachine origin;
    private UmlPseudostate initialState;
    private final HashMap<String, UmlState> states;
    private final HashMap<String, UmlFinalState> finalStates;
    private final HashMap<String, UmlTransition> transitions;
    /**
     * Transition id, which is each event's parent id, to that transition's events keyed by event
     * id.
     */
    private final HashMap<String, HashMap<
            String, UmlEvent>> events;
    private final MyGraph graph;
    /**
     * Null until markCritical runs; then holds the ids returned by the graph.
     */
    private ArrayList<String> critical;

    public MyUmlStateMachine(UmlStateMachine origin) {
        this.origin = origin;
        states = new HashMap<>();
        finalStates = new HashMap<>();
        transitions = new HashMap<>();
        events = new HashMap<>();
        graph = new MyGraph();
    }

    public void addInitialState(UmlPseudostate initial) {
        this.initialState = initial;
    }

    public void addTransition(UmlTransition transition) {
        this.transitions.put(transition.getId(), transition);
        graph.addEdge(transition);
    }

    public void addFinalState(UmlFinalState finalState) {
        this.finalStates.put(finalState.getId(), finalState);
    }

    public void addState(UmlState state) {
        this.states.put(state.getId(), state);
    }

    public void addEvent(UmlEvent event) {
        if (!events.containsKey(event.getParentId())) {
            events.put(event.getParentId(), new HashMap<>());
        }
        events.get(event.getParentId()).put(event.getId(), event);
    }

    public void markCritical() {
        // Passes the initial id and the id sets of ordinary and final states; initialState must
        // have been added first.
        critical = graph.markCritical(initialState.getId(),
                states.keySet(), finalStates.keySet());
    }

    /**
     * The +1 stands for the initial pseudostate and is added unconditionally.
     */
    public int getStateCount() {
        return states.size() + finalStates.size() + 1;
    }

    public boolean getStateIsCriticalPoint(
            String stateName, ArrayList<String> ids)
            throws StateNotFoundException, StateDuplicatedException {
        String id1 = checkState(stateName, ids);
        return critical.contains(id1);
    }

    /**
     * Collects event names from every transition between the two resolved states, so parallel
     * transitions contribute all their triggers. Transitions with no events add nothing, and an
     * empty result raises TransitionNotFoundException even when such transitions exist.
     */
    public List<String> getTransitionTrigger(
            String sourceName, String targetName, ArrayList<String> ids1,
            ArrayList<String> ids2) throws StateNotFoundException,
            StateDuplicatedException, TransitionNotFoundException {
        String id1 = checkState(sourceName, ids1);
        String id2 = checkState(targetName, ids2);
        ArrayList<String> result = new ArrayList<>();
        for (UmlTransition transition : transitions.values()) {
            if (transition.getSource().equals(id1) &&
            transition.getTarget().equals(id2) &&
            events.containsKey(transition.getId())) {
                for (UmlEvent event : events.get(
                        transition.getId()).values()) {
                    result.add(event.getName());
                }
            }
        }
        if (result.size() == 0) {
            throw new TransitionNotFoundException(origin.getName(),
                    sourceName, targetName);
        }
        return result;
    }

    /**
     * Only ordinary states count, so ids that belong only to a final state or the initial
     * pseudostate give not found; more than one match gives duplicated.
     */
    public String checkState(String stateName, ArrayList<String> ids)
            throws StateNotFoundException, StateDuplicatedException {
        int count = 0;
        String found = null;
        if (ids == null) {
            throw new StateNotFoundException(origin.getName(), stateName);
        }
        for (String id : ids) {
            if (states.containsKey(id)) {
                ++count;
                found = id;
            }
        }
        if (count == 0) {
            throw new StateNotFoundException(origin.getName(),stateName);
        } else if (count > 1) {
            throw new StateDuplicatedException(
                    origin.getName(), stateName);
        }
        return found;
    }
}
