package T1;

/**
 * Result of a login or an unlock: api.FontHolder when done, api.FolderData when the server asks
 * for a second factor.
 */
public abstract class UnlockResult {
}
