// Stand-in for AndroidCompositionLocals_androidKt (a = LocalConfiguration): by default the configuration of the host's activity.
package androidx.compose.ui.platform;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ComposerImpl;

public final class AndroidCompositionLocals_androidKt {
    public static final CompositionLocal a = new CompositionLocal(
            () -> ComposerImpl.current().host.activity.getResources().getConfiguration());
}
