// Stand-in for androidx.credentials.exceptions.GetCredentialException under the name the code uses.
package q1;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
