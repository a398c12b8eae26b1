// Stand-in for TypefaceCompat's style extractor of FontInfo under the name the code uses (made, then unused, by findBestFont).
package selectors;

public final class FontSelector {
    public FontSelector(int kind) {
    }
}
