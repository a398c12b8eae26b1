// Stand-in for kotlinx.coroutines.channels.Channel.Factory under the name the code uses.
package channels;

import kotlinx.coroutines.channels.Channel;

public final class ChannelDefaults {
    public static final Channel.Factory INSTANCE = Channel.Factory;

    private ChannelDefaults() {
    }
}
