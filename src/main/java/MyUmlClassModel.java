/*
 * Builds the class-diagram view from a flat array of UML elements and answers class queries by
 * name. The constructor indexes every element by name and type and records each element's parent
 * id. It then settles elements in three passes: classes and interfaces first, then attributes,
 * operations, realizations and generalizations, then parameters. This order guarantees every
 * container exists before its members are attached. Each public query first calls checkClass to
 * resolve the name to exactly one class, then delegates to that MyUmlClass, passing the ids of
 * every operation sharing the queried method name where needed.
 */
import com.oocourse.uml2.interact.exceptions.user.ClassDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.ClassNotFoundException;
import com.oocourse.uml2.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.common.Visibility;
import com.oocourse.uml2.models.elements.UmlAttribute;
import com.oocourse.uml2.models.elements.UmlClass;
import com.oocourse.uml2.models.elements.UmlElement;
import com.oocourse.uml2.models.elements.UmlGeneralization;
import com.oocourse.uml2.models.elements.UmlInterface;
import com.oocourse.uml2.models.elements.UmlInterfaceRealization;
import com.oocourse.uml2.models.elements.UmlOperation;
import com.oocourse.uml2.models.elements.UmlParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUmlClassModel {
    /**
     * Class id to wrapper; holds every UML_CLASS element after the first pass.
     */
    private final HashMap<String, MyUmlClass> classes;
    private final HashMap<String, MyUmlInterface> interfaces;
    /**
     * Element name to element type to the ids with that name and type, in input order; covers
     * every element, settled or not.
     */
    private final HashMap<String, HashMap<ElementType,
            ArrayList<String>>> name2ids;
    /**
     * Element id to its parent id; lets a parameter reach its class through its operation.
     */
    private final HashMap<String, String> findParent;
    /**
     * Pass number 0, 1 or 2 to the elements settled in that pass; element types not listed in
     * divideByType are indexed by name but never settled.
     */
    private final HashMap<Integer, ArrayList<UmlElement>> divided;

    public MyUmlClassModel(UmlElement... elements) {
        classes = new HashMap<>();
        interfaces = new HashMap<>();
        name2ids = new HashMap<>();
        findParent = new HashMap<>();
        divided = new HashMap<>();
        divided.put(0, new ArrayList<>());
        divided.put(1, new ArrayList<>());
        divided.put(2, new ArrayList<>());

        for (UmlElement e : elements) {
            if (!name2ids.containsKey(e.getName())) {
                name2ids.put(e.getName(), new HashMap<>());
            }
            if (!name2ids.get(e.getName()).containsKey(e.getElementType())) {
                name2ids.get(e.getName()).put(e.getElementType(),
                        new ArrayList<>());
            }
            name2ids.get(e.getName()).get(e.getElementType()).add(e.getId());
            findParent.put(e.getId(), e.getParentId());
            divideByType(e);
        }

        // Pass order matters: attributes, operations, realizations and generalizations look up the
        // class and interface wrappers built in pass 0 by id, and parameters look up classes the
        // same way.
        for (int i = 0; i < 3; ++i) {
            for (UmlElement e : divided.get(i)) {
                settle(e);
            }
        }
    }

    public void divideByType(UmlElement e) {
        switch (e.getElementType()) {
            case UML_CLASS:
            case UML_INTERFACE:
                divided.get(0).add(e);
                break;
            case UML_ATTRIBUTE:
            case UML_OPERATION:
            case UML_INTERFACE_REALIZATION:
            case UML_GENERALIZATION:
                divided.get(1).add(e);
                break;
            case UML_PARAMETER:
                divided.get(2).add(e);
                break;
            default:
                break;
        }
    }

    public void settle(UmlElement e) {
        switch (e.getElementType()) {
            case UML_CLASS:
                classes.put(e.getId(), new MyUmlClass((UmlClass) e));
                break;
            case UML_INTERFACE:
                interfaces.put(e.getId(), new MyUmlInterface(
                        (UmlInterface) e));
                break;
            case UML_ATTRIBUTE:
                // Attributes and operations whose parent is not a class, such as an interface's,
                // are dropped.
                if (classes.containsKey(e.getParentId())) {
                    classes.get(e.getParentId())
                            .addAttribute((UmlAttribute) e);
                }
                break;
            case UML_OPERATION:
                if (classes.containsKey(e.getParentId())) {
                    classes.get(e.getParentId())
                            .addOperation((UmlOperation) e);
                }
                break;
            // Attaches the target interface to the source class, both looked up by id among the
            // wrappers from pass 0.
            case UML_INTERFACE_REALIZATION:
                classes.get(((UmlInterfaceRealization) e).getSource())
                        .addImplemented(interfaces.get(
                                ((UmlInterfaceRealization) e).getTarget()));
                break;
            case UML_GENERALIZATION:
                // A generalization whose target is a class links both ways, the child getting its
                // parent and the parent its subclass; otherwise, if the source is an interface,
                // the source records the target as extended.
                if (classes.containsKey(((UmlGeneralization) e).getTarget())) {
                    classes.get(((UmlGeneralization) e).getTarget())
                            .addSubclass(classes.get(
                                    ((UmlGeneralization) e).getSource()));
                    classes.get(((UmlGeneralization) e).getSource())
                            .addParent(classes.get(
                                    ((UmlGeneralization) e).getTarget()));
                } else if (interfaces.containsKey(
                        ((UmlGeneralization) e).getSource())) {
                    interfaces.get(((UmlGeneralization) e).getSource())
                            .addExtended(interfaces.get(
                                    ((UmlGeneralization) e).getTarget()));
                }
                break;
            case UML_PARAMETER:
                // A parameter's parent is its operation, whose own parent comes from findParent;
                // the parameter is kept only when that grandparent is a class, filed under the
                // operation id.
                if (classes.containsKey(findParent.get(e.getParentId()))) {
                    classes.get(findParent.get(e.getParentId()))
                            .addParameter(e.getParentId(),
                                    (UmlParameter) e);
                }
                break;
            default:
                break;
        }
    }

    public int getClassCount() {
        return classes.size();
    }

    /**
     * After checkClass the UML_CLASS id list holds exactly one id, so get(0) is the class named.
     */
    public int getClassSubClassCount(String className)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return classes.get(name2ids.get(className).get(
                ElementType.UML_CLASS).get(0)).getClassSubClassCount();
    }

    public int getClassOperationCount(String className)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return classes.get(name2ids.get(className).get(
                ElementType.UML_CLASS).get(0)).getClassOperationCount();
    }

    public Map<Visibility,Integer> getClassOperationVisibility(
            String className, String methodName)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        ArrayList<String> operationIds;
        // A name with no elements gives null here, and a name used only by non-operation elements
        // gives null from the inner map; the class returns an all-zero map for null.
        if (name2ids.containsKey(methodName)) {
            operationIds = name2ids.get(methodName)
                    .get(ElementType.UML_OPERATION);
        } else {
            operationIds = null;
        }
        return classes.get(name2ids.get(className).get(
                        ElementType.UML_CLASS).get(0))
                .getClassOperationVisibility(operationIds);
    }

    public List<Integer> getClassOperationCouplingDegree(
            String className, String methodName)
            throws ClassNotFoundException, ClassDuplicatedException,
            MethodWrongTypeException, MethodDuplicatedException {
        checkClass(className);
        ArrayList<String> operationIds;
        // Same lookup as above; a null list yields an empty result without any type or duplicate
        // checks.
        if (name2ids.containsKey(methodName)) {
            operationIds = name2ids.get(methodName)
                    .get(ElementType.UML_OPERATION);
        } else {
            operationIds = null;
        }
        return classes.get(name2ids.get(className).get(
                ElementType.UML_CLASS).get(0))
                .getClassOperationCouplingDegree(
                        methodName, operationIds);
    }

    public int getClassAttributeCouplingDegree(String className)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        // The class's own id is passed as the seed that the coupling count excludes.
        return classes.get(name2ids.get(className).get(ElementType.UML_CLASS)
                .get(0)).getClassAttributeCouplingDegree(
                        name2ids.get(className).get(ElementType.UML_CLASS)
                                .get(0));
    }

    public List<String> getClassImplementInterfaceList(String className)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return classes.get(name2ids.get(className).get(ElementType.UML_CLASS)
                .get(0))
                .getClassImplementInterfaceList();
    }

    public int getClassDepthOfInheritance(String className)
            throws ClassNotFoundException, ClassDuplicatedException {
        checkClass(className);
        return classes.get(name2ids.get(className)
                .get(ElementType.UML_CLASS).get(0))
                .getClassDepthOfInheritance();
    }

    /**
     * Throws ClassNotFoundException when the name is unknown or names no class, and
     * ClassDuplicatedException when two or more classes share it. Example: a name used only by an
     * interface gives not found; one used by two classes gives duplicated.
     */
    public void checkClass(String className) throws ClassNotFoundException,
            ClassDuplicatedException {
        if (!name2ids.containsKey(className)) {
            throw new ClassNotFoundException(className);
        }
        // Null when the name belongs only to elements of other types.
        ArrayList<String> ids = name2ids.get(className).get(ElementType.UML_CLASS);
        int count = 0;
        if (ids == null) {
            throw new ClassNotFoundException(className);
        }
        for (String id : ids) {
            // Every UML_CLASS id is stored in classes by the constructor, so count ends equal to
            // the list size.
            if (classes.containsKey(id)) {
                ++count;
            }
        }
        if (count == 0) {
            throw new ClassNotFoundException(className);
        } else if (count > 1) {
            throw new ClassDuplicatedException(className);
        }
    }
}
