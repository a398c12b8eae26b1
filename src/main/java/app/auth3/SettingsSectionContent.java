package app.auth3;

import android.os.PowerManager;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.valdalia.safe.MainActivity;

import api.ActionTask;
import api.Catalog;
import api.EventReporter;
import api.Release;
import app.auth2.Liaison;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import settings.SettingsStore;
import autofill.FolderSelectAction;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.ScaffoldHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Body of a Compose card or menu; tag picks the variant. 0 is the account card, 1 the
 * server-listening card, anything else the folder dropdown. The untyped fields are cast
 * differently per tag, so a wrong object for the tag fails with ClassCastException.
 */
public final class SettingsSectionContent implements Function3 {

    public final int tag;
    public final Object state;
    public final Object owner;
    public final Object prefs;
    public final Object holder;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ComposerImpl comp;
        int flags;
        switch (this.tag) {
            case 0:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$Card");
                // Change bits 0x11 equal to 16 mean nothing this lambda reads has changed. If the
                // composer may skip, the whole body is skipped.
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    String email = ((VaultState) this.state).email;
                    // A missing email is shown as an empty header instead of failing.
                    if (email == null) {
                        email = "";
                    }
                    SafeUtils.ScreenHeader(email, StringsKt.removePrefix(
                            (((VaultState) this.state).server != null ? ((VaultState) this.state).server : ""),
                            "https://"), null, null, comp, 0, 12);
                    SafeUtils.Divider(0, comp);
                    final Function1 extra0 = (Function1) this.owner;
                    // Keeps one click callback across recompositions and builds a new ActionTask
                    // only when the owner function changes. Each startReplaceGroup must be matched
                    // by end(false).
                    comp.startReplaceGroup(92191857);
                    boolean boolCond0 = comp.changed(extra0);
                    Object value0 = comp.rememberedValue();
                    if (boolCond0 || value0 == Composer.Companion.getEmpty()) {
                        value0 = new ActionTask(1, extra0);
                        comp.updateRememberedValue(value0);
                    }
                    Function0 clickAction0 = (Function0) value0;
                    comp.end(false);
                    SafeUtils.ScreenHeader("Appareils du compte",
                            "Voir et d\u00e9connecter les autres appareils", clickAction0, (ComposableLambda) null,
                            comp, 54, 8);
                    SafeUtils.Divider(0, comp);
                    final ScreenHost removal = (ScreenHost) this.prefs;
                    final VaultManager manager = (VaultManager) this.holder;
                    comp.startReplaceGroup(92198213);
                    // Either instance changing rebuilds the logout action, so it never holds a
                    // stale state or manager.
                    boolean boolCond1 = comp.changedInstance(removal);
                    boolCond1 |= comp.changedInstance(manager);
                    Object value1 = comp.rememberedValue();
                    if (boolCond1 || value1 == Composer.Companion.getEmpty()) {
                        value1 = new OpenPageAction(removal, manager, 1);
                        comp.updateRememberedValue(value1);
                    }
                    Function0 clickAction1 = (Function0) value1;
                    comp.end(false);
                    SafeUtils.ScreenHeader("Se d\u00e9connecter de ce t\u00e9l\u00e9phone",
                            "L\u2019appareil est retir\u00e9 du compte ; le cache local est effac\u00e9.",
                            clickAction1, (ComposableLambda) null, comp, 54, 8);
                }
                return Unit.INSTANCE;
            case 1:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$Card");
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    final SettingsStore store0 = (SettingsStore) this.state;
                    String enabledText = !store0.isListening()
                            ? "Coup\u00e9 : relev\u00e9 toutes les 15 minutes seulement (les notifications arrivent avec ce retard)."
                            : "Demandes de connexion, tentatives d\u2019export et nouveaux appareils notifi\u00e9s tout de suite, m\u00eame app ferm\u00e9e. Notification permanente discr\u00e8te.";
                    SafeUtils.ScreenHeader("Rester \u00e0 l\u2019\u00e9coute du serveur", enabledText, null,
                            ComposableLambdaKt.rememberComposableLambda(1996926080, new SecurityToggleContent(
                                    store0, (VaultManager) this.holder, (MutableIntState) this.prefs, 1), comp),
                            comp, 3078, 4);
                    SafeUtils.Divider(0, comp);
                    final EventReporter reporter0 = Liaison.session;
                    // With no live session all three counts stay 0.
                    int beats = 0;
                    int events = 0;
                    int connections = 0;
                    // Wake-ups of the last hour, counted by kind: 'b' heartbeat, 'e' event, 'c' connection
                    if (reporter0 != null) {
                        // Locks the event list's own monitor while copying, so a writer that also
                        // locks it cannot change it mid-iteration.
                        synchronized (reporter0.recentEvents) {
                            long now = System.currentTimeMillis();
                            List all0 = reporter0.recentEvents;
                            List recent = new ArrayList();
                            Iterator iter0 = all0.iterator();
                            while (iter0.hasNext()) {
                                Object elem = iter0.next();
                                // Keeps events at most 3,600,000 ms (one hour) old, boundary
                                // included. A timestamp in the future gives a negative gap and is
                                // also kept.
                                if ((now - ((Number) ((Pair) elem).getFirst()).longValue() <= 3600000L)) {
                                    recent.add(elem);
                                }
                            }
                            // Three passes over the same hour-window copy count 'b', 'e' and 'c'
                            // kinds. Any other kind character is ignored.
                            int beatCount = 0;
                            if (!recent.isEmpty()) {
                                Iterator iter1 = recent.iterator();
                                while (iter1.hasNext()) {
                                    Pair pair = (Pair) iter1.next();
                                    if (((Character) pair.getSecond()).charValue() == 'b') {
                                        beatCount++;
                                        if (beatCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            }
                            beats = beatCount;
                            int eventCount = 0;
                            if (!recent.isEmpty()) {
                                Iterator iter2 = recent.iterator();
                                while (iter2.hasNext()) {
                                    Pair pair2 = (Pair) iter2.next();
                                    if (((Character) pair2.getSecond()).charValue() == 'e') {
                                        eventCount++;
                                        if (eventCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            }
                            events = eventCount;
                            int connCount = 0;
                            if (!recent.isEmpty()) {
                                Iterator iter3 = recent.iterator();
                                while (iter3.hasNext()) {
                                    Pair pair3 = (Pair) iter3.next();
                                    if (((Character) pair3.getSecond()).charValue() == 'c') {
                                        connCount++;
                                        if (connCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            }
                            connections = connCount;
                        }
                    }
                    Triple counts0 = new Triple(beats, events, connections);
                    int beats2 = ((Number) counts0.getFirst()).intValue();
                    int events2 = ((Number) counts0.getSecond()).intValue();
                    int connections2 = ((Number) counts0.getThird()).intValue();

                    String status = Liaison.status;
                    // An empty status falls back on the setting: "démarrage" while listening,
                    // "relevé périodique" otherwise.
                    if (status.length() == 0) {
                        status = store0.isListening() ? "d\u00e9marrage" : "relev\u00e9 p\u00e9riodique";
                    }
                    String statusText = "\u00c9tat : " + status;
                    // 12 beats, 2 events and 1 connection read "Réveils la dernière heure : 15
                    // (battements 12, événements 2, connexions 1)".
                    String activityText = "R\u00e9veils la derni\u00e8re heure : " + (beats2 + events2 + connections2)
                            + " (battements " + beats2 + ", \u00e9v\u00e9nements " + events2
                            + ", connexions " + connections2 + "). Battement toutes les 4 min 30.";
                    SafeUtils.ScreenHeader(statusText, activityText, null, null, comp, 0, 12);
                    // The battery row only matters while listening, so the card ends here
                    // otherwise. No replace group is open at this point.
                    if (!((SettingsStore) this.state).isListening()) {
                        return Unit.INSTANCE;
                    }
                    SafeUtils.Divider(0, comp);
                    final MainActivity host0 = (MainActivity) this.owner;
                    PowerManager pm0 = (PowerManager) host0.getSystemService(PowerManager.class);
                    // If the PowerManager service is missing, the app counts as not exempted and
                    // the row keeps its tap action.
                    final boolean exempted = pm0 != null ? pm0.isIgnoringBatteryOptimizations(host0.getPackageName()) : false;
                    final String battHint;
                    String battHeadline = exempted ? "Optimisation de la batterie : exempt\u00e9e"
                            : "Optimisation de la batterie : active";

                    if (exempted) {
                        battHint = "La liaison tient aussi t\u00e9l\u00e9phone en veille.";
                    } else {
                        battHint = "En veille prolong\u00e9e (Doze), Android coupe le r\u00e9seau : les "
                                + "alertes arrivent au r\u00e9veil suivant. Touchez pour exempter "
                                + "Coffre Nova.";
                    }

                    final MainActivity launcher0 = (MainActivity) this.owner;
                    final MutableIntState tick3 = (MutableIntState) this.prefs;
                    // The outer group is always opened so the conditional inner group keeps a
                    // stable slot whether or not the exemption changes between compositions.
                    comp.startReplaceGroup(92366889);
                    Function0 battAction;
                    if (exempted) {
                        // Once exempted, the row has no click action.
                        battAction = (Function0) null;
                    } else {
                        comp.startReplaceGroup(92367601);
                        boolean boolCond2 = comp.changedInstance(launcher0);
                        Object value2 = comp.rememberedValue();
                        if (boolCond2 || value2 == Composer.Companion.getEmpty()) {
                            value2 = new BatteryPageAction(launcher0, tick3);
                            comp.updateRememberedValue(value2);
                        }
                        battAction = (Function0) value2;
                        comp.end(false);
                    }
                    comp.end(false);
                    SafeUtils.ScreenHeader(battHeadline, battHint, battAction, null, comp, 0, 8);
                }
                return Unit.INSTANCE;
            default:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$DropdownMenu");
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    final Palette palette0 = (Palette) this.owner;
                    final MutableState select0 = (MutableState) this.prefs;
                    final MutableState menuState = (MutableState) this.holder;
                    // Fixed entries come first: null id for all folders, empty id for items
                    // without a folder. Flags 54 mark the id as static, and mask 4 defaults
                    // position to 0.
                    folderMenuItem(palette0, select0, menuState, "Tous les dossiers", (String) null, 0, comp, 54, 4);
                    folderMenuItem((Palette) this.owner, (MutableState) this.prefs, (MutableState) this.holder,
                            "Sans dossier", "", 0, comp, 54, 4);
                    List items0 = ((Catalog) this.state).items;
                    Iterator iter4 = items0.iterator();
                    // One entry per catalog folder, in list order. Flags 0 make folderMenuItem ask
                    // the composer whether the id changed.
                    while (iter4.hasNext()) {
                        Release folder = (Release) iter4.next();
                        String title = folder.title;
                        String id = folder.id;
                        int pos = folder.position;
                        final Palette palette9 = (Palette) this.owner;
                        final MutableState ms10 = (MutableState) this.prefs;
                        final MutableState ms11 = (MutableState) this.holder;
                        folderMenuItem(palette9, ms10, ms11, title, id, pos, comp, 0, 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * One folder entry of the filter menu. Bit 4 of mask means position was not given and becomes
     * 0.
     */
    public static final void folderMenuItem(Palette palette, MutableState direct0, MutableState close0, String label, String id, int position, ComposerImpl comp, int flags, int mask) {
        int max;
        comp.startReplaceGroup(1870394508);
        if ((mask & 4) != 0) {
            max = 0;
        } else {
            max = position;
        }
        ComposableLambda comp$item0 = ComposableLambdaKt.rememberComposableLambda(36906076,
                new FolderFilterLambda(label, palette, max), comp);
        comp.startReplaceGroup(1808426766);
        // Bits 0x30 of flags describe the id. 0x20 forces a rebuild and 0x30 never rebuilds; with
        // 0x00 the composer compares the id. For example, flags 54 (0x36) give 0x30, so the
        // remembered action is kept.
        boolean changed = ((0x70 & flags) ^ 0x30) > 32 && comp.changed(id) || (flags & 0x30) == 32;
        Object value = comp.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new FolderSelectAction(id, direct0, close0, 7);
            comp.updateRememberedValue(value);
        }
        Function0 clickAction = (Function0) value;
        comp.end(false);
        ScaffoldHost.show(comp$item0, clickAction, null, null, null, false, null, null, null, comp, 6);
        comp.end(false);
    }

    /**
     * Argument order is state, owner, prefs, holder, then tag; the meaning of each field depends
     * on tag.
     */
    public SettingsSectionContent(Object state, Object owner, Object prefs, Object holder, int tag) {
        this.tag = tag;
        this.state = state;
        this.owner = owner;
        this.prefs = prefs;
        this.holder = holder;
    }

    /**
     * Builds the listening card (tag 1): settings, activity, vault manager and the int state
     * bumped to force a redraw.
     */
    public SettingsSectionContent(SettingsStore store0, MainActivity host0, VaultManager manager0, MutableIntState tick3) {
        this.tag = 1;
        this.state = store0;
        this.owner = host0;
        this.holder = manager0;
        this.prefs = tick3;
    }
}
