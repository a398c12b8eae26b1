// Stand-in for androidx.credentials.exceptions.NoCredentialException under the name the code uses.
package q1;

public final class d_2 extends c_2 {
    public d_2() {
        super("No credentials available.");
    }
}
