package api;

import java.text.Collator;
import java.util.Locale;
import functions.ComposableLambda;

public final class NameComparator implements ComposableLambda {
   public final Collator collator;

   public NameComparator(Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object left, Object right) {
      Folder a = (Folder) left;
      Folder b = (Folder) right;
      String path = a.path;
      Locale locale = FolderTree.frenchLocale;
      String leftKey = path.toLowerCase(locale);
      String rightKey = b.path.toLowerCase(locale);
      return collator.compare(leftKey, rightKey);
   }
}
