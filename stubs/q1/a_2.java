// Stand-in for androidx.credentials.exceptions.GetCredentialCancellationException under the name the code uses.
package q1;

public final class a_2 extends c_2 {
    public a_2() {
        super("The user cancelled the request.");
    }
}
