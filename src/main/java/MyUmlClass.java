/*
 * Wraps one UML class element and collects what the model attaches to it: attributes, operations,
 * parameters grouped by operation id, realized interfaces, direct subclasses and at most one
 * parent. The queries read only these collections. The inheritance-based queries (attribute
 * coupling, implemented interfaces, depth) walk the parent link recursively up to a class with no
 * parent. Operation queries receive the ids of every operation with a given name and count only
 * those stored in this class, so one id list can be shared across classes. All links must be added
 * before any query runs.
 */
import com.oocourse.uml2.interact.exceptions.user.MethodDuplicatedException;
import com.oocourse.uml2.interact.exceptions.user.MethodWrongTypeException;
import com.oocourse.uml2.models.common.Direction;
import com.oocourse.uml2.models.common.NamedType;
import com.oocourse.uml2.models.common.ReferenceType;
import com.oocourse.uml2.models.common.Visibility;
import com.oocourse.uml2.models.elements.UmlAttribute;
import com.oocourse.uml2.models.elements.UmlClass;
import com.oocourse.uml2.models.elements.UmlOperation;
import com.oocourse.uml2.models.elements.UmlParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MyUmlClass {
    /**
     * The wrapped element; supplies this class's id and the name used in exceptions.
     */
    private final UmlClass origin;

    private final HashMap<String, UmlAttribute> attributes;
    private final HashMap<String, MyUmlClass> subclasses;
    private final HashMap<String, UmlOperation> operations;
    private final HashMap<String, MyUmlInterface> implemented;
    /**
     * Maps an operation id to its parameters in the order added, including RETURN and OUT ones; an
     * operation with no parameter has no entry.
     */
    private final HashMap<String, ArrayList<UmlParameter>> parameters;
    /**
     * Stays null for a root class; set by addParent, and a later call replaces the earlier parent.
     */
    private MyUmlClass parent;
    /**
     * Types a named-type parameter may use; anything else, apart from void on a RETURN parameter,
     * makes getClassOperationCouplingDegree throw.
     */
    static final List<String> BASIC = Arrays.asList("byte", "short", "int", "long",
            "float", "double", "char", "boolean", "String");

    public MyUmlClass(UmlClass umlClass) {
        parent = null;
        origin = umlClass;
        attributes = new HashMap<>();
        subclasses = new HashMap<>();
        operations = new HashMap<>();
        implemented = new HashMap<>();
        parameters = new HashMap<>();
    }

    public String getId() {
        return origin.getId();
    }

    public void addAttribute(UmlAttribute attribute) {
        attributes.put(attribute.getId(), attribute);
    }

    public void addSubclass(MyUmlClass subclass) {
        subclasses.put(subclass.getId(), subclass);
    }

    public void addParent(MyUmlClass uc) {
        this.parent = uc;
    }

    public void addOperation(UmlOperation operation) {
        operations.put(operation.getId(), operation);
    }

    public void addImplemented(MyUmlInterface implementedInterface) {
        implemented.put(implementedInterface.getId(), implementedInterface);
    }

    /**
     * Creates the list on the first parameter for an operation id and appends later ones.
     */
    public void addParameter(String id, UmlParameter parameter) {
        if (!parameters.containsKey(id)) {
            parameters.put(id, new ArrayList<>());
        }
        parameters.get(id).add(parameter);
    }

    public int getClassSubClassCount() {
        return subclasses.size();
    }

    public int getClassOperationCount() {
        return operations.size();
    }

    /**
     * Ids not held by this class are skipped, so an id list spanning several classes is fine.
     */
    public Map<Visibility,Integer> getClassOperationVisibility(
            ArrayList<String> ids) {
        HashMap<Visibility, Integer> result = new HashMap<>();
        // Seeds every Visibility with zero so visibilities with no matching operation still
        // appear; a null id list returns this all-zero map.
        for (Visibility v : Visibility.values()) {
            result.put(v, 0);
        }
        if (ids == null) {
            return result;
        }
        for (String id : ids) {
            if (operations.containsKey(id)) {
                int temp = result.get(operations.get(id).getVisibility());
                result.put(operations.get(id).getVisibility(), temp + 1);
            }
        }
        return result;
    }

    /**
     * For each operation of this class among ids, builds a signature key from its IN parameter
     * types and counts the distinct referenced element ids among all its parameters, excluding
     * this class's own id. Counts come back in id-list order, one per distinct signature; a
     * repeated signature adds nothing and leads to MethodDuplicatedException after the loop.
     * Example: parameters IN ref X, IN ref X, RETURN ref Y give count 2, with a key built from two
     * "IN"+X entries.
     */
    public List<Integer> getClassOperationCouplingDegree(String name,
                                                         ArrayList<String> ids)
            throws MethodWrongTypeException, MethodDuplicatedException {
        ArrayList<Integer> result = new ArrayList<>();
        HashSet<String> signatures = new HashSet<>();
        HashSet<String> refSet = new HashSet<>();
        ArrayList<String> signature = new ArrayList<>();
        boolean duplicated = false;
        String mine = origin.getId();
        if (ids == null) {
            return result;
        }
        for (String id : ids) {
            if (operations.containsKey(id)) {
                signature.clear();
                int count = 0;
                refSet.clear();
                // Seeding with the class's own id means a parameter typed by the class itself does
                // not raise the count.
                refSet.add(mine);
                if (!parameters.containsKey(id)) {
                    // Marker that gives all operations without IN parameters the same signature, so
                    // two of them register as duplicates; see also the check after the loop.
                    signature.add("no_parameter");
                } else {
                    for (UmlParameter parameter : parameters.get(id)) {
                        if (parameter.getType() instanceof NamedType) {
                            String type = ((NamedType)
                                    parameter.getType()).getName();
                            // Rejects a named type outside BASIC unless it is void on a RETURN
                            // parameter; the check runs for every direction, so an OUT parameter
                            // of type void also throws.
                            if (!BASIC.contains(type) & !(type.equals("void")
                                    & parameter.getDirection().equals(Direction.RETURN))) {
                                throw new MethodWrongTypeException(
                                        origin.getName(),name);
                            }
                            if (parameter.getDirection().equals(Direction.IN)) {
                                signature.add(parameter.getDirection() + type);
                            }
                        } else if (parameter.getType() instanceof ReferenceType) {
                            String type = ((ReferenceType)
                                    parameter.getType()).getReferenceId();
                            // Counted for every direction, so a RETURN or OUT reference type
                            // raises the count too.
                            if (!refSet.contains(type)) {
                                ++count;
                                refSet.add(type);
                            }
                            if (parameter.getDirection().equals(Direction.IN)) {
                                signature.add(parameter.getDirection() + type);
                            }
                        }
                    }
                }
                // An operation whose parameters are all RETURN or OUT gets the same marker as one
                // with none, so the two clash as duplicates.
                if (signature.isEmpty()) {
                    signature.add("no_parameter");
                }
                // Sorting by hash code makes the key largely independent of the order parameters
                // were added, so the same IN types listed differently normally match.
                signature.sort(Comparator.comparing(String::hashCode));
                String key = signature.toString();
                if (signatures.contains(key)) {
                    duplicated = true;
                } else {
                    signatures.add(key);
                    result.add(count);
                }
            }
        }
        // Raised only after every operation is checked, so a wrong-type parameter anywhere in the
        // loop takes precedence over a duplicate.
        if (duplicated) {
            throw new MethodDuplicatedException(origin.getName(), name);
        }
        return result;
    }

    /**
     * Recurses to the root first, which seeds the set with mine, then each class on the way back
     * adds the reference ids of its own attributes, so inherited attributes count. Example: A
     * extends B, B has an attribute of type C, A has attributes of types C and D, giving {A, C,
     * D}.
     */
    public HashSet<String> getAllAttributeCouplingDegree(String mine) {
        HashSet<String> refSet;
        if (parent == null) {
            refSet = new HashSet<>();
            refSet.add(mine);
        } else {
            refSet = parent.getAllAttributeCouplingDegree(mine);
        }
        for (UmlAttribute attribute : attributes.values()) {
            if (attribute.getType() instanceof ReferenceType) {
                refSet.add(((ReferenceType) attribute.getType())
                        .getReferenceId());
            }
        }
        return refSet;
    }

    /**
     * Subtracts one for the seeded id of the class itself; the example above gives 2, and an
     * attribute typed by the class itself adds nothing.
     */
    public int getClassAttributeCouplingDegree(String mine) {
        return getAllAttributeCouplingDegree(mine).size() - 1;
    }

    /**
     * Collects names, not ids, of realized interfaces and all interfaces they extend, plus
     * everything the ancestors realize; the set removes duplicate names and the list order is
     * unspecified.
     */
    public List<String> getClassImplementInterfaceList() {
        HashSet<String> result = new HashSet<>();
        for (MyUmlInterface implementedInterface : implemented.values()) {
            result.addAll(implementedInterface.getAllExtended());
        }
        if (parent != null) {
            result.addAll(parent.getClassImplementInterfaceList());
        }
        return new ArrayList<>(result);
    }

    /**
     * A root class has depth 0 and each parent adds one, e.g. C extends B extends A gives 2 for C.
     */
    public int getClassDepthOfInheritance() {
        if (parent == null) {
            return 0;
        }
        return parent.getClassDepthOfInheritance() + 1;
    }
}
