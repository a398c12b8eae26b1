// Stand-in for kotlin.Result.Failure under the obfuscated name; J is the exception.
package m2;

import java.io.Serializable;

public final class h_2 implements Serializable {
    public final Throwable J;

    public h_2(Throwable exception) {
        this.J = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && J.equals(((h_2) other).J);
    }

    @Override
    public int hashCode() {
        return J.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + J + ')';
    }
}
