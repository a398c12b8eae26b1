package api;

import T1.UnlockResult;

/**
 * Shared single instance; adds no members to UnlockResult.
 */
public final class UnlockDone extends UnlockResult {
    public static final UnlockDone INSTANCE = new UnlockDone();
}
