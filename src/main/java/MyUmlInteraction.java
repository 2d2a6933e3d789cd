/*
 * Holds one sequence-diagram interaction with its lifelines, messages and endpoints, filled
 * through the add methods. Queries receive the ids of every element bearing a lifeline name, and
 * checkLifeline narrows them to the single lifeline of this interaction. The creator and
 * lost-and-found queries then scan all messages against that id.
 */
import com.oocourse.uml2.interact.common.Pair;
import com.oocourse.uml2.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.models.common.MessageSort;
import com.oocourse.uml2.models.elements.UmlEndpoint;
import com.oocourse.uml2.models.elements.UmlInteraction;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class MyUmlInteraction {
    private final UmlInteraction origin;
    private final HashMap<String, UmlLifeline> lifelines;
    /**
     * Message id to message; each query scans all of them, in unspecified order.
     */
    private final HashMap<String, UmlMessage> messages;
    private final HashMap<String, UmlEndpoint> endpoints;

    public MyUmlInteraction(UmlInteraction origin) {
        this.origin = origin;
        lifelines = new HashMap<>();
        messages = new HashMap<>();
        endpoints = new HashMap<>();
    }

    public void addMsg(UmlMessage message) {
        messages.put(message.getId(), message);
    }

    public void addLifeline(UmlLifeline lifeline) {
        lifelines.put(lifeline.getId(), lifeline);
    }

    public void addEndPoint(UmlEndpoint endpoint) {
        endpoints.put(endpoint.getId(), endpoint);
    }

    public int getParticipantCount() {
        return lifelines.size();
    }

    /**
     * Counts CREATE_MESSAGE messages whose target is the resolved lifeline; exactly one is
     * required, and the lifeline of this interaction with that message's source id is returned.
     */
    public UmlLifeline getParticipantCreator(
            String lifelineName, ArrayList<String> ids)
            throws LifelineNotFoundException, LifelineDuplicatedException,
            LifelineNeverCreatedException,
            LifelineCreatedRepeatedlyException {
        int count = 0;
        String sid = null;
        String tid = checkLifeline(lifelineName, ids);
        for (UmlMessage message : messages.values()) {
            if (message.getMessageSort().
                    equals(MessageSort.CREATE_MESSAGE) &&
            message.getTarget().equals(tid)) {
                ++count;
                sid = message.getSource();
            }
        }
        // The count check runs after the full scan, so sid is used only when exactly one create
        // message was found.
        if (count == 0) {
            throw new LifelineNeverCreatedException(
                    origin.getName(), lifelineName);
        } else if (count > 1) {
            throw new LifelineCreatedRepeatedlyException(
                    origin.getName(), lifelineName);
        }
        return lifelines.get(sid);
    }

    /**
     * Found counts messages arriving at the lifeline from an endpoint and lost counts messages
     * leaving it to an endpoint; the pair holds found first, then lost. A message between two
     * lifelines counts in neither.
     */
    public Pair<Integer,Integer> getParticipantLostAndFound(
            String lifelineName, ArrayList<String> ids)
            throws LifelineNotFoundException, LifelineDuplicatedException {
        int lost = 0;
        int found = 0;
        String tid = checkLifeline(lifelineName, ids);
        for (UmlMessage message : messages.values()) {
            if (message.getTarget().equals(tid) &&
                    endpoints.containsKey(message.getSource())) {
                ++found;
            }
            if (message.getSource().equals(tid) &&
                    endpoints.containsKey(message.getTarget())) {
                ++lost;
            }
        }
        return new Pair<>(found, lost);
    }

    /**
     * Ids come from a name lookup and may include elements of other interactions or types; only
     * ids among this interaction's lifelines count, with zero matches or a null list meaning not
     * found and more than one meaning duplicated.
     */
    public String checkLifeline(String lifelineName, ArrayList<String> ids)
            throws LifelineNotFoundException, LifelineDuplicatedException {
        int count = 0;
        String found = null;
        if (ids == null) {
            throw new LifelineNotFoundException(origin.getName(),
                    lifelineName);
        }
        for (String id : ids) {
            if (lifelines.containsKey(id)) {
                ++count;
                found = id;
            }
        }
        if (count == 0) {
            throw new LifelineNotFoundException(origin.getName(),lifelineName);
        } else if (count > 1) {
            throw new LifelineDuplicatedException(
                    origin.getName(), lifelineName);
        }
        return found;
    }
}
