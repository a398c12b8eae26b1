// Stand-in for androidx.core.provider.FontsContractCompat.FontInfo under the name the code uses.
package fontinfo;

public final class FontInfo {
    public int weight;
    public boolean italic;
}
