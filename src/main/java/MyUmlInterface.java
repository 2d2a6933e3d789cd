/*
 * Wraps one UML interface and the interfaces it directly extends; getAllExtended follows those
 * links recursively to return the names of this interface and every interface above it, e.g. C
 * extends B extends A yields {A, B, C} for C.
 */
import com.oocourse.uml2.models.elements.UmlInterface;

import java.util.HashMap;
import java.util.HashSet;

public class MyUmlInterface {
    private final UmlInterface origin;
    private final HashMap<String, MyUmlInterface> extended;

    public MyUmlInterface(UmlInterface origin) {
        this.origin = origin;
        extended = new HashMap<>();
    }

    public String getId() {
        return origin.getId();
    }

    public void addExtended(MyUmlInterface extendedInterface) {
        extended.put(extendedInterface.getId(), extendedInterface);
    }

    public HashSet<String> getAllExtended() {
        HashSet<String> result = new HashSet<>();
        for (MyUmlInterface extendedInterface : extended.values()) {
            result.addAll(extendedInterface.getAllExtended());
        }
        result.add(origin.getName());
        return result;
    }
}
