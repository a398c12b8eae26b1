// Stand-in for androidx.credentials.CredentialProvider under the name the code uses: a is the framework service, null when unavailable.
package p1;

public abstract class d_2 {
    public Object a;
}
