package crypto;

/**
 * The account keys as autofill reads them (account.AccountKeys).
 */
public interface KeySet {
}
