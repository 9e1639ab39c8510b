package rus.bos.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds the dictionary records that OtherRecords and OtherRecords13 pass in, and starts the
 * program: each line of standard input is one Bosnian headword, and each of its records is
 * printed as "headword: russian (transliteration)".
 */
public class Menu {
    /** Each headword's records as "russian (transliteration)", in load order, each one once. */
    private static final Map<String, Set<String>> records = new HashMap<>();

    /**
     * Keeps one record under its headword, after the ones already loaded for it. A record that
     * the headword already holds, from the other batch or from a second check(), is kept once.
     */
    static void loadrecords(String headword, String russian, String transliteration) {
        records.computeIfAbsent(headword, key -> new LinkedHashSet<>())
                .add(russian + " (" + transliteration + ")");
    }

    /**
     * Loads both batches, then looks up each line of standard input until it ends. Blanks around
     * a line don't count and a blank line is passed over. Reads and writes UTF-8 whatever the
     * locale. If standard output could not be written, it ends with an IOException.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords13.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null) {
            String headword = line.trim();
            if (headword.isEmpty()) {
                continue;
            }
            Set<String> found = records.get(headword);
            if (found == null) {
                out.println(headword + ": not found");
                continue;
            }
            for (String record : found) {
                out.println(headword + ": " + record);
            }
        }
        if (out.checkError()) {
            throw new IOException("standard output could not be written");
        }
    }
}
