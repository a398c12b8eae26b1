package support;

import android.content.Context;
import android.content.Intent;

import com.valdalia.safe.LinkService;

public final class ServiceHelpers {
    private ServiceHelpers() {
    }

    /** Stops the link service; LinkService.running is cleared at once. */
    public static void stopLinkService(Context context) {
        LinkService.running = false;
        context.stopService(new Intent(context, LinkService.class));
    }
}
