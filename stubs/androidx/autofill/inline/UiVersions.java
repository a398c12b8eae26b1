// Stand-in for androidx.autofill.inline.UiVersions: the inline UI versions that a style bundle asks for and this library knows.
package androidx.autofill.inline;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class UiVersions {
    public static final String INLINE_UI_VERSION_1 = "androidx.autofill.inline.ui.version:v1";
    private static final String KEY_INLINE_UI_VERSION = "androidx.autofill.inline.ui.version:key";

    private UiVersions() {
    }

    public static List<String> getVersions(Bundle stylesBundle) {
        ArrayList<String> versions = new ArrayList<>();
        ArrayList<String> asked = stylesBundle == null ? null : stylesBundle.getStringArrayList(KEY_INLINE_UI_VERSION);
        if (asked != null && asked.contains(INLINE_UI_VERSION_1)) versions.add(INLINE_UI_VERSION_1);
        return versions;
    }
}
