/*
 * Stores the arguments of one of three click handlers in shared fields and rebuilds the matching
 * coroutine from them on each invocation. Kinds 0 and 2 launch through the host. Kind 1 reads its
 * map from the state at click time and passes a LoginRequestHandler with the stored scope to
 * I2.y_2.s. Each Object field means something different depending on which constructor set it, so
 * invoke must cast every field exactly as that constructor stored it.
 */
package app.auth3;

import app.auth2.VaultManager;
import com.valdalia.safe.MainActivity;

import java.util.Map;

/**
 * Click action whose work depends on the constructor used.
 * <p>
 * 0 = launches a {@link RequestDeviceApproval};
 * 1 = launches a {@link LoginRequestHandler} in the given scope with the state's map;
 * 2 = launches a {@link RequestDeviceRemoval}.
 */
public final class LoadSessionAction implements kotlin.jvm.functions.Function0 {
    /** Selects which constructor's payload {@link #a()} handles. */
    public final int kind;
    /**
     * Holds the coroutine scope for kind 1, the constructor's source state for kind 0 and the
     * error map for kind 2.
     */
    public final Object sink;
    public final androidx.compose.runtime.MutableState state;
    /**
     * Holds the MainActivity for kind 1, the constructor's sink state for kind 0 and the failure
     * callback for kind 2.
     */
    public final Object source;
    /**
     * Kind 1 does not launch through host; it hands host to LoginRequestHandler instead.
     */
    public final ScreenHost host;
    public final VaultManager target;
    public final Object extra;
    public final Object extra2;

    public LoadSessionAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, MainActivity main,
                             ScreenHost host, VaultManager session,
                             androidx.compose.runtime.MutableState stop, androidx.compose.runtime.MutableState done) {
        this.kind = 1;
        this.sink = scope;
        this.state = state;
        this.source = main;
        this.host = host;
        this.target = session;
        this.extra = stop;
        this.extra2 = done;
    }

    /**
     * The parameters source and sink are stored crosswise. Because invoke passes sink before
     * source, RequestDeviceApproval receives them in the constructor's source, sink order.
     */
    public LoadSessionAction(ScreenHost host, VaultManager target,
                             androidx.compose.runtime.MutableState status, androidx.compose.runtime.MutableState error, androidx.compose.runtime.MutableState stop,
                             androidx.compose.runtime.MutableState source, androidx.compose.runtime.MutableState sink) {
        this.kind = 0;
        this.host = host;
        this.target = target;
        this.state = status;
        this.extra = error;
        this.extra2 = stop;
        this.sink = source;
        this.source = sink;
    }

    public LoadSessionAction(ScreenHost host, String url, Map accountInfo,
                             androidx.compose.runtime.snapshots.SnapshotStateMap errState, VaultManager session, androidx.compose.runtime.MutableState done,
                             kotlin.jvm.functions.Function0 onFailure) {
        this.kind = 2;
        this.host = host;
        this.extra = url;
        this.extra2 = accountInfo;
        this.sink = errState;
        this.target = session;
        this.state = done;
        this.source = onFailure;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RequestDeviceApproval session = new RequestDeviceApproval(target, state,
                        (androidx.compose.runtime.MutableState) extra, (androidx.compose.runtime.MutableState) extra2,
                        (androidx.compose.runtime.MutableState) sink, (androidx.compose.runtime.MutableState) source, null);
                host.launch(session);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The map is read when the click happens, not when the action is built, so a null
                // value at that moment fails here.
                Map values = (Map) this.state.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(values);
                LoginRequestHandler session = new LoginRequestHandler((MainActivity) source, values, host,
                        target, (androidx.compose.runtime.MutableState) extra, (androidx.compose.runtime.MutableState) extra2, null);
                I2.y_2.s(((kotlinx.coroutines.CoroutineScope) sink), null,
                        0, session, 3);
                return kotlin.Unit.INSTANCE;
            }
            // Only kind 2 reaches this branch, since the constructors set kind to 0, 1 or 2.
            default: {
                String url = (String) extra;
                Map info = (Map) extra2;
                androidx.compose.runtime.snapshots.SnapshotStateMap errState = (androidx.compose.runtime.snapshots.SnapshotStateMap) sink;
                VaultManager vault = target;
                androidx.compose.runtime.MutableState done = state;
                kotlin.jvm.functions.Function0 onFailure = (kotlin.jvm.functions.Function0) source;
                RequestDeviceRemoval removal = new RequestDeviceRemoval(url, info,
                        errState, vault, done, onFailure, null);
                host.launch(removal);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
