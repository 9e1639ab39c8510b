/*
 * Tests drive Menu end to end: each test feeds text as standard input and compares what main
 * printed, or checks that main fails. The run helpers swap System.in and System.out around one
 * call to main and restore them afterwards. The record map in Menu is static, so every call to
 * main loads both batches into the same map again; because each headword's records form a set, a
 * reload adds nothing and results don't depend on test order.
 */
package rus.bos.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class MenuTest {
    /** Runs the program on the given standard input and returns what it printed. */
    private static String run(String input) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        run(input, printed);
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** Runs the program on the given standard input, with standard output going to printed. */
    private static void run(String input, OutputStream printed) throws Exception {
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            // Restoring in finally matters when main throws, as in the failing-output test;
            // otherwise later tests would read and write the replaced streams.
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
    }

    @Test
    void headwordOfFirstBatchPrintsEveryRenderingInFileOrder() throws Exception {
        // Records print in the order they were loaded, since each headword's records are kept in a
        // LinkedHashSet.
        assertEquals("baciti: бросать (brosat’)\n"
                + "baciti: бросить (brosit’)\n"
                + "baciti: забросить (zabrosit’)\n"
                + "baciti: кидать (kidat’)\n"
                + "baciti: кинуть (kinut’)\n", run("baciti\n"));
    }

    @Test
    void phraseHeadwordOfLastBatchIsOneHeadword() throws Exception {
        assertEquals("zalazak sunca: вечерняя заря (večernjaja zarja)\n"
                + "zalazak sunca: закат (zakat)\n"
                + "zalazak sunca: заход солнца (zahod solnca)\n", run("zalazak sunca\n"));
    }

    @Test
    void headwordInBothBatchesShowsEachRecordOnce() throws Exception {
        // This headword is loaded by both batches, and records loaded twice are printed once.
        assertEquals("zapamtiti: вспоминать (vspominat’)\n"
                + "zapamtiti: вспомнить (vspomnit’)\n"
                + "zapamtiti: помнить (pomnit’)\n"
                + "zapamtiti: припоминать (pripominat’)\n", run("zapamtiti\n"));
    }

    @Test
    void unknownHeadwordIsNotFoundAndBlankLinesArePassedOver() throws Exception {
        // The empty and all-space lines print nothing, and "  nepoznato  " is trimmed to
        // "nepoznato" before lookup.
        assertEquals("nepoznato: not found\n", run("\n   \n  nepoznato  \n"));
    }

    @Test
    void outputThatCannotBeWrittenEndsInAnError() {
        // Every write fails, so the PrintStream from run sets its error flag, and Menu's own
        // checkError sees it through that wrapped stream.
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("no space left on device");
            }
        };
        assertThrows(IOException.class, () -> run("ali\n", full));
    }
}
