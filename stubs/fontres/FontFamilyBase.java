// Stand-in for androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry under the name the code uses.
package fontres;

public interface FontFamilyBase {
}
