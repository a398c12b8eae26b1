/*
 * Click handler for the item editor's save. Each invoke launches a new CipherItemSaver in the host
 * with the captured key, item, fields, vault, type state and pop callback, then returns at once.
 * Saving and any pop happen in the launched task, not here.
 */
package app.auth3;

import app.auth2.VaultManager;
import java.util.Map;

/** "Enregistrer" of the item editor: runs CipherItemSaver for the item key (null for a new one) in the screen's host. */
public final class SaveAction implements kotlin.jvm.functions.Function0 {
    public final ScreenHost host;
    public final String key;
    public final Map item;
    public final Map fields;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState type;
    public final kotlin.jvm.functions.Function0 pop;

    public SaveAction(ScreenHost host, String key, Map item, Map fields, VaultManager vault,
            androidx.compose.runtime.MutableState type, kotlin.jvm.functions.Function0 pop) {
        this.host = host;
        this.key = key;
        this.item = item;
        this.fields = fields;
        this.vault = vault;
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final Object invoke() {
        // Nothing here guards against repeats, so each click launches its own saver.
        this.host.launch(new CipherItemSaver(this.key, this.item, this.fields, this.vault,
                (androidx.compose.runtime.MutableState) this.type, (kotlin.jvm.functions.Function0) this.pop));
        return kotlin.Unit.INSTANCE;
    }
}
