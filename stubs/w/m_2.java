// Stand-in for androidx.compose.animation.core.AnimationVector (its components) under the obfuscated name the code uses.
package w;

public final class m_2 {
    public final float[] v;

    public m_2(float... v) {
        this.v = v;
    }
}
