/*
 * Groups many small lambdas without captured state into one Function1 class, where kind picks the
 * body that runs on the single argument. Depending on kind, a body records the last event id in
 * the shared SafeStateStore, returns a key or label derived from a VaultEntry, a map or a string,
 * or sets an accessibility description on a semantics receiver. The cast in each branch fixes the
 * argument type that kind expects, so a mismatched call throws ClassCastException.
 */
package app.auth2;

import api.VaultEntry;
import api.FolderTree;
import core.AppContainer;
import app.safe.support2.SafeUtils;
import com.valdalia.safe.MainActivity;

import java.util.Map;

/** Lambdas sans capture, aiguillées selon kind. */

public final class LambdaDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 0 to 13 have their own cases and any other value takes default. Kinds 1, 3 and 12 do
     * nothing and return Unit.
     */
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String id = (String) obj;
                try {
                    // Saves {"last": id} under the key "app:events", which replaces that whole
                    // entry and rewrites the encrypted file. Any Exception from the container or
                    // the store is dropped, so the caller continues and Unit is returned.
                    SafeStateStore store = AppContainer.get().account().stateStore;
                    tuples.KeyValuePair[] pairs = new tuples.KeyValuePair[] {new tuples.KeyValuePair("last", id)};
                    store.put(SafeUtils.pairsToMap(pairs), "app:events");
                } catch (Exception e) {
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                VaultEntry it2 = (VaultEntry) obj;
                return it2.id;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                Map it3 = (Map) obj;
                // For maps that are not passkeys, the value of "k" is the result, or "" when it
                // gives null. For passkeys, "name" is preferred, then "id", then "". For example,
                // {"k":"passkey","id":"p7"} yields "p7" when name gives null, and {"k":"totp"}
                // yields "totp".
                if (!"passkey".equals(app.safe.support2.SafeUtils.stringValue(it3, "k"))) {
                    String strOf = app.safe.support2.SafeUtils.stringValue(it3, "k");
                    return strOf != null ? strOf : "";
                }
                String strOf2 = app.safe.support2.SafeUtils.stringValue(it3, "name");
                if (strOf2 != null) {
                    return strOf2;
                }
                String strOf3 = app.safe.support2.SafeUtils.stringValue(it3, "id");
                return strOf3 != null ? strOf3 : "";
            case 5:
                String it4 = (String) obj;
                return it4;
            case 6:
                String p = (String) obj;
                return FolderTree.foldKey(p);
            case 7:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription($this$semantics, "Déverrouiller avec l’empreinte, le visage ou le code");
                return kotlin.Unit.INSTANCE;
            case 8:
                String it5 = (String) obj;
                // Strips a leading "app:" only, so "app:events" becomes "events" and "events" is
                // returned unchanged.
                return kotlin.text.StringsKt.removePrefix(it5, "app:");
            case 9:
                androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics2 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription($this$semantics2, "Nouvel élément");
                return kotlin.Unit.INSTANCE;
            case 10:
                VaultEntry it6 = (VaultEntry) obj;
                // Yields a key distinct from the plain id returned by kinds 2, 11 and 13; for
                // example, id 42 gives "f42".
                return "f" + it6.id;
            case 11:
                VaultEntry it7 = (VaultEntry) obj;
                return it7.id;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                VaultEntry it8 = (VaultEntry) obj;
                return it8.id;
            default:
                // Reached by kind 14 and by any other unlisted value.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics3 = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription($this$semantics3, "Rechercher");
                return kotlin.Unit.INSTANCE;
        }
    }
}
