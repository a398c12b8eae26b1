/*
 * Wraps work on a VaultManager as a no-argument function, so it can be passed wherever a Function0
 * is expected. index is fixed at construction and picks which task invoke runs on each call.
 */
package app.auth2;

// kind 0 : charge les listes de mots ; sinon verrouille la session du coffre.

public final class WordListLoader implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final VaultManager host;

    public WordListLoader(VaultManager host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                // The words come from the assets words-fr.txt and words-en.txt through
                // readAssetWords, keyed by fr and en, and both files are read again on every call.
                tuples.KeyValuePair frItem = new tuples.KeyValuePair("fr", host.readAssetWords("words-fr.txt"));
                tuples.KeyValuePair enItem = new tuples.KeyValuePair("en", host.readAssetWords("words-en.txt"));
                return n2.z_2.c1(new tuples.KeyValuePair[] {frItem, enItem});
            }
            default: {
                // Lock the vault session
                api.VaultSession session = host.session;
                // The lock is taken while holding the session's monitor, as the lifecycle
                // observer's background path does, so the two never lock the same session at once;
                // publishState runs whether or not a session exists.
                if (session != null) {
                    synchronized (session) {
                        session.lock();
                    }
                }
                host.publishState();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
