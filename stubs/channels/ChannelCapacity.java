// Stand-in for Channel.Factory.CHANNEL_DEFAULT_CAPACITY under the name the code uses.
package channels;

import kotlinx.coroutines.channels.Channel;

public final class ChannelCapacity {
    public static final int DEFAULT = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private ChannelCapacity() {
    }
}
