package app.auth3;

import api.VaultEntry;

/** Recomposition lambda that re-invokes a {@link VaultScreens} composable with its saved arguments. */
public final class VaultScreensRecomposer implements y2.e_2 {
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final m2.c_2 callback;
    public final int mask;
    public final int defaults;

    public VaultScreensRecomposer(Object value, boolean flag, m2.c_2 callback, int mask, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code, treating value as a String and callback as y2.c_2. Any
        // other kind expects a VaultEntry and a y2.a_2, so a mismatched kind fails with
        // ClassCastException.
        switch (kind) {
            case 0: {
                P.p_2 composer = (P.p_2) obj;
                ((Integer) obj2).intValue();
                // The mask always goes in with its lowest bit set; for example, 6 becomes 7.
                int changed = P.d_2.U(this.mask | 1);
                String value = (String) this.value;
                y2.c_2 onValue = (y2.c_2) this.callback;
                int defaults = this.defaults;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                P.p_2 composer = (P.p_2) obj;
                ((Integer) obj2).intValue();
                int changed = P.d_2.U(this.mask | 1);
                String value = (String) this.value;
                y2.c_2 onValue = (y2.c_2) this.callback;
                int defaults = this.defaults;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                P.p_2 composer = (P.p_2) obj;
                ((Integer) obj2).intValue();
                int changed = P.d_2.U(this.mask | 1);
                y2.a_2 action = (y2.a_2) this.callback;
                int defaults = this.defaults;
                VaultScreens.itemRow((VaultEntry) value, flag, action, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
