import com.oocourse.uml2.interact.UmlHost;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the program: reads the model from standard input and answers one query a line.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in,
                StandardCharsets.UTF_8));
        // One reader serves both the model and the queries, so queries start with whatever
        // readModel leaves unread.
        UmlHost.answerQueries(new MyImplementation(UmlHost.readModel(in)), in, System.out);
    }
}
