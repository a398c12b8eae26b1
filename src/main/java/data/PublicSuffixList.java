package data;

import java.util.HashSet;
import java.util.Set;

/**
 * Public suffix rules, loaded once from the psl.txt asset: one rule a line, "//" comments and
 * blank lines skipped.
 */
public final class PublicSuffixList {
    public static final Object lock = new Object();
    public static volatile Set<String> rules;

    private PublicSuffixList() {
    }

    public static void load(String text) {
        Set<String> parsed = new HashSet<>();
        for (String line : text.split("\n")) {
            String rule = line.trim();
            if (!rule.isEmpty() && !rule.startsWith("//")) {
                parsed.add(rule);
            }
        }
        rules = parsed;
    }
}
