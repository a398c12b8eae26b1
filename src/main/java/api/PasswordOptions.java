/*
 * Immutable settings for PasswordGenerator. The constructor fixes lower, upper, digits and
 * ambiguous-character avoidance to true, so only length and symbols can be configured, and
 * equality covers all six fields.
 */
package api;

public final class PasswordOptions  {
    public final int length;
    public final boolean lower;
    public final boolean upper;
    public final boolean digits;
    public final boolean symbols;
    public final boolean avoidAmbiguous;


    // bit 0 of defaults keeps the default length (20), bit 4 the default symbols setting (true)
    public PasswordOptions(boolean symbols, int length, int defaults) {
        // Defaults 17 sets both bits and gives length 20 with symbols, ignoring the arguments.
        // Defaults 0 uses the arguments as given, e.g. (false, 12, 0) gives 12 characters without
        // symbols.
        length = (defaults & 1) != 0 ? 20 : length;
        symbols = (defaults & 16) != 0 ? true : symbols;
        this.length = length;
        this.lower = true;
        this.upper = true;
        this.digits = true;
        this.symbols = symbols;
        this.avoidAmbiguous = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordOptions)) {
            return false;
        }
        PasswordOptions other = (PasswordOptions) obj;
        if (this.length != other.length) {
            return false;
        }
        if (this.lower != other.lower) {
            return false;
        }
        if (this.upper != other.upper) {
            return false;
        }
        if (this.digits != other.digits) {
            return false;
        }
        if (this.symbols != other.symbols) {
            return false;
        }
        return this.avoidAmbiguous == other.avoidAmbiguous;
    }

    /**
     * Chains all six fields with multiplier 31 in declaration order, covering the same fields that
     * equals compares.
     */
    public final int hashCode() {
        int lengthHash = Integer.hashCode(this.length) * 31;
        int withLower = generators.a_2.c(this.lower, lengthHash, 31);
        int withUpper = generators.a_2.c(this.upper, withLower, 31);
        int withDigits = generators.a_2.c(this.digits, withUpper, 31);
        int withSymbols = generators.a_2.c(this.symbols, withDigits, 31);
        return Boolean.hashCode(this.avoidAmbiguous) + withSymbols;
    }

    public final String toString() {
        // Printed under the label PwOpts rather than the class name.
        return "PwOpts(length=" + this.length + ", lower=" + this.lower + ", upper=" + this.upper + ", digits=" + this.digits + ", symbols=" + this.symbols + ", avoidAmbiguous=" + this.avoidAmbiguous + ")";
    }
}
