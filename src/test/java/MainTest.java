/*
 * Runs Main end to end: swaps System.in and System.out for byte streams, calls main and compares
 * the printed text. The blank line ends the model, and a query that fails prints its exception's
 * message in place of an answer, as for the unknown class C.
 */
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Main on standard input: the model up to an empty line, then one answer a query.
 */
class MainTest {
    @Test
    void answersEachQueryOnItsLine() throws Exception {
        String input = Models.el("CLASS", "a", "A", "m", "") + "\n"
                + Models.el("CLASS", "b", "B", "m", "") + "\n"
                + Models.link("GENERALIZATION", "g", "b", "b", "a") + "\n\n"
                + "getClassDepthOfInheritance B\n"
                + "getClassSubClassCount C\n";
        // Kept so the finally block puts them back even if main throws, which later tests rely on.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Line separators become \n so the expected text matches on any platform.
        assertEquals("1\nclass \"C\" not found\n",
                new String(printed.toByteArray(), StandardCharsets.UTF_8)
                        .replace(System.lineSeparator(), "\n"));
    }
}
