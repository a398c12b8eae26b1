// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: an icon known by its name, never drawn.
package androidx.compose.ui.graphics.vector;

public final class ImageVector implements o0.ImageVector, o0.e_2, vector.VectorIcon {
    public final String name;

    public ImageVector(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
