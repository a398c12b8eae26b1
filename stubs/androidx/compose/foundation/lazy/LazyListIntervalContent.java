// Stand-in for androidx.compose.foundation.lazy.LazyListIntervalContent, the LazyListScope implementation.
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyListIntervalContent {
    public final D.O_2 a = new D.O_2();

    /** item(key, contentType) { content }: one item whose content is (LazyItemScope, Composer, Int) -> Unit. */
    public void item(Object key, Object contentType, Object content) {
        a.a(1, content);
    }

    /** Composes every item, each in a movable group keyed by its key (or its index). */
    public void compose() {
        ComposerImpl composer = ComposerImpl.current();
        int index = 0;
        for (int i = 0; i < a.sizes.size(); i++) {
            Object interval = a.intervals.get(i);
            for (int j = 0; j < a.sizes.get(i); j++, index++) {
                b2.m_2 items = interval instanceof b2.m_2 ? (b2.m_2) interval : null;
                Function1 key = items == null ? null : items.key;
                composer.startMovableGroup(0x6974656d, key == null ? (Object) index : key.invoke(j));
                if (items == null) {
                    ((Function3) interval).invoke(androidx.compose.foundation.lazy.LazyItemScopeImpl.INSTANCE, composer, 0);
                } else {
                    ((Function4) items.item).invoke(androidx.compose.foundation.lazy.LazyItemScopeImpl.INSTANCE, j, composer, 0);
                }
                composer.endMovableGroup();
            }
        }
    }
}
