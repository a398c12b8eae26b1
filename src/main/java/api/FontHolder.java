package api;

import T1.UnlockResult;

/**
 * Shared single instance; adds no members to UnlockResult.
 */
public final class FontHolder extends UnlockResult {
    public static final FontHolder INSTANCE = new FontHolder();
}
