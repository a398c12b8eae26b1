// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under the name the code uses: R is the instance, O its lifecycle.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class E_2 implements t_2 {
    public static final E_2 R = new E_2();
    public final Registry O = new Registry(this);

    private E_2() {
    }

    // The process lifecycle: started while at least one activity of the app is started. It
    // watches the Application from the first observer on (a new Application, as a host that
    // starts the app again in the same JVM makes, starts it afresh).
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        private final t_2 owner;
        private final ArrayList<e_2> observers = new ArrayList<>();
        private Application watched;
        private int startedActivities;
        private boolean started;

        Registry(t_2 owner) {
            this.owner = owner;
        }

        public void a(e_2 observer) {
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
            if (started) observer.d(owner);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0 && !started) {
                started = true;
                for (e_2 observer : new ArrayList<>(observers)) observer.d(owner);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // An activity recreated for a configuration change does not take the app to the background.
            if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
                started = false;
                for (e_2 observer : new ArrayList<>(observers)) observer.c(owner);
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
}
