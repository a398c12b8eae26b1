/*
 * Compares two Folder values by their lower-cased path through the given Collator, acting as a
 * Kotlin two-argument function that returns the collator's int.
 */
package api;

import java.text.Collator;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

public final class FolderPathComparator implements Function2 {
   public final Collator collator;

   public FolderPathComparator(Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object left, Object right) {
      Folder a = (Folder) left;
      Folder b = (Folder) right;
      // Both paths are lower-cased with the same locale before collation.
      Locale locale = FolderTree.frenchLocale;
      String leftKey = a.path.toLowerCase(locale);
      String rightKey = b.path.toLowerCase(locale);
      return collator.compare(leftKey, rightKey);
   }
}
