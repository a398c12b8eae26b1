// Stand-in for kotlin.text.Regex under the name the code uses; J is the native pattern.
package text;

import java.util.regex.Pattern;

public final class Regex {
    public final Pattern J;

    public Regex(String pattern) {
        this.J = Pattern.compile(pattern);
    }
}
