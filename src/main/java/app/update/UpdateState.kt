package app.update

import api.UpdateNotice

/** What the update card and banner show: the offered notice, the last message and the progress. */
data class UpdateState(
    @JvmField val release: UpdateNotice? = null,
    @JvmField val checking: Boolean = false,
    @JvmField val busy: Boolean = false,
    @JvmField val message: String = "",
    @JvmField val lastCheck: Long = 0L,
) {
    companion object {
        /** Java's copy: bit 0 of mask keeps release, bit 1 keeps checking. */
        @JvmStatic
        fun copy(state: UpdateState, release: UpdateNotice?, checking: Boolean, mask: Int): UpdateState =
            state.copy(
                release = if (mask and 1 != 0) state.release else release,
                checking = if (mask and 2 != 0) state.checking else checking,
            )
    }
}
