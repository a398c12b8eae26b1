/*
 * Checked exception carrying only a message; the kind argument is not stored.
 */
package api;

public final class InvalidDataException extends Exception {
   public InvalidDataException(String msg, int kind) {
      super(msg);
   }

   public InvalidDataException(String msg) {
      super(msg);
   }
}
