package app;

import static org.junit.Assert.assertTrue;

import app.auth2.CrashHandler;
import com.valdalia.safe.SafeApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void aCrashShowsItsReportAtTheNextStartAndReloadGoesOn() {
        SafeApp app = (SafeApp) RuntimeEnvironment.getApplication();
        new CrashHandler(app, null).uncaughtException(Thread.currentThread(), new IllegalStateException("panne"));
        // The process starts again: the Application finds the crash marker.
        app.onCreate();
        AppRun run = new AppRun();
        String error = run.screen();
        assertTrue(error, error.contains("rapport d'erreur"));
        assertTrue(error, error.contains("java.lang.IllegalStateException"));
        run.click("Recharger");
        String first = run.screen();
        assertTrue(first, first.contains("Serveur: []"));
    }
}
