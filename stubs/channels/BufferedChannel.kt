// Stand-in for kotlinx.coroutines.channels.BufferedChannel under the name the code uses; hands on to a real channel.
package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class BufferedChannel protected constructor(channel: Channel<Any?>) : Channel<Any?> by channel {
    constructor(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
        this(Channel<Any?>(capacity, BufferOverflow.SUSPEND, onUndeliveredElement))

    companion object {
        @JvmField
        val SENTINEL: Any = Any()
    }
}

/** A channel that drops on overflow; onBufferOverflow is the BufferOverflow ordinal plus one. */
class ConflatedChannel(capacity: Int, onBufferOverflow: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    BufferedChannel(Channel<Any?>(capacity, BufferOverflow.entries[onBufferOverflow - 1], onUndeliveredElement))
