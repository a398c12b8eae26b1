package api;

public final class Release {
   public final String id;
   public final String title;
   public final String description;
   public final String path;
   public final int position;

   public Release(String id, String title, String description, String path, int position) {
      this.id = id;
      this.title = title;
      this.description = description;
      this.path = path;
      this.position = position;
   }
}
