// Stand-in for androidx.credentials.PublicKeyCredential under the name the code uses: a is the authentication response JSON.
package p1;

public final class h_2 {
    public final String a;

    public h_2(String a) {
        this.a = a;
    }
}
