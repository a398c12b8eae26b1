/*
 * Composable bodies for settings cards and a folder dropdown, selected by tag. Tag 0 draws the
 * account card with email and server, devices and logout. Tag 1 draws the server-listening card
 * with wake-up statistics and a battery-optimisation row. Any other tag fills a dropdown with one
 * entry per folder. The four Object fields change meaning per tag, so each branch casts them to
 * the types it needs; the second constructor fixes tag 1 with its field layout. Click handlers
 * live in remembered slots and are rebuilt only when the instances they capture change.
 * folderMenuItem renders each dropdown entry.
 */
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
import api.Folder;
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
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // A missing email shows as an empty title and a missing server as an empty
                    // subtitle.
                    String email = ((VaultState) this.state).email;
                    if (email == null) {
                        email = "";
                    }
                    SafeUtils.SettingsRow(email, StringsKt.removePrefix(
                            (((VaultState) this.state).server != null ? ((VaultState) this.state).server : ""),
                            "https://"), null, null, comp, 0, 12);
                    SafeUtils.Divider(0, comp);
                    // In tag 0, owner is a Function1, and it is wrapped in an ActionTask of kind 1
                    // to serve as the zero-argument click action of the devices row.
                    final Function1 openDevices = (Function1) this.owner;
                    comp.startReplaceGroup(92191857);
                    // comp.changed compares by equality, so passing an unequal function on each
                    // composition rebuilds the action on every pass.
                    boolean devicesChanged = comp.changed(openDevices);
                    Object devicesSlot = comp.rememberedValue();
                    if (devicesChanged || devicesSlot == Composer.Companion.getEmpty()) {
                        devicesSlot = new ActionTask(1, openDevices);
                        comp.updateRememberedValue(devicesSlot);
                    }
                    Function0 devicesAction = (Function0) devicesSlot;
                    comp.end(false);
                    SafeUtils.SettingsRow("Appareils du compte",
                            "Voir et d\u00e9connecter les autres appareils", devicesAction, (ComposableLambda) null,
                            comp, 54, 8);
                    SafeUtils.Divider(0, comp);
                    final ScreenHost host = (ScreenHost) this.prefs;
                    final VaultManager manager = (VaultManager) this.holder;
                    comp.startReplaceGroup(92198213);
                    // The logout action captures both the screen host (prefs) and the vault
                    // manager (holder); a new instance of either rebuilds it.
                    boolean logoutChanged = comp.changedInstance(host);
                    logoutChanged |= comp.changedInstance(manager);
                    Object logoutSlot = comp.rememberedValue();
                    if (logoutChanged || logoutSlot == Composer.Companion.getEmpty()) {
                        logoutSlot = new LogoutAction(host, manager, 1);
                        comp.updateRememberedValue(logoutSlot);
                    }
                    Function0 logoutAction = (Function0) logoutSlot;
                    comp.end(false);
                    SafeUtils.SettingsRow("Se d\u00e9connecter de ce t\u00e9l\u00e9phone",
                            "L\u2019appareil est retir\u00e9 du compte ; le cache local est effac\u00e9.",
                            logoutAction, (ComposableLambda) null, comp, 54, 8);
                }
                return Unit.INSTANCE;
            case 1:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$Card");
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // Tag 1 reads state as the SettingsStore, holder as the VaultManager, prefs as
                    // the tick counter and owner as the MainActivity, the layout set by the second
                    // constructor.
                    final SettingsStore settingsStore = (SettingsStore) this.state;
                    // The subtitle follows the listening setting: off explains that the server is
                    // polled only every 15 minutes, on describes immediate notifications.
                    String enabledText = !settingsStore.isListening()
                            ? "Coup\u00e9 : relev\u00e9 toutes les 15 minutes seulement (les notifications arrivent avec ce retard)."
                            : "Demandes de connexion, tentatives d\u2019export et nouveaux appareils notifi\u00e9s tout de suite, m\u00eame app ferm\u00e9e. Notification permanente discr\u00e8te.";
                    // The trailing switch is SecurityToggleContent kind 1, the listening toggle,
                    // and it shares the tick counter.
                    SafeUtils.SettingsRow("Rester \u00e0 l\u2019\u00e9coute du serveur", enabledText, null,
                            ComposableLambdaKt.rememberComposableLambda(1996926080, new SecurityToggleContent(
                                    settingsStore, (VaultManager) this.holder, (MutableIntState) this.prefs, 1), comp),
                            comp, 3078, 4);
                    SafeUtils.Divider(0, comp);
                    // When Liaison.session is null, all three counts stay zero.
                    final EventReporter reporter = Liaison.session;
                    int beats = 0;
                    int events = 0;
                    int connections = 0;
                    // Wake-ups of the last hour, counted by kind: 'b' heartbeat, 'e' event, 'c' connection
                    if (reporter != null) {
                        // Holding the list's monitor during filtering and counting keeps any
                        // writer that locks the same list from changing it mid-iteration.
                        synchronized (reporter.recentEvents) {
                            long now = System.currentTimeMillis();
                            List allEvents = reporter.recentEvents;
                            List recent = new ArrayList();
                            Iterator allIter = allEvents.iterator();
                            while (allIter.hasNext()) {
                                Object elem = allIter.next();
                                // Keeps entries whose timestamp, the pair's first value in
                                // milliseconds, is at most 3,600,000 ms old. An entry 3,599,000 ms
                                // old is kept; one 3,601,000 ms old is dropped.
                                if ((now - ((Number) ((Pair) elem).getFirst()).longValue() <= 3600000L)) {
                                    recent.add(elem);
                                }
                            }
                            // Entries with any character other than the three kinds are counted in
                            // none of the totals.
                            int beatCount = 0;
                            if (!recent.isEmpty()) {
                                Iterator kindIter = recent.iterator();
                                while (kindIter.hasNext()) {
                                    Pair pair = (Pair) kindIter.next();
                                    if (((Character) pair.getSecond()).charValue() == 'b') {
                                        beatCount++;
                                        // A count that wraps past Integer.MAX_VALUE turns negative
                                        // and raises an ArithmeticException instead of showing a
                                        // wrong number.
                                        if (beatCount < 0) {
                                            throw new ArithmeticException("Count overflow has happened.");
                                        }
                                    }
                                }
                            }
                            beats = beatCount;
                            int eventCount = 0;
                            if (!recent.isEmpty()) {
                                Iterator kindIter = recent.iterator();
                                while (kindIter.hasNext()) {
                                    Pair pair = (Pair) kindIter.next();
                                    if (((Character) pair.getSecond()).charValue() == 'e') {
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
                                Iterator kindIter = recent.iterator();
                                while (kindIter.hasNext()) {
                                    Pair pair = (Pair) kindIter.next();
                                    if (((Character) pair.getSecond()).charValue() == 'c') {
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
                    // Packing the counts into a Triple and reading them back leaves the values
                    // unchanged.
                    Triple counts = new Triple(beats, events, connections);
                    int hourBeats = ((Number) counts.getFirst()).intValue();
                    int hourEvents = ((Number) counts.getSecond()).intValue();
                    int hourConnections = ((Number) counts.getThird()).intValue();

                    // An empty status from Liaison falls back to a label chosen by the listening
                    // setting: "starting up" when listening, "periodic polling" otherwise.
                    String status = Liaison.status;
                    if (status.length() == 0) {
                        status = settingsStore.isListening() ? "d\u00e9marrage" : "relev\u00e9 p\u00e9riodique";
                    }
                    String statusText = "\u00c9tat : " + status;
                    // The total is the sum of the three counts; 12 heartbeats, 2 events and 1
                    // connection read as 15 wake-ups.
                    String activityText = "R\u00e9veils la derni\u00e8re heure : " + (hourBeats + hourEvents + hourConnections)
                            + " (battements " + hourBeats + ", \u00e9v\u00e9nements " + hourEvents
                            + ", connexions " + hourConnections + "). Battement toutes les 4 min 30.";
                    SafeUtils.SettingsRow(statusText, activityText, null, null, comp, 0, 12);
                    // When listening is off, the card ends after the status row and no battery row
                    // is drawn.
                    if (!((SettingsStore) this.state).isListening()) {
                        return Unit.INSTANCE;
                    }
                    SafeUtils.Divider(0, comp);
                    final MainActivity activity = (MainActivity) this.owner;
                    // getSystemService may return null, which is treated as not exempted.
                    PowerManager powerManager = (PowerManager) activity.getSystemService(PowerManager.class);
                    final boolean exempted = powerManager != null ? powerManager.isIgnoringBatteryOptimizations(activity.getPackageName()) : false;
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

                    final MainActivity launcher = (MainActivity) this.owner;
                    final MutableIntState tick = (MutableIntState) this.prefs;
                    // The outer group is opened whether or not the app is exempted, so the inner
                    // remembered slot keeps its position when exemption changes.
                    comp.startReplaceGroup(92366889);
                    Function0 battAction;
                    // An exempted app gets a null action. Otherwise a remembered BatteryPageAction
                    // holding the activity and tick handles the tap.
                    if (exempted) {
                        battAction = (Function0) null;
                    } else {
                        comp.startReplaceGroup(92367601);
                        // Only the activity is compared; a new tick counter alone keeps the old
                        // action.
                        boolean launcherChanged = comp.changedInstance(launcher);
                        Object batterySlot = comp.rememberedValue();
                        if (launcherChanged || batterySlot == Composer.Companion.getEmpty()) {
                            batterySlot = new BatteryPageAction(launcher, tick);
                            comp.updateRememberedValue(batterySlot);
                        }
                        battAction = (Function0) batterySlot;
                        comp.end(false);
                    }
                    comp.end(false);
                    SafeUtils.SettingsRow(battHeadline, battHint, battAction, null, comp, 0, 8);
                }
                return Unit.INSTANCE;
            default:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$DropdownMenu");
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    // For the dropdown, owner is the Palette, prefs the selected-folder state and
                    // holder the expanded state.
                    final Palette palette = (Palette) this.owner;
                    final MutableState folderState = (MutableState) this.prefs;
                    final MutableState expandedState = (MutableState) this.holder;
                    // Two fixed entries come first: all folders with a null id and no folder with
                    // an empty id. Their mask of 4 forces depth 0.
                    folderMenuItem(palette, folderState, expandedState, "Tous les dossiers", (String) null, 0, comp, 54, 4);
                    folderMenuItem((Palette) this.owner, (MutableState) this.prefs, (MutableState) this.holder,
                            "Sans dossier", "", 0, comp, 54, 4);
                    // Here state is the Catalog; each folder adds an entry with its name, id and
                    // depth, in catalog order.
                    List folders = ((Catalog) this.state).items;
                    Iterator folderIter = folders.iterator();
                    while (folderIter.hasNext()) {
                        Folder folder = (Folder) folderIter.next();
                        String title = folder.name;
                        String id = folder.id;
                        int pos = folder.depth;
                        final Palette rowPalette = (Palette) this.owner;
                        final MutableState rowFolderState = (MutableState) this.prefs;
                        final MutableState rowExpandedState = (MutableState) this.holder;
                        folderMenuItem(rowPalette, rowFolderState, rowExpandedState, title, id, pos, comp, 0, 0);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Renders one dropdown entry. Its content is a remembered FolderFilterLambda built from the
     * label, palette and depth. Its click runs a remembered FolderSelectAction for the id, with
     * the folder and expanded states. With flags 54, as the fixed entries pass, the masked bits
     * give 0x30 and the action is reused without comparing id. With flags 0, as folder rows pass,
     * 0 ^ 0x30 = 48 > 32, so id is compared with comp.changed. Each group it opens is closed
     * before it returns.
     */
    public static final void folderMenuItem(Palette palette, MutableState folderState, MutableState expandedState, String label, String id, int position, ComposerImpl comp, int flags, int mask) {
        int max;
        comp.startReplaceGroup(1870394508);
        // Bit 4 set in mask means position was left at its default, so the entry uses depth 0
        // whatever value was passed.
        if ((mask & 4) != 0) {
            max = 0;
        } else {
            max = position;
        }
        ComposableLambda itemContent = ComposableLambdaKt.rememberComposableLambda(36906076,
                new FolderFilterLambda(label, palette, max), comp);
        comp.startReplaceGroup(1808426766);
        boolean changed = ((0x70 & flags) ^ 0x30) > 32 && comp.changed(id) || (flags & 0x30) == 32;
        Object value = comp.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new FolderSelectAction(id, folderState, expandedState, 7);
            comp.updateRememberedValue(value);
        }
        Function0 clickAction = (Function0) value;
        comp.end(false);
        // ScaffoldHost.show receives only the item content and the click action; every other
        // argument is null or false.
        ScaffoldHost.show(itemContent, clickAction, null, null, null, false, null, null, null, comp, 6);
        // Closes the group opened at the top of the method, after the inner group has already been
        // closed.
        comp.end(false);
    }

    /**
     * Field meanings depend on tag; callers must pass objects of the types that the matching
     * branch casts to.
     */
    public SettingsSectionContent(Object state, Object owner, Object prefs, Object holder, int tag) {
        this.tag = tag;
        this.state = state;
        this.owner = owner;
        this.prefs = prefs;
        this.holder = holder;
    }

    /**
     * Fixes tag 1 and stores settings in state, activity in owner, vault in holder and tick in
     * prefs, the layout the tag 1 branch reads.
     */
    public SettingsSectionContent(SettingsStore settings, MainActivity activity, VaultManager vault, MutableIntState tick) {
        this.tag = 1;
        this.state = settings;
        this.owner = activity;
        this.holder = vault;
        this.prefs = tick;
    }
}
