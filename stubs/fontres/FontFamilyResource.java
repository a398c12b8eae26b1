// Stand-in for FontResourcesParserCompat.FontFamilyFilesResourceEntry under the name the code uses: a family of font files.
package fontres;

public final class FontFamilyResource implements FontFamilyBase {
    public final FontItem[] entries;

    public FontFamilyResource(FontItem[] entries) {
        this.entries = entries;
    }
}
