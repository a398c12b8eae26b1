// Stand-in for androidx.core.os SdkExtensions helper under the name the code uses: b is getExtensionVersion.
package e1;

import android.os.ext.SdkExtensions;

public final class a_2 {
    private a_2() {
    }

    public static int b(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
