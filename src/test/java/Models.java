import com.oocourse.uml2.interact.UmlHost;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * Builds a test's model from JSON element lines, read as the program reads standard input.
 */
final class Models {
    private Models() {
    }

    /**
     * One element line; extra adds the keys of its kind, written with ' for ".
     */
    static String el(String kind, String id, String name, String parentId, String extra) {
        // Every ' becomes ", so an id, name or extra text containing ' breaks the JSON.
        return ("{'elementType':'UML_" + kind + "','id':'" + id + "','name':'" + name
                + "','parentId':'" + parentId + "'" + extra + "}").replace('\'', '"');
    }

    static String link(String kind, String id, String parentId, String source, String target) {
        // A link's name is its id.
        return el(kind, id, id, parentId, ",'source':'" + source + "','target':'" + target + "'");
    }

    static MyImplementation build(String... lines) throws IOException {
        // No empty line is added, so the model runs to the end of input.
        return new MyImplementation(UmlHost.readModel(
                new BufferedReader(new StringReader(String.join("\n", lines)))));
    }
}
