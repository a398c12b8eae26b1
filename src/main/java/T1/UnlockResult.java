package T1;

/**
 * Result of a login or an unlock: api.UnlockDone when done, api.SecondFactorChallenge when the server asks
 * for a second factor.
 */
public abstract class UnlockResult {
}
