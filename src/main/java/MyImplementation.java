/*
 * Exposes the UML query interface by handing each call to one of three models built from the same
 * element array. Class queries go to the class model, interaction queries to the sequence model
 * and state-machine queries to the state-chart model. No method here catches anything, so each
 * model's exceptions reach the caller unchanged.
 */
import com.oocourse.uml2.interact.common.Pair;
import com.oocourse.uml2.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.InteractionNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.LifelineCreatedRepeatedlyException;
import com.oocourse.uml2.interact.exceptions.user.LifelineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNeverCreatedException;
import com.oocourse.uml2.interact.exceptions.user.LifelineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml2.interact.exceptions.user.StateDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.StateMachineNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.StateNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.TransitionNotFoundException;
import com.oocourse.uml2.interact.format.UserApi;
import com.oocourse.uml2.models.common.Visibility;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlLifeline;

import java.util.List;
import java.util.Map;

public class MyImplementation implements UserApi {
    private final MyUmlClassModel classModel;
    private final MySequence sequence;
    private final MyStateChart stateChart;

    /**
     * MySequence and MyStateChart each scan the whole array and keep only the element kinds they
     * handle, so nothing is filtered before the calls.
     */
    public MyImplementation(UmlElement... elements) {
        classModel = new MyUmlClassModel(elements);
        sequence = new MySequence(elements);
        stateChart = new MyStateChart(elements);
    }

    @Override
    public int getClassCount() {
        return classModel.getClassCount();
    }

    /**
     * The fully qualified ClassNotFoundException is the library's exception, kept apart from
     * java.lang.ClassNotFoundException, which Java imports implicitly.
     */
    @Override
    public int getClassSubClassCount(String s)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassSubClassCount(s);
    }

    @Override
    public int getClassOperationCount(String s)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassOperationCount(s);
    }

    @Override
    public Map<Visibility, Integer> getClassOperationVisibility(String s, String s1)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassOperationVisibility(s, s1);
    }

    /**
     * This is the only class query here that can also raise MethodWrongTypeException and
     * MethodDuplicatedException, both passed up from the class model.
     */
    @Override
    public List<Integer> getClassOperationCouplingDegree(String s, String s1)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException, MethodWrongTypeException,
            MethodDuplicatedException {
        return classModel.getClassOperationCouplingDegree(s, s1);
    }

    @Override
    public int getClassAttributeCouplingDegree(String s)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassAttributeCouplingDegree(s);
    }

    @Override
    public List<String> getClassImplementInterfaceList(String s)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassImplementInterfaceList(s);
    }

    @Override
    public int getClassDepthOfInheritance(String s)
            throws com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException,
            ClassDuplicatedException {
        return classModel.getClassDepthOfInheritance(s);
    }

    /**
     * MySequence first resolves the interaction name to exactly one interaction and otherwise
     * throws InteractionNotFoundException or InteractionDuplicatedException. The lifeline lookups
     * run only after that check.
     */
    @Override
    public int getParticipantCount(String s)
            throws InteractionNotFoundException, InteractionDuplicatedException {
        return sequence.getParticipantCount(s);
    }

    /**
     * s1 is the interaction name and s2 the lifeline name. MySequence passes down every lifeline
     * id with that name, from any interaction.
     */
    @Override
    public UmlLifeline getParticipantCreator(String s1, String s2)
            throws InteractionNotFoundException, InteractionDuplicatedException,
            LifelineNotFoundException, LifelineDuplicatedException,
            LifelineNeverCreatedException, LifelineCreatedRepeatedlyException {
        return sequence.getParticipantCreator(s1, s2);
    }

    @Override
    public Pair<Integer, Integer> getParticipantLostAndFound(String s1, String s2)
            throws InteractionNotFoundException, InteractionDuplicatedException,
            LifelineNotFoundException, LifelineDuplicatedException {
        return sequence.getParticipantLostAndFound(s1, s2);
    }

    /**
     * MyStateChart checks the machine name the same way: it must match exactly one machine, or
     * StateMachineNotFoundException or StateMachineDuplicatedException is thrown.
     */
    @Override
    public int getStateCount(String s)
            throws StateMachineNotFoundException, StateMachineDuplicatedException {
        return stateChart.getStateCount(s);
    }

    /**
     * s1 names the state machine and s2 the state. MyStateChart runs markCritical on every machine
     * at construction, before any such query can arrive.
     */
    @Override
    public boolean getStateIsCriticalPoint(String s1, String s2)
            throws StateMachineNotFoundException, StateMachineDuplicatedException,
            StateNotFoundException, StateDuplicatedException {
        return stateChart.getStateIsCriticalPoint(s1, s2);
    }

    /**
     * s names the machine, s1 the source state and s2 the target state. The state names are
     * matched only against plain UML_STATE elements, not pseudostates or final states.
     */
    @Override
    public List<String> getTransitionTrigger(String s, String s1, String s2)
            throws StateMachineNotFoundException, StateMachineDuplicatedException,
            StateNotFoundException, StateDuplicatedException, TransitionNotFoundException {
        return stateChart.getTransitionTrigger(s, s1, s2);
    }

}
