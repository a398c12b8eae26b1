/*
 * Checks that a generated password is 20 characters by default and contains at least one character
 * from each pool. It must hold no look-alike characters. Length is clamped to between 8 and 128,
 * and symbols are left out when the first option is false.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordGeneratorTest {
    /**
     * A linear scan: true as soon as one character of the password occurs in the pool.
     */
    private static boolean hasAny(String password, String pool) {
        for (char c : password.toCharArray()) {
            if (pool.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void generatedPasswordHasEveryChosenPoolAndNoAmbiguousCharacter() {
        // Fifty runs, because each pool must appear in every password, not just in one lucky draw.
        for (int i = 0; i < 50; i++) {
            // A length of 0 gives the default of 20 here.
            String password = PasswordGenerator.generatePassword(new PasswordOptions(true, 0, 1));
            assertEquals(20, password.length());
            assertTrue(hasAny(password, "abcdefghijkmnpqrstuvwxyz"));
            assertTrue(hasAny(password, "ABCDEFGHJKLMNPQRSTUVWXYZ"));
            assertTrue(hasAny(password, "23456789"));
            assertTrue(hasAny(password, "!#$%&*+-=?@^_~.,:;/()[]{}"));
            // None of I, l, 1, O, 0 or o may appear; the pools checked above leave them out too.
            assertFalse(password.matches(".*[Il1O0o].*"));
        }
    }

    @Test
    public void lengthIsClampedAndSymbolsLeftOutWhenNotChosen() {
        // A length of 5 is raised to the minimum of 8; below, 500 is lowered to the maximum of
        // 128.
        assertEquals(8, PasswordGenerator.generatePassword(new PasswordOptions(false, 5, 0)).length());
        String longest = PasswordGenerator.generatePassword(new PasswordOptions(false, 500, 0));
        assertEquals(128, longest.length());
        // With symbols off, only letters and digits remain.
        assertTrue(longest.matches("[a-zA-Z0-9]+"));
    }
}
