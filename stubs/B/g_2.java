// Stand-in for Arrangement.spacedBy (SpacedAligned) under the obfuscated name the code uses.
package B;

public final class g_2 extends androidx.compose.foundation.layout.Arrangement {
    public g_2(float space) {
        super("SpacedBy", space);
    }
}
