/*
 * Checks MyImplementation's answers to the class queries against numbers traced by hand from a
 * shared model, and checks which user exception each bad name or bad operation raises on small
 * models built inside the tests. The shared model is built once before the first test and only
 * read afterwards, so the tests don't depend on their order. Elements are JSON lines from
 * Models.el and Models.link plus the three helpers below, which add the keys that attributes,
 * operations and parameters carry. Ids tie them together, so parentId b puts an element in B and
 * {'referenceId':'c'} types it as C.
 */
import com.oocourse.uml2.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml2.models.common.Visibility;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * The eight class queries on one model: C extends B, which extends A; B realizes I2 and A
 * realizes I3, which both extend I1.
 */
class ClassQueriesTest {
    /**
     * Set by buildModel before any test runs; the tests only query it.
     */
    private static MyImplementation model;

    @BeforeAll
    static void buildModel() throws Exception {
        // o1 to o3 belong to B and o4 to A, and two of B's operations share the name m with A's
        // o4, so the counts below show whether operations of a parent or of another class get
        // mixed in. Each link's parentId is its source, so g1 sits in B and points from B to A.
        model = Models.build(
                Models.el("CLASS", "a", "A", "m", ""),
                Models.el("CLASS", "b", "B", "m", ""),
                Models.el("CLASS", "c", "C", "m", ""),
                Models.el("INTERFACE", "i1", "I1", "m", ""),
                Models.el("INTERFACE", "i2", "I2", "m", ""),
                Models.el("INTERFACE", "i3", "I3", "m", ""),
                Models.link("GENERALIZATION", "g1", "b", "b", "a"),
                Models.link("GENERALIZATION", "g2", "c", "c", "b"),
                Models.link("GENERALIZATION", "g3", "i2", "i2", "i1"),
                Models.link("GENERALIZATION", "g4", "i3", "i3", "i1"),
                Models.link("INTERFACE_REALIZATION", "r1", "b", "b", "i2"),
                Models.link("INTERFACE_REALIZATION", "r2", "a", "a", "i3"),
                attribute("x1", "a", "{'referenceId':'c'}"),
                attribute("x2", "b", "{'referenceId':'a'}"),
                attribute("x3", "b", "{'referenceId':'a'}"),
                attribute("x4", "b", "{'referenceId':'b'}"),
                attribute("x5", "b", "{'name':'int'}"),
                operation("o1", "m", "b", "PUBLIC"),
                parameter("p1", "o1", "IN", "{'name':'int'}"),
                parameter("p2", "o1", "IN", "{'referenceId':'c'}"),
                parameter("p3", "o1", "OUT", "{'referenceId':'c'}"),
                parameter("p4", "o1", "IN", "{'referenceId':'b'}"),
                parameter("p5", "o1", "RETURN", "{'name':'void'}"),
                operation("o2", "m", "b", "PRIVATE"),
                parameter("p6", "o2", "IN", "{'name':'String'}"),
                operation("o3", "n", "b", "PUBLIC"),
                operation("o4", "m", "a", "PUBLIC"));
    }

    /**
     * Gives the attribute its id as name; type is raw JSON appended after 'type':, either
     * {'name':...} for a named type or {'referenceId':...} for an element id.
     */
    static String attribute(String id, String parentId, String type) {
        return Models.el("ATTRIBUTE", id, id, parentId, ",'type':" + type);
    }

    /**
     * Name is kept apart from id so several operations can share a name; visibility is a constant
     * name such as PUBLIC or PRIVATE.
     */
    static String operation(String id, String name, String parentId, String visibility) {
        return Models.el("OPERATION", id, name, parentId, ",'visibility':'" + visibility + "'");
    }

    /**
     * Direction is IN, OUT or RETURN in these tests; parentId is the operation's id, and type is
     * raw JSON as in attribute.
     */
    static String parameter(String id, String parentId, String direction, String type) {
        return Models.el("PARAMETER", id, id, parentId,
                ",'direction':'" + direction + "','type':" + type);
    }

    @Test
    void classCount() {
        // 3 is A, B and C; the interfaces I1 to I3 are not counted.
        assertEquals(3, model.getClassCount());
    }

    @Test
    void subClassCount() throws Exception {
        // Only B extends A directly; C extends B, so the expected 1 counts direct subclasses only.
        assertEquals(1, model.getClassSubClassCount("A"));
        // A class with no subclass gives 0, not an error.
        assertEquals(0, model.getClassSubClassCount("C"));
    }

    @Test
    void operationCount() throws Exception {
        // 3 is o1, o2 and o3; A's o4 is not added although B extends A.
        assertEquals(3, model.getClassOperationCount("B"));
    }

    @Test
    void operationVisibilityCountsOnlyThisClassesOperations() throws Exception {
        // B's two operations named m are o1, PUBLIC, and o2, PRIVATE; A's o4, also m and PUBLIC,
        // must not raise PUBLIC to 2.
        Map<Visibility, Integer> counts = model.getClassOperationVisibility("B", "m");
        assertEquals(1, (int) counts.get(Visibility.PUBLIC));
        assertEquals(1, (int) counts.get(Visibility.PRIVATE));
        // A visibility no operation has must map to 0 rather than be absent, or the unboxing cast
        // would throw.
        assertEquals(0, (int) counts.get(Visibility.PROTECTED));
        // A name no operation has still gives a map of zeros rather than an exception.
        assertEquals(0, (int) model.getClassOperationVisibility("B", "none")
                .get(Visibility.PUBLIC));
    }

    @Test
    void operationCouplingCountsEachOtherClassOnce() throws Exception {
        // o1's parameters refer to int, to C as IN and again as OUT, to B itself and to void, so
        // the only other class is C, counted once: 1; o2 takes only a String: 0.
        assertEquals(Arrays.asList(1, 0), model.getClassOperationCouplingDegree("B", "m"));
    }

    @Test
    void attributeCouplingTakesTheParentChainWithoutItself() throws Exception {
        // B's attributes refer to A twice, to B and to int, and its parent A's x1 refers to C;
        // leaving out B itself and counting A once leaves A and C: 2.
        assertEquals(2, model.getClassAttributeCouplingDegree("B"));
        // A has no parent and its x1 refers to C: 1; its subclass B's attributes are not counted.
        assertEquals(1, model.getClassAttributeCouplingDegree("A"));
    }

    @Test
    void interfaceListTakesExtensionsAndParentsOnce() throws Exception {
        // B realizes I2 and, through its parent A, I3; both extend I1, which is reached twice but
        // expected once.
        List<String> names = model.getClassImplementInterfaceList("B");
        // The test does not fix the order; sorting the returned list in place also needs it to be
        // modifiable.
        Collections.sort(names);
        assertEquals(Arrays.asList("I1", "I2", "I3"), names);
    }

    @Test
    void depthOfInheritance() throws Exception {
        // C to B to A is two steps: 2.
        assertEquals(2, model.getClassDepthOfInheritance("C"));
        // A class with no parent has depth 0.
        assertEquals(0, model.getClassDepthOfInheritance("A"));
    }

    @Test
    void classNamesNotFoundOrDuplicated() throws Exception {
        // Two classes share the name D, and E is an interface, not a class.
        MyImplementation twins = Models.build(
                Models.el("CLASS", "d1", "D", "m", ""),
                Models.el("CLASS", "d2", "D", "m", ""),
                Models.el("INTERFACE", "e", "E", "m", ""));
        // Z names no element at all.
        assertThrows(ClassNotFoundException.class, () -> twins.getClassOperationCount("Z"));
        // E exists only as an interface, so looked up as a class it is still not found.
        assertThrows(ClassNotFoundException.class, () -> twins.getClassOperationCount("E"));
        // Two classes named D give duplicated instead of either one.
        assertThrows(ClassDuplicatedException.class, () -> twins.getClassOperationCount("D"));
    }

    @Test
    void operationTypesMustBeBasicAndVoidOnlyReturns() throws Exception {
        // Ball is given by name, not as a class reference, and is expected to be wrong; void is
        // expected wrong as an IN parameter, though the shared model uses it as o1's RETURN
        // without error.
        MyImplementation typed = Models.build(
                Models.el("CLASS", "k", "K", "m", ""),
                operation("o1", "other", "k", "PUBLIC"),
                parameter("p1", "o1", "IN", "{'name':'Ball'}"),
                operation("o2", "empty", "k", "PUBLIC"),
                parameter("p2", "o2", "IN", "{'name':'void'}"));
        assertThrows(MethodWrongTypeException.class,
                () -> typed.getClassOperationCouplingDegree("K", "other"));
        assertThrows(MethodWrongTypeException.class,
                () -> typed.getClassOperationCouplingDegree("K", "empty"));
    }

    @Test
    void onlyInParametersTellOperationsApart() throws Exception {
        // Each pair of operations below shares a name; the asserts show which differences make two
        // operations distinct.
        MyImplementation twice = Models.build(
                Models.el("CLASS", "k", "K", "m", ""),
                operation("o1", "swap", "k", "PUBLIC"),
                parameter("p1", "o1", "IN", "{'name':'int'}"),
                parameter("p2", "o1", "IN", "{'name':'String'}"),
                operation("o2", "swap", "k", "PUBLIC"),
                parameter("p3", "o2", "IN", "{'name':'String'}"),
                parameter("p4", "o2", "IN", "{'name':'int'}"),
                operation("o3", "none", "k", "PUBLIC"),
                operation("o4", "none", "k", "PRIVATE"),
                operation("o5", "ret", "k", "PUBLIC"),
                parameter("p5", "o5", "RETURN", "{'name':'int'}"),
                operation("o6", "ret", "k", "PUBLIC"),
                parameter("p6", "o6", "RETURN", "{'name':'char'}"),
                operation("o7", "in", "k", "PUBLIC"),
                parameter("p7", "o7", "IN", "{'name':'int'}"),
                operation("o8", "in", "k", "PUBLIC"),
                parameter("p8", "o8", "IN", "{'name':'char'}"),
                operation("o9", "mixed", "k", "PUBLIC"),
                parameter("p9", "o9", "RETURN", "{'name':'int'}"),
                operation("o10", "mixed", "k", "PUBLIC"));
        // swap: IN types int, String and String, int are the same types in another order, so
        // duplicated.
        assertThrows(MethodDuplicatedException.class,
                () -> twice.getClassOperationCouplingDegree("K", "swap"));
        // none: neither has parameters, and differing visibility does not tell them apart.
        assertThrows(MethodDuplicatedException.class,
                () -> twice.getClassOperationCouplingDegree("K", "none"));
        // ret: only the RETURN types differ, int and char, and that is not enough.
        assertThrows(MethodDuplicatedException.class,
                () -> twice.getClassOperationCouplingDegree("K", "ret"));
        // mixed: one has just a RETURN and the other nothing, yet they are still duplicated.
        assertThrows(MethodDuplicatedException.class,
                () -> twice.getClassOperationCouplingDegree("K", "mixed"));
        // in: the IN types int and char differ, so no exception, and with no class among the types
        // each operation's degree is 0.
        assertEquals(Arrays.asList(0, 0), twice.getClassOperationCouplingDegree("K", "in"));
    }
}
