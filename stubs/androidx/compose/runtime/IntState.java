// Stand-in for androidx.compose.runtime.IntState: an Int value read by the composition.
package androidx.compose.runtime;

public interface IntState extends State<Integer> {
    int getIntValue();
}
