// Stand-in for the Compose host of an activity (ComposeView and Recomposer): composes content into a root node.
package androidx.compose.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ComposeHost {
    private static final CopyOnWriteArrayList<ComposeHost> ALL = new CopyOnWriteArrayList<>();

    public final Activity activity;
    public final ComposerImpl composer = new ComposerImpl(this);
    /** Scope of the effects' coroutines: main dispatcher, cancelled on dispose. */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    private final LayoutNode root = new LayoutNode();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Function2 content;
    private volatile boolean posted;
    private boolean disposed;
    private boolean composing;

    private ComposeHost(Activity activity, Function2 content) {
        this.activity = activity;
        this.content = content;
    }

    /** Sets the activity's composed content (creating its host) and composes it now. */
    public static ComposeHost setContent(Activity activity, Object parent, Function2 content) {
        ComposeHost host = of(activity);
        if (host == null) {
            host = new ComposeHost(activity, content);
            ALL.add(host);
            ComposeHost created = host;
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) {
                    created.dispose();
                }
            });
        } else {
            host.content = content;
        }
        host.recompose();
        return host;
    }

    /** The live host set on that activity, or null. */
    public static ComposeHost of(Activity activity) {
        for (ComposeHost h : ALL) {
            if (h.activity == activity) {
                return h;
            }
        }
        return null;
    }

    /** Live hosts, newest last. */
    public static List<ComposeHost> all() {
        return new ArrayList<>(ALL);
    }

    public LayoutNode root() {
        return root;
    }

    /** Recomposes the whole content from the root now. */
    public void recompose() {
        posted = false;
        if (disposed || composing) {
            return;
        }
        composing = true;
        try {
            composer.compose(root, content);
        } finally {
            composing = false;
        }
    }

    /** Posts one recomposition on the main looper, unless one is already waiting. */
    public void invalidate() {
        if (!posted && !disposed) {
            posted = true;
            handler.post(this::recompose);
        }
    }

    public static void invalidateAll() {
        for (ComposeHost h : ALL) {
            h.invalidate();
        }
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        ALL.remove(this);
        composer.dispose();
        root.children.clear();
        CoroutineScopeKt.cancel(scope, null);
    }
}
