package api;

import java.text.Collator;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

public final class NameComparator implements Function2 {
   public final Collator collator;

   public NameComparator(Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object left, Object right) {
      Release a = (Release) left;
      Release b = (Release) right;
      String path = a.path;
      Locale locale = FolderTree.frenchLocale;
      String leftKey = path.toLowerCase(locale);
      String rightKey = b.path.toLowerCase(locale);
      return collator.compare(leftKey, rightKey);
   }
}
