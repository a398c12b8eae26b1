/*
 * Drops the last element of a snapshot list. Kind 0 requires a non-empty list, and any other kind
 * does nothing on an empty one.
 */
package app.auth2;

/** Retire le dernier élément de la file (kind 0 : sans vérifier qu'elle n'est pas vide). */
public final class ListTrimmer implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final androidx.compose.runtime.snapshots.SnapshotStateList queue;

  public ListTrimmer(androidx.compose.runtime.snapshots.SnapshotStateList queue, int kind) {
    this.kind = kind;
    this.queue = queue;
  }

  @Override
  public final Object invoke() {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0:
        {
          // getLastIndex is size - 1, so with a list of 3 items this removes index 2.
          queue.remove(kotlin.collections.CollectionsKt.getLastIndex(queue));
          return unit;
        }
      default:
        {
          if (!queue.isEmpty()) queue.remove(kotlin.collections.CollectionsKt.getLastIndex(queue));
          return unit;
        }
    }
  }
}
