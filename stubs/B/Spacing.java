// Stand-in for Arrangement.spacedBy (SpacedAligned) under the name the code uses.
package B;

public final class Spacing extends androidx.compose.foundation.layout.Arrangement {
    public Spacing(float space) {
        super("SpacedBy", space);
    }
}
