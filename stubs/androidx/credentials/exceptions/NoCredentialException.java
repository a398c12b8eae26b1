// Stand-in for androidx.credentials.exceptions.NoCredentialException.
package androidx.credentials.exceptions;

public final class NoCredentialException extends GetCredentialException {
    public NoCredentialException() {
        // Fixed message; library default is null.
        super("No credentials available.");
    }
}
