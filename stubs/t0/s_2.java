// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventData under the obfuscated name the code uses.
package t0;

public final class s_2 {
    public long a;
    public long b;
    public long c;
    public long d;
    public boolean e;
    public float f;
    public boolean g;
    public int i;
    public java.util.List j;
    public long k;
}
