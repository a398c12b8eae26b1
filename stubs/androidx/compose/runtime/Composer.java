// Stand-in for androidx.compose.runtime.Composer: the code reads only Composer.Companion.getEmpty().
package androidx.compose.runtime;

public interface Composer {
    Companion Companion = new Companion();

    final class Companion {
        public Object getEmpty() {
            return ComposerImpl.EMPTY;
        }
    }
}
