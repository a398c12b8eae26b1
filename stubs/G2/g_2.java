// Stand-in for kotlin.sequences.Sequence under the obfuscated name.
package G2;

public interface g_2 extends kotlin.sequences.Sequence<Object> {
}
