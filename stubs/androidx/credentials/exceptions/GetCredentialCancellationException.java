// Stand-in for androidx.credentials.exceptions.GetCredentialCancellationException.
package androidx.credentials.exceptions;

public final class GetCredentialCancellationException extends GetCredentialException {
    public GetCredentialCancellationException() {
        // Fixed message; library default is null.
        super("The user cancelled the request.");
    }
}
