/*
 * Checks the participant queries and their user exceptions on one model built once before all
 * tests and only read by them. message() parents every message to W and takes lifeline or endpoint
 * ids as source and target; x1 to x3 are the create messages, and x4 to x6 run between endpoint e
 * and b. Lifelines d1 and d2 share the name d, and lifeline f sits under v1, the first V.
 */
import com.oocourse.uml2.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The three interaction queries on interaction W, where a creates b and twice creates c, with one
 * lost and two found messages at b; V and its twin share a name.
 */
class InteractionQueriesTest {
    private static MyImplementation model;

    @BeforeAll
    static void buildModel() throws Exception {
        model = Models.build(
                Models.el("INTERACTION", "w", "W", "m", ""),
                Models.el("LIFELINE", "a", "a", "w", ""),
                Models.el("LIFELINE", "b", "b", "w", ""),
                Models.el("LIFELINE", "c", "c", "w", ""),
                Models.el("LIFELINE", "d1", "d", "w", ""),
                Models.el("LIFELINE", "d2", "d", "w", ""),
                Models.el("ENDPOINT", "e", "e", "w", ""),
                message("x1", "a", "b", "CREATE_MESSAGE"),
                message("x2", "a", "c", "CREATE_MESSAGE"),
                message("x3", "b", "c", "CREATE_MESSAGE"),
                message("x4", "e", "b", "ASYNCH_SIGNAL"),
                message("x5", "b", "e", "ASYNCH_SIGNAL"),
                message("x6", "e", "b", "SYNCH_CALL"),
                Models.el("INTERACTION", "v1", "V", "m", ""),
                Models.el("INTERACTION", "v2", "V", "m", ""),
                Models.el("LIFELINE", "f", "f", "v1", ""));
    }

    /**
     * Source and target are element ids; the parent is always w, so only W gets messages from this
     * helper.
     */
    static String message(String id, String source, String target, String sort) {
        return Models.el("MESSAGE", id, id, "w", ",'source':'" + source + "','target':'"
                + target + "','messageSort':'" + sort + "'");
    }

    @Test
    void participantCount() throws Exception {
        // 5 is the lifelines a, b, c, d1 and d2; endpoint e is not counted.
        assertEquals(5, model.getParticipantCount("W"));
    }

    @Test
    void participantCreator() throws Exception {
        // Only x1 creates b, from a, so the creator is lifeline a, compared by name.
        assertEquals("a", model.getParticipantCreator("W", "b").getName());
    }

    @Test
    void lostAndFoundIsFoundThenLost() throws Exception {
        // Found comes first: x4 and x6 go from endpoint e to b, one an asynchronous signal and one
        // a synchronous call, so 2; x5 goes from b to e, so 1 lost. Create messages between
        // lifelines count for neither.
        assertEquals("(2, 1)", model.getParticipantLostAndFound("W", "b").toString());
        // a only sends create messages to lifelines: (0, 0).
        assertEquals("(0, 0)", model.getParticipantLostAndFound("W", "a").toString());
    }

    @Test
    void interactionNotFoundOrDuplicated() {
        assertThrows(InteractionNotFoundException.class, () -> model.getParticipantCount("X"));
        // a names a lifeline, not an interaction.
        assertThrows(InteractionNotFoundException.class, () -> model.getParticipantCount("a"));
        // v1 and v2 are both named V.
        assertThrows(InteractionDuplicatedException.class, () -> model.getParticipantCount("V"));
    }

    @Test
    void lifelineNotFoundOrDuplicated() {
        assertThrows(LifelineNotFoundException.class,
                () -> model.getParticipantLostAndFound("W", "z"));
        // f exists, but in V, so it is not found in W.
        assertThrows(LifelineNotFoundException.class,
                () -> model.getParticipantLostAndFound("W", "f"));
        // d1 and d2 are both named d in W.
        assertThrows(LifelineDuplicatedException.class,
                () -> model.getParticipantCreator("W", "d"));
    }

    @Test
    void lifelineCreatedNeverOrTwice() {
        // No message targets a.
        assertThrows(LifelineNeverCreatedException.class,
                () -> model.getParticipantCreator("W", "a"));
        // x2 from a and x3 from b both create c.
        assertThrows(LifelineCreatedRepeatedlyException.class,
                () -> model.getParticipantCreator("W", "c"));
    }
}
