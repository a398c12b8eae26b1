/*
 * Holds one folder of the tree as immutable fields: id, name, parent id, full path and nesting
 * depth.
 */
package api;

public final class Folder {
   public final String id;
   public final String name;
   public final String parentId;
   public final String path;
   public final int depth;

   public Folder(String id, String name, String parentId, String path, int depth) {
      this.id = id;
      this.name = name;
      this.parentId = parentId;
      this.path = path;
      this.depth = depth;
   }
}
