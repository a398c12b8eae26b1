// Stand-in for LazyListInterval (key, contentType, item) and, merged under the same obfuscated name, BiometricManager(injector).canAuthenticate.
package b2;

import kotlin.jvm.functions.Function1;

public final class m_2 {
    public final Function1 key;
    public final Function1 type;
    public final Object item;

    public m_2(Function1 key, Function1 type, Object item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }

    public m_2(Object injector) {
        this(null, null, injector);
    }

    /** canAuthenticate(authenticators), answered by the platform's BiometricManager. */
    public int b(int authenticators) {
        android.app.Application app = android.app.ActivityThread.currentApplication();
        return app.getSystemService(android.hardware.biometrics.BiometricManager.class).canAuthenticate(authenticators);
    }
}
