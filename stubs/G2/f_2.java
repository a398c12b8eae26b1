// Stand-in for kotlin.sequences.TransformingSequence under the obfuscated name; b is the source
// sequence, c the transformer.
package G2;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class f_2 implements g_2 {
    public final Sequence b;
    public final Function1 c;

    public f_2(Sequence b, Function1 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.map(b, c).iterator();
    }
}
