/*
 * Supplies the per-index content of a lazy list over items: invoke receives the item scope, an
 * index, the composer and change flags, looks up the entry at that index and emits one row for it.
 * Each branch first folds the scope and index into the change flags, skips the whole row when
 * nothing changed and the composer allows skipping, and otherwise builds or reuses a remembered
 * click action that reports the entry through onItemClick.
 */
package app.auth3;

import api.VaultEntry;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;

/**
 * Row content for a list of VaultEntry items. Variant 0 calls itemRow with true as its second argument,
 * and any other variant calls it with false.
 */
public final class CategoryItemsContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public final List items;
    public final kotlin.jvm.functions.Function1 onItemClick;

    /**
     * The arity passed to super is 4, matching the four arguments invoke takes.
     */
    public CategoryItemsContent(List items, kotlin.jvm.functions.Function1 onItemClick, int variant) {
        super(4);
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScopeImpl gridScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 6 are zero when the caller did not say whether the scope changed, so the
                // composer is asked: 4 records a change and 2 records the same value. The index
                // uses bits 48 the same way, with 32 and 16.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(gridScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // Rendering is skipped only when the masked flags equal exactly 146 and the
                // composer is currently skipping. That needs scope reported same (2), index same
                // (16), bit 128 present and bit 0 clear. For example, flags 0 with an unchanged
                // scope and index become 18; 18 & 147 is 18, not 146, so the row is composed.
                if ((changed & 147) != 146 || !composer.getSkipping()) {
                    // This branch reads items through an ArrayList cast, so items must be an
                    // ArrayList here, and index must be within its bounds.
                    VaultEntry event = (VaultEntry) ((ArrayList) this.items).get(index);
                    composer.startReplaceGroup(-968805624);
                    composer.startReplaceGroup(1492769727);
                    kotlin.jvm.functions.Function1 onClick = this.onItemClick;
                    // The non-short-circuit | makes both changed checks run on every pass, so the
                    // composer sees both inputs each time. The action is rebuilt when onClick or
                    // the entry instance changes, or when nothing is cached yet.
                    boolean inputsChanged = composer.changed(onClick) | composer.changedInstance(event);
                    Object cached = composer.rememberedValue();
                    if (inputsChanged || cached == Composer.Companion.getEmpty()) {
                        cached = new SelectItemAction(onClick, event, 0);
                        composer.updateRememberedValue(cached);
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) cached;
                    // Closes the inner group, which was opened second. The outer group is closed
                    // after itemRow, so the two end calls must stay in this order.
                    composer.end(false);
                    VaultScreens.itemRow(event, true, clickAction, composer, 56, 0);
                    composer.end(false);
                } else {
                    // Skipping leaves the previously composed row in place without reading items.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScopeImpl secondScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) obj;
                int secondIndex = ((Number) obj2).intValue();
                androidx.compose.runtime.ComposerImpl secondComposer = (androidx.compose.runtime.ComposerImpl) obj3;
                int secondChanged = ((Number) obj4).intValue();
                if ((secondChanged & 6) == 0) {
                    secondChanged |= secondComposer.changed(secondScope) ? 4 : 2;
                }
                if ((secondChanged & 48) == 0) {
                    secondChanged |= secondComposer.changed(secondIndex) ? 32 : 16;
                }
                if ((secondChanged & 147) != 146 || !secondComposer.getSkipping()) {
                    // Here items is read through the List interface, so any List works.
                    VaultEntry secondEvent = (VaultEntry) this.items.get(secondIndex);
                    secondComposer.startReplaceGroup(-968635527);
                    secondComposer.startReplaceGroup(1492774687);
                    kotlin.jvm.functions.Function1 secondOnClick = this.onItemClick;
                    boolean secondInputsChanged = secondComposer.changed(secondOnClick) | secondComposer.changedInstance(secondEvent);
                    Object secondCached = secondComposer.rememberedValue();
                    if (secondInputsChanged || secondCached == Composer.Companion.getEmpty()) {
                        // This uses the same cached-action scheme as variant 0, except that the
                        // action is built with variant 1.
                        secondCached = new SelectItemAction(secondOnClick, secondEvent, 1);
                        secondComposer.updateRememberedValue(secondCached);
                    }
                    kotlin.jvm.functions.Function0 secondClickAction = (kotlin.jvm.functions.Function0) secondCached;
                    secondComposer.end(false);
                    VaultScreens.itemRow(secondEvent, false, secondClickAction, secondComposer, 8, 2);
                    secondComposer.end(false);
                } else {
                    secondComposer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
