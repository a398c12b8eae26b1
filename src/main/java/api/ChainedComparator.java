/*
 * Adapts three comparison strategies to java.util.Comparator, chosen by kind. Kinds 0 and 1
 * delegate to a FolderPathComparator or a DeviceEventHandler and convert its Number result to int.
 * Any other kind compares both values through an array of selector functions, taken in order.
 */
package api;

import app.auth2.DeviceEventHandler;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {
   public final int kind;
   public final Object target;

   public ChainedComparator(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (kind) {
         case 0:
            return ((Number) ((FolderPathComparator) this.target).invoke(a, b)).intValue();
         case 1:
            return ((Number) ((DeviceEventHandler) this.target).invoke(a, b)).intValue();
         default:
            // First selector that tells the two apart decides.
            Function1[] selectors = (Function1[]) this.target;
            int result = 0;
            for (Function1 selector : selectors) {
               // compareValues orders null before any non-null value. For example, with selectors
               // (name, size), two items with equal names fall through to size. The result stays 0
               // only when every selector ties.
               int cmp = ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
               if (cmp != 0) {
                  result = cmp;
                  break;
               }
            }

            return result;
      }
   }
}
