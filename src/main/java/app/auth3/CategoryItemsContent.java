package app.auth3;

import api.Event;
import java.util.ArrayList;
import java.util.List;

/**
 * Row content for a list of Event items. Variant 0 calls itemRow with true as its second argument,
 * and any other variant calls it with false.
 */
public final class CategoryItemsContent extends z2.i_2 implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int variant;
    public final List items;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public CategoryItemsContent(List list, kotlin.jvm.functions.Function1 onItemClick, int variant) {
        super(4);
        this.variant = variant;
        this.items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                C.c_2 gridScope = (C.c_2) obj;
                int index = ((Number) obj2).intValue();
                P.p_2 composer = (P.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Bits 4 and 2 record whether composer.f saw a change in gridScope, and bits 32
                // and 16 do the same for index. They are filled in only when the caller left them
                // clear.
                if ((changed & 6) == 0) {
                    changed |= composer.f(gridScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // 147 is 128 | 16 | 2 | 1, and 146 is 128 | 16 | 2. The row is skipped only when
                // neither argument changed, bit 128 is set, bit 1 is clear and composer.B() is
                // true. For example, changed 146 can skip, but 162 (index bit 32 instead of 16)
                // never does.
                if ((changed & 147) != 146 || !composer.B()) {
                    // Variant 0 requires items to be an ArrayList. index must lie within items, or
                    // get throws.
                    Event event = (Event) ((ArrayList) this.items).get(index);
                    composer.U(-968805624);
                    composer.U(1492769727);
                    kotlin.jvm.functions.Function1 onClick = this.onItemClick;
                    // The non-short-circuit | makes both composer.f and composer.h run on every
                    // pass, in the same order, whatever the first returns.
                    boolean inputsChanged = composer.f(onClick) | composer.h(event);
                    Object cached = composer.K();
                    if (inputsChanged || cached == P.l_2.a) {
                        cached = new SelectItemAction(onClick, event, 0);
                        composer.e0(cached);
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) cached;
                    composer.p(false);
                    VaultScreens.itemRow(event, true, clickAction, composer, 56, 0);
                    composer.p(false);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            default:
                C.c_2 gridScope2 = (C.c_2) obj;
                int index2 = ((Number) obj2).intValue();
                P.p_2 composer2 = (P.p_2) obj3;
                int changed2 = ((Number) obj4).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.f(gridScope2) ? 4 : 2;
                }
                if ((changed2 & 48) == 0) {
                    changed2 |= composer2.d(index2) ? 32 : 16;
                }
                if ((changed2 & 147) != 146 || !composer2.B()) {
                    Event event2 = (Event) this.items.get(index2);
                    composer2.U(-968635527);
                    composer2.U(1492774687);
                    kotlin.jvm.functions.Function1 onClick2 = this.onItemClick;
                    boolean inputsChanged2 = composer2.f(onClick2) | composer2.h(event2);
                    Object cached2 = composer2.K();
                    if (inputsChanged2 || cached2 == P.l_2.a) {
                        cached2 = new SelectItemAction(onClick2, event2, 1);
                        composer2.e0(cached2);
                    }
                    kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) cached2;
                    composer2.p(false);
                    VaultScreens.itemRow(event2, false, clickAction2, composer2, 8, 2);
                    composer2.p(false);
                } else {
                    composer2.P();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
