/*
 * Indexes interactions with their lifelines, messages and endpoints, and answers per-interaction
 * queries by name. The constructor records every element's id under its name and type in name2ids
 * and sorts interactions and their children into two buckets. It then settles the interactions
 * before the children, so each child finds its parent. Each query validates the interaction name
 * with checkInteraction, resolves it to the single matching MyUmlInteraction and hands it the
 * lifeline ids sharing the requested name.
 */
import com.oocourse.uml2.interact.common.Pair;
import com.oocourse.uml2.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlEndpoint;
import com.oocourse.uml2.models.elements.UmlInteraction;
import com.oocourse.uml2.models.elements.UmlLifeline;
import com.oocourse.uml2.models.elements.UmlMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class MySequence {
    /**
     * Maps an interaction id to its wrapper; only UML_INTERACTION elements become keys.
     */
    private final HashMap<String, MyUmlInteraction> interactions;
    /**
     * Bucket 0 holds interactions and bucket 1 their messages, lifelines and endpoints; other
     * kinds go in neither bucket.
     */
    private final HashMap<Integer, ArrayList<UmlElement>> divided;
    /**
     * Maps a name to element types to ids and is filled for elements of every kind, so one name
     * can map to several ids of several types. HashMap also accepts a null name as a key.
     */
    private final HashMap<String, HashMap<ElementType, ArrayList<String>>> name2ids;

    public MySequence(UmlElement... elements) {
        interactions = new HashMap<>();
        divided = new HashMap<>();
        name2ids = new HashMap<>();
        divided.put(0, new ArrayList<>());
        divided.put(1, new ArrayList<>());
        for (UmlElement e : elements) {
            if (!name2ids.containsKey(e.getName())) {
                name2ids.put(e.getName(), new HashMap<>());
            }
            if (!name2ids.get(e.getName()).containsKey(e.getElementType())) {
                name2ids.get(e.getName()).put(e.getElementType(), new ArrayList<>());
            }
            name2ids.get(e.getName()).get(e.getElementType()).add(e.getId());
            divideByType(e);
        }
        // Bucket 0 is fully settled before bucket 1, so a child listed before its interaction in
        // the input still finds its parent in interactions.
        for (int i = 0; i < 2; i++) {
            for (UmlElement e : divided.get(i)) {
                settle(e);
            }
        }
    }

    public void divideByType(UmlElement e) {
        switch (e.getElementType()) {
            case UML_INTERACTION: {
                divided.get(0).add(e);
                break;
            }
            case UML_MESSAGE:
            case UML_LIFELINE:
            case UML_ENDPOINT: {
                divided.get(1).add(e);
                break;
            }
            default: {
                break;
            }
        }
    }

    public void settle(UmlElement e) {
        switch (e.getElementType()) {
            case UML_INTERACTION: {
                interactions.put(e.getId(), new MyUmlInteraction((UmlInteraction) e));
                break;
            }
            case UML_MESSAGE: {
                // A message, lifeline or endpoint whose parent id is not a known interaction is
                // silently dropped.
                if (interactions.containsKey(e.getParentId())) {
                    interactions.get(e.getParentId()).addMsg((UmlMessage) e);
                }
                break;
            }
            case UML_LIFELINE: {
                if (interactions.containsKey(e.getParentId())) {
                    interactions.get(e.getParentId()).addLifeline((UmlLifeline) e);
                }
                break;
            }
            case UML_ENDPOINT: {
                if (interactions.containsKey(e.getParentId())) {
                    interactions.get(e.getParentId()).addEndPoint((UmlEndpoint) e);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    public int getParticipantCount(String interactionName)
            throws InteractionNotFoundException, InteractionDuplicatedException {
        checkInteraction(interactionName);
        // checkInteraction has just confirmed exactly one registered interaction with this name.
        // Every interaction element was settled into interactions, so the first id is that one.
        MyUmlInteraction found =
                interactions.get(name2ids.get(interactionName).get(
                        ElementType.UML_INTERACTION).get(0));
        return found.getParticipantCount();
    }

    public UmlLifeline getParticipantCreator(String interactionName, String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException,
            LifelineNotFoundException, LifelineDuplicatedException, LifelineNeverCreatedException,
            LifelineCreatedRepeatedlyException {
        checkInteraction(interactionName);
        ArrayList<String> lifelineIds;
        // The list covers lifelines with this name in any interaction, not only the one found. It
        // is null when the name is unknown or no lifeline carries it, and MyUmlInteraction
        // receives it as is.
        if (name2ids.containsKey(lifelineName)) {
            lifelineIds = name2ids.get(lifelineName).get(ElementType.UML_LIFELINE);
        } else {
            lifelineIds = null;
        }
        MyUmlInteraction found =
                interactions.get(name2ids.get(interactionName).get(
                        ElementType.UML_INTERACTION).get(0));
        return found.getParticipantCreator(lifelineName, lifelineIds);
    }

    public Pair<Integer, Integer> getParticipantLostAndFound(String interactionName,
                                                             String lifelineName)
            throws InteractionNotFoundException, InteractionDuplicatedException,
            LifelineNotFoundException, LifelineDuplicatedException {
        checkInteraction(interactionName);
        ArrayList<String> lifelineIds;
        if (name2ids.containsKey(lifelineName)) {
            lifelineIds = name2ids.get(lifelineName).get(ElementType.UML_LIFELINE);
        } else {
            lifelineIds = null;
        }
        MyUmlInteraction found =
                interactions.get(name2ids.get(interactionName).get(
                        ElementType.UML_INTERACTION).get(0));
        return found.getParticipantLostAndFound(lifelineName, lifelineIds);
    }

    /**
     * Throws not-found when the name is absent, when no interaction has it or when none of its ids
     * was registered. Throws duplicated when two or more were registered. Example: two
     * interactions both named A give count 2 and InteractionDuplicatedException.
     */
    public void checkInteraction(String interactionName)
            throws InteractionNotFoundException, InteractionDuplicatedException {
        if (!name2ids.containsKey(interactionName)) {
            throw new InteractionNotFoundException(interactionName);
        }
        ArrayList<String> ids =
                name2ids.get(interactionName).get(ElementType.UML_INTERACTION);
        int count = 0;
        if (ids == null) {
            throw new InteractionNotFoundException(interactionName);
        }
        for (String id : ids) {
            if (interactions.containsKey(id)) {
                count++;
            }
        }
        if (count == 0) {
            throw new InteractionNotFoundException(interactionName);
        } else if (count > 1) {
            throw new InteractionDuplicatedException(interactionName);
        }
    }
}
