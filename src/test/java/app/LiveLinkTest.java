package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth2.Liaison;
import com.valdalia.safe.LinkService;
import core.AppContainer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveLinkTest {
    @BeforeClass
    public static void device() throws Exception {
        AppRun.device();
    }

    @Test
    public void listeningStartsTheLinkServiceWhichConnectsToTheEventStream() throws Exception {
        AppRun run = new AppRun();
        run.login(AppRun.PHRASE);
        run.click("Réglages");
        androidx.compose.ui.platform.ScreenText.toggle(androidx.compose.runtime.ComposeHost.of(run.main.get()).root(),
                "Rester à l’écoute du serveur");
        long end = System.currentTimeMillis() + 30000;
        while (!AppContainer.shouldStayConnected() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            run.screen();
        }
        assertTrue("un ticket d'événements est attendu", AppContainer.shouldStayConnected());
        assertTrue(LinkService.running);
        // Android starts the service that the app asked for.
        Robolectric.buildService(LinkService.class).create().startCommand(0, 1);
        while (!"connectée".equals(Liaison.status) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("connectée", Liaison.status);
    }
}
