// Stand-in for kotlin.ranges.IntRange (an int progression) under the name the code uses.
package ranges;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class NumberRange {
    private final IntProgression range;

    public NumberRange(int first, int last, int step) {
        this.range = step == 1 ? new IntRange(first, last) : IntProgression.Companion.fromClosedRange(first, last, step);
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
