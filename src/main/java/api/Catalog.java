/*
 * Finds folders in an in-memory list by one of two routes: through a map from an outside id to a
 * folder id, or by comparing slash-separated paths after normalising them. Both lookups scan items
 * in order and return the first match, or null when nothing matches.
 */
package api;

import app.auth2.LambdaDispatcher;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class Catalog {
   public final List items;
   public final HashMap index;

   public Catalog(List items, HashMap index) {
      this.items = items;
      this.index = index;
   }

   public final Folder findById(String id) {
      String folderId;
      // A null id, or an id that is absent from index, returns null without scanning the list.
      // Otherwise the result is the first folder whose id equals the mapped folder id, or null if
      // no folder has that id.
      if (id != null) {
         folderId = (String) this.index.get(id);
      } else {
         folderId = null;
      }

      if (folderId == null) {
         return null;
      } else {
         Iterator iterator = this.items.iterator();

         while (true) {
            Object candidate;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               if (!Objects.equals(((Folder) candidate).id, folderId)) {
                  continue;
               }
            } else {
               candidate = null;
            }

            return (Folder) candidate;
         }
      }
   }

   public final Folder findByPath(String path) {
      // Each segment goes through FolderTree.foldKey, and segments that come out empty are
      // dropped. Leading, trailing and doubled slashes therefore do not change the key: "/x//y/"
      // becomes "x/y" when foldKey keeps x and y non-empty.
      Iterable parts = StringsKt.split(path, new char[]{'/'}, false, 0);
      ArrayList folded = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

      for (String part : (Iterable<String>) parts) {
         folded.add(FolderTree.foldKey(part));
      }

      ArrayList nonEmpty = new ArrayList();

      for (Object part : folded) {
         if (((String) part).length() > 0) {
            nonEmpty.add(part);
         }
      }

      String key = CollectionsKt.joinToString(nonEmpty, "/", "", "", -1, "...", null);
      Iterator iterator = this.items.iterator();

      while (true) {
         Object candidate;
         if (iterator.hasNext()) {
            candidate = iterator.next();
            // Each candidate's path is split on '/' and rejoined with a LambdaDispatcher transform
            // applied per segment. Only an exact string match with the folded key counts, and the
            // first such folder wins.
            if (!CollectionsKt.joinToString(StringsKt.split(((Folder) candidate).path, new char[]{'/'}, false, 0), "/", "", "", -1, "...", new LambdaDispatcher(6))
               .equals(key)) {
               continue;
            }
         } else {
            candidate = null;
         }

         return (Folder) candidate;
      }
   }
}
