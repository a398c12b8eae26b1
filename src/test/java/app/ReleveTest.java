package app;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReleveTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void withoutListeningTheBackupCheckIsScheduledAndRuns() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        long end = System.currentTimeMillis() + 30000;
        while (T1.s_2.list().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            run.screen();
        }
        assertTrue(T1.s_2.list().toString(), T1.s_2.list().contains("valdalia-safe-releve: com.valdalia.safe.LinkWorker"));
        String results = String.valueOf(T1.s_2.runAll());
        assertTrue(results, results.contains("valdalia-safe-releve: Success"));
    }
}
