/*
 * Compose recomposition callback for MainActivity content. It casts its first argument to the
 * composer and passes it to renderContent with the stored changed flags.
 */
package app.auth2;

import app.safe.support.AppHelpers;

import com.valdalia.safe.MainActivity;

/** Recomposition d'un contenu de MainActivity (kind 0) ou de l'écran principal (sinon). */
public final class ContentRecomposer implements kotlin.jvm.functions.Function2 {
  /**
   * Selects the switch branch, but every value, 0 or not, reaches the same renderContent call.
   */
  public final int kind;

  public final MainActivity activity;

  /**
   * Changed flags captured when this callback was built; invoke sets bit 0 on them before
   * updateChangedFlags.
   */
  public final int changed;

  public ContentRecomposer(MainActivity activity, int changed, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    MainActivity act = activity;
    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) p1;
    ((Integer) p2).intValue();
    switch (kind) {
      case 0:
        {
          // changed | 1 always sets the lowest bit: 4 becomes 5, and 5 stays 5.
          act.renderContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
          return unit;
        }
      default:
        {
          act.renderContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
          return unit;
        }
    }
  }
}
