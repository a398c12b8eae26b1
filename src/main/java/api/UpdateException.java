package api;

public final class UpdateException extends Exception {
   public UpdateException(String msg, int kind) {
      super(msg);
   }

   public UpdateException(String msg) {
      super(msg);
   }
}
