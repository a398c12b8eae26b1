// Stand-in for androidx.compose.foundation.layout.FillElement (fillMaxWidth / fillMaxSize) as a modifier element.
package androidx.compose.foundation.layout;

public final class FillElement extends androidx.compose.ui.CombinedModifier {
    public static final FillElement WIDTH = new FillElement("fillMaxWidth");
    public static final FillElement SIZE = new FillElement("fillMaxSize");

    private FillElement(String key) {
        super(null, key, 1f);
    }
}
