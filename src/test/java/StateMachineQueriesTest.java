/*
 * Checks the state-machine queries and their user exceptions on one model built once before all
 * tests and only read by them. In M the start i leads to S, S leads to T by t1 and t2 and to U by
 * t4, and T and U both lead to the final state f; two states are named D. In N the start reaches S
 * and nothing leads on to the final state nf. Events hang under transitions by parentId, so go and
 * run trigger t1 and jump triggers t2, while t4 has none.
 */
import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.TransitionNotFoundException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The three state-machine queries. In M every way from the start to the end passes S, and T has
 * a way around it; in N no final state can be reached; L and its twin share a name.
 */
class StateMachineQueriesTest {
    private static MyImplementation model;

    @BeforeAll
    static void buildModel() throws Exception {
        model = Models.build(
                Models.el("STATE_MACHINE", "m", "M", "root", ""),
                Models.el("REGION", "r", "r", "m", ""),
                Models.el("PSEUDOSTATE", "i", "i", "r", ""),
                Models.el("STATE", "s", "S", "r", ""),
                Models.el("STATE", "t", "T", "r", ""),
                Models.el("STATE", "u", "U", "r", ""),
                Models.el("STATE", "d1", "D", "r", ""),
                Models.el("STATE", "d2", "D", "r", ""),
                Models.el("FINAL_STATE", "f", "f", "r", ""),
                Models.link("TRANSITION", "ti", "r", "i", "s"),
                Models.link("TRANSITION", "t1", "r", "s", "t"),
                Models.el("EVENT", "e1", "go", "t1", ""),
                Models.el("EVENT", "e2", "run", "t1", ""),
                Models.link("TRANSITION", "t2", "r", "s", "t"),
                Models.el("EVENT", "e3", "jump", "t2", ""),
                Models.link("TRANSITION", "t3", "r", "t", "f"),
                Models.link("TRANSITION", "t4", "r", "s", "u"),
                Models.link("TRANSITION", "t5", "r", "u", "f"),
                Models.el("STATE_MACHINE", "n", "N", "root", ""),
                Models.el("REGION", "nr", "nr", "n", ""),
                Models.el("PSEUDOSTATE", "ni", "ni", "nr", ""),
                Models.el("STATE", "ns", "S", "nr", ""),
                Models.el("FINAL_STATE", "nf", "nf", "nr", ""),
                Models.link("TRANSITION", "nt", "nr", "ni", "ns"),
                Models.el("STATE_MACHINE", "l1", "L", "root", ""),
                Models.el("REGION", "lr1", "lr1", "l1", ""),
                Models.el("PSEUDOSTATE", "li1", "li1", "lr1", ""),
                Models.el("STATE_MACHINE", "l2", "L", "root", ""),
                Models.el("REGION", "lr2", "lr2", "l2", ""),
                Models.el("PSEUDOSTATE", "li2", "li2", "lr2", ""));
    }

    @Test
    void stateCountTakesStatesFinalsAndTheStart() throws Exception {
        // 7 is i, S, T, U, the two D states and f, so the start pseudostate and the final state
        // both count.
        assertEquals(7, model.getStateCount("M"));
    }

    @Test
    void criticalPointsAreOnEveryWayToAnEnd() throws Exception {
        // Both ways from i to f, through T and through U, pass S: true.
        assertTrue(model.getStateIsCriticalPoint("M", "S"));
        // i, S, U, f reaches the end without T: false.
        assertFalse(model.getStateIsCriticalPoint("M", "T"));
        // N's final state can't be reached at all, and then S is expected not to be critical.
        assertFalse(model.getStateIsCriticalPoint("N", "S"));
    }

    @Test
    void transitionTriggerTakesEveryTransitionsEvents() throws Exception {
        // t1 and t2 both lead from S to T, so all three of their events are listed; sorting in
        // place needs a modifiable list.
        List<String> triggers = model.getTransitionTrigger("M", "S", "T");
        Collections.sort(triggers);
        assertEquals(asList("go", "jump", "run"), triggers);
    }

    @Test
    void transitionWithoutEventIsNotFound() {
        // t4 leads from S to U but has no event, which counts as no transition.
        assertThrows(TransitionNotFoundException.class,
                () -> model.getTransitionTrigger("M", "S", "U"));
        // No transition leads from T back to S.
        assertThrows(TransitionNotFoundException.class,
                () -> model.getTransitionTrigger("M", "T", "S"));
    }

    @Test
    void stateMachineNotFoundOrDuplicated() {
        assertThrows(StateMachineNotFoundException.class, () -> model.getStateCount("X"));
        // S names a state, not a machine.
        assertThrows(StateMachineNotFoundException.class, () -> model.getStateCount("S"));
        // l1 and l2 are both named L.
        assertThrows(StateMachineDuplicatedException.class, () -> model.getStateCount("L"));
    }

    @Test
    void stateNotFoundOrDuplicated() {
        assertThrows(StateNotFoundException.class,
                () -> model.getStateIsCriticalPoint("M", "Z"));
        // f is the final state's name, yet it is expected not found as a state here, although
        // getStateCount counts it.
        assertThrows(StateNotFoundException.class,
                () -> model.getStateIsCriticalPoint("M", "f"));
        // d1 and d2 are both named D in M.
        assertThrows(StateDuplicatedException.class,
                () -> model.getTransitionTrigger("M", "D", "S"));
    }
}
