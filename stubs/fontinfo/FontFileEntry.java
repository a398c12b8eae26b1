// Stand-in for androidx.core.provider.FontRequest under the name the code uses.
package fontinfo;

import java.util.List;

public final class FontFileEntry {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final List certificates;

    /**
     * Unlike FontRequest, the arguments are not null-checked and no identifier is built.
     */
    public FontFileEntry(String providerAuthority, String providerPackage, String query, List certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }
}
