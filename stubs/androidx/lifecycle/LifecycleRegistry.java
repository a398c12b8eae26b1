// Stand-in for androidx.lifecycle.LifecycleRegistry: the lifecycle of ProcessLifecycleOwner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayList;

// The process lifecycle: started while at least one activity of the app is started. It
// watches the Application from the first observer on (a new Application, as a host that
// starts the app again in the same JVM makes, starts it afresh).
public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private final LifecycleOwner owner;
    private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    private Application watched;
    private int startedActivities;
    private boolean started;

    LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addObserver(DefaultLifecycleObserver observer) {
        Application app = ActivityThread.currentApplication();
        if (app != null && app != watched) {
            if (watched != null) watched.unregisterActivityLifecycleCallbacks(this);
            app.registerActivityLifecycleCallbacks(this);
            watched = app;
            observers.clear();
            startedActivities = 0;
            started = false;
        }
        observers.add(observer);
        if (started) observer.onStart(owner);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && !started) {
            started = true;
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStart(owner);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An activity recreated for a configuration change does not take the app to the background.
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            started = false;
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStop(owner);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
