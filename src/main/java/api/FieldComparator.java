/*
 * Orders maps or pairs by a mode chosen at construction: kind 0 compares the two maps' string
 * values under the same key, kind 1 compares their "gen" numbers descending, and any other kind
 * compares the Integer first element of two KeyValuePair values ascending.
 */
package api;

import app.safe.support2.SafeUtils;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;
import tuples.KeyValuePair;

public final class FieldComparator implements Comparator {
   public final int kind;

   public FieldComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (kind) {
         case 0:
            return ComparisonsKt.compareValues(SafeUtils.stringValue((Map) a, ""), SafeUtils.stringValue((Map) b, ""));
         case 1:
            // Highest "gen" first.
            Integer genB = SafeUtils.intValue((Map) b, "gen");
            // A missing gen counts as 0; with gen 3 in a and gen 5 in b, compareValues(5, 3) is
            // positive, so b sorts first.
            Integer right = genB != null ? genB.intValue() : 0;
            Integer genA = SafeUtils.intValue((Map) a, "gen");
            return ComparisonsKt.compareValues(right, genA != null ? genA.intValue() : 0);
         default:
            return ComparisonsKt.compareValues((Integer) ((KeyValuePair) a).first, (Integer) ((KeyValuePair) b).first);
      }
   }
}
