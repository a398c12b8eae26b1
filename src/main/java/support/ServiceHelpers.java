package support;

import android.content.Context;
import android.content.Intent;
import com.valdalia.safe.LinkService;

/** Starts and stops the app's services. */
public final class ServiceHelpers {
    private ServiceHelpers() {
    }

    /** Stops the foreground link service, if it runs. */
    public static void stopLinkService(Context context) {
        LinkService.running = false;
        context.stopService(new Intent(context, LinkService.class));
    }
}
