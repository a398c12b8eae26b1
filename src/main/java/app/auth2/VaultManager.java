/*
 * Holds the vault session and turns its status into VaultState snapshots in stateFlow, while
 * failures of local loading go to errorFlow. loadLocalData must run first: it builds the session
 * from the saved server address, sets dataLoaded, publishes, and hands the auto-lock and
 * session-check loops to the scope once. Unlock methods, the lock rules and logout change the
 * session under its own monitor and then call publishState. publishState maps the session status
 * to a phase and calls applyPhase, which starts or stops the link service, the Liaison and the
 * named background work. Key bytes copied out of the session or decrypted for unlock are zeroed
 * once used.
 */
package app.auth2;

import app.wrap.D_2;
import app.wrap.Y_2;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import api.AccountValidator;
import api.ApiClient;
import api.ApiException;
import api.DeviceRequest;
import api.IncorrectPhraseException;
import api.VaultSession;

import app.auth.AuthUtils;

import com.valdalia.safe.LinkService;
import com.valdalia.safe.SafeApp;

import core.AppContainer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import kotlin.jvm.internal.Intrinsics;

import app.safe.support2.SafeUtils;

import security.AppHelpers;

import settings.SettingsStore;

import app.safe.support.SecureUnlockManager;
import support.ServiceHelpers;

public final class VaultManager {
    /**
     * Starts at null; loadLocalData writes an error message here when loading fails.
     */
    public final L2.StateFlowImpl errorFlow;
    public final N2.e_2 scope;
    public final SafeApp app;
    public final SecureUnlockManager keyManager;
    public final SettingsStore settings;
    /**
     * Current VaultState; every write builds a whole new snapshot with VaultState.copy or the
     * constructor, since VaultState fields are final.
     */
    public final L2.StateFlowImpl stateFlow;
    public final SafeStateStore storage;
    /**
     * Replaced by loadLocalData; methods read it once into a local so one call works on one
     * session, and synchronized blocks on the session object guard its mutable fields.
     */
    public volatile VaultSession session;
    /**
     * Becomes true on the first successful load, so the two background loops are handed to the
     * scope only once.
     */
    public final AtomicBoolean loadStarted;
    /**
     * Set by publishState before it hands off DisconnectHandler; while it stays true, further
     * disconnected publishes hand off no other one.
     */
    public final AtomicBoolean refreshing;
    /**
     * Read by checkAutoLock, where any value above 0 counts as being in the background.
     */
    public volatile long backgroundedAt;
    public volatile boolean dataLoaded;
    /**
     * With keepAlive on, lock mode "now" does not fire; applyPhase starts the Liaison only while
     * this is true.
     */
    public volatile boolean keepAlive;
    public volatile boolean locked;
    public volatile long lastUserActivity;
    public final m2.j_2 wordLists;

    public VaultManager(SafeApp safeApp, SafeStateStore storage) {
        this.app = safeApp;
        this.storage = storage;
        this.settings = new SettingsStore(25, storage);
        PackageManager packageManager = safeApp.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        this.keyManager = new SecureUnlockManager(storage, packageManager);
        this.scope = I2.y_2.a(l0.f_2.v(new I2.p0_2(null), kotlinx.coroutines.Dispatchers.getIO()).y(new BackgroundErrorReporter(this)));
        VaultPhase vaultPhase = VaultPhase.NoAccount;
        List emptyCollections = kotlin.collections.CollectionsKt.emptyList();
        // Initial snapshot: NoAccount, rev 0, no alerts or requests, every flag false and every
        // optional field null, until loadLocalData publishes.
        this.stateFlow = L2.A_2.b(new VaultState(vaultPhase, null, null, 0L, emptyCollections, false, false, emptyCollections, false, null, null, null));
        this.errorFlow = L2.A_2.b(null);
        // Counting inactivity from construction keeps checkAutoLock from timing out at once, as a
        // start of 0 would.
        this.lastUserActivity = System.currentTimeMillis();
        this.loadStarted = new AtomicBoolean(false);
        this.refreshing = new AtomicBoolean(false);
        this.wordLists = D_2.O(new WordListLoader(this, 0));
    }

    /**
     * Static helper taking the manager explicitly; getClass() throws NullPointerException on a
     * null manager before any clearing starts. It clears the session's pending login data and
     * cached entries under the session lock, removes every key in AccountValidator.accountKeys
     * from storage, drops quick-unlock data, then stops the link service and the Liaison and
     * cancels the background work by its unique name.
     */
    public static final void wipeSession(VaultManager vaultManager, VaultSession vaultSession) {
        vaultManager.getClass();
        synchronized (vaultSession) {
            vaultSession.lock();
            vaultSession.pendingLogin = null;
            vaultSession.pendingSecondLogin = null;
            // The pending secret is overwritten with zeros before the reference is dropped, so the
            // bytes are gone even while the array still waits for collection.
            byte[] secret = vaultSession.pendingSecret;
            if (secret != null) {
                kotlin.collections.ArraysKt.fill(secret, (byte) 0, 0, secret.length);
            }
            vaultSession.pendingSecret = null;
            vaultSession.pendingDeviceRequest = null;
            vaultSession.store.remove("ts1:account");
            vaultSession.store.remove("ts1:cache");
            vaultSession.store.remove("ts1:integrity");
            vaultSession.store.remove("ts1:integrity-log");
            vaultSession.integrityAlert = null;
            vaultSession.vaultFault = null;
            vaultSession.disconnected = false;
            vaultSession.warnings.clear();
        }
        Iterator it = AccountValidator.accountKeys.iterator();
        while (it.hasNext()) {
            vaultManager.storage.remove((String) it.next());
        }
        vaultManager.keyManager.clearQuickUnlock();
        // Stopping services and cancelling work is best effort: any exception is swallowed, so the
        // clearing already done stands and the caller sees no error.
        try {
            ServiceHelpers.stopLinkService(vaultManager.app);
            Liaison.instance.stop(vaultManager.app);
            androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(vaultManager.app);
            androidx.work.impl.utils.CancelWorkRunnable cancelTask = androidx.work.impl.utils.CancelWorkRunnable.forName("valdalia-safe-releve", workManager, true);
            workManager.getWorkTaskExecutor().executeOnTaskThread(cancelTask);
        } catch (Exception unused) {
        }
    }

    /**
     * Locks the session when either rule fires: lock mode "now" once the app has gone to the background while
     * keepAlive is off, or no touch() for longer than the timeout. It does nothing before data is
     * loaded or while the session is already locked.
     */
    public final void checkAutoLock() {
        if (!this.dataLoaded) {
            return;
        }
        VaultSession vaultSession = this.session;
        // A missing session, or one whose keys are null, has nothing to lock; keys is the same
        // field rememberPhrase and launchSync test.
        if (vaultSession == null || vaultSession.keys == null) {
            return;
        }
        int lockTimeoutMinutes = this.settings.getLockTimeoutMinutes();
        long now = System.currentTimeMillis();
        boolean lockNow;
        if (!this.keepAlive && this.backgroundedAt > 0 && this.settings.getLockMode().equals("now")) {
            lockNow = true;
        } else {
            lockNow = false;
        }
        boolean timedOut = false;
        // Example: a 5-minute timeout gives 300000 ms, so the session times out once more than
        // 300000 ms pass after the last touch(); a timeout of 0 or less turns this rule off.
        if (lockTimeoutMinutes > 0 && now - this.lastUserActivity > ((long) lockTimeoutMinutes) * 60000) {
            timedOut = true;
        }
        if (lockNow || timedOut) {
            if (timedOut) {
                // Only a timeout reads timeoutAction, and a missing value counts as "lock". With
                // "encrypt" the quick-unlock data is cleared too; lock mode "now" on its own never
                // clears it.
                String action = SafeUtils.stringValue(this.settings.getValues(), "timeoutAction");
                if (action == null) {
                    action = "lock";
                }
                if (action.equals("encrypt")) {
                    this.keyManager.clearQuickUnlock();
                }
            }
            // The field is read again because loadLocalData may have replaced it since the check
            // above; the lock runs under the session monitor like the other session changes here.
            VaultSession current = this.session;
            if (current != null) {
                synchronized (current) {
                    current.lock();
                }
            }
            // publishState then maps the now-locked status to a phase and updates the services to
            // match.
            publishState();
        }
    }

    /**
     * Stores the account key, encrypted with the given cipher, as quick-unlock data. The key is
     * copied under the session lock so the copy can be zeroed without touching the session's own
     * array; a session with null keys throws IllegalStateException before anything is stored.
     */
    public final void rememberPhrase(Cipher cipher) {
        Intrinsics.checkNotNullParameter(cipher, "c");
        VaultSession vaultSession = this.session;
        byte[] keyCopy = null;
        if (vaultSession != null) {
            synchronized (vaultSession) {
                C0.AccountKeyHolder keys = vaultSession.keys;
                if (keys != null) {
                    byte[] key = (byte[]) keys.accountKey;
                    keyCopy = Arrays.copyOf(key, key.length);
                    Intrinsics.checkNotNullExpressionValue(keyCopy, "copyOf(...)");
                }
            }
        }
        if (keyCopy == null) {
            throw new IllegalStateException("Coffre verrouillé.");
        }
        try {
            SecureUnlockManager secureUnlockManager = this.keyManager;
            VaultSession current = this.session;
            Intrinsics.checkNotNull(current);
            String email = current.currentEmail();
            if (email == null) {
                email = "";
            }
            // The copy goes to ArraysKt.fill on both the success path and the failure path.
            // quickWanted is set only after storing succeeds.
            secureUnlockManager.storeEncryptedKey(cipher, keyCopy, email);
            kotlin.collections.ArraysKt.fill(keyCopy, (byte) 0, 0, keyCopy.length);
            this.settings.put(Boolean.TRUE, "quickWanted");
            publishState();
        } catch (Throwable th) {
            kotlin.collections.ArraysKt.fill(keyCopy, (byte) 0, 0, keyCopy.length);
            throw th;
        }
    }

    /**
     * With entered true, records the time under "lastPhrase", which isPhraseRecent measures against.
     */
    public final void setPhraseEntered(boolean entered) {
        if (entered) {
            Long now = Long.valueOf(System.currentTimeMillis());
            this.settings.put(now, "lastPhrase");
        }
        L2.StateFlowImpl stateFlow = this.stateFlow;
        // Mask 1535 sets bits 1 through 256 plus 1024, so every field is kept except notice (bit
        // 512) and relogin (bit 2048), which both become null.
        VaultState vaultStateCopy = VaultState.copy((VaultState) stateFlow.getValue(), null, null, null, 0L, null, false, false, null, false, null, null, null, 1535);
        stateFlow.getClass();
        stateFlow.updateState(null, vaultStateCopy);
        // Entering the phrase counts as user activity for the timeout in checkAutoLock.
        touch();
        publishState();
    }

    /**
     * Signs out: tells the server while the session holds keys, locks the session and drops its
     * cached account entries, clears quick-unlock data and the ticket and event entries of the
     * container's storage, then resets notice and relogin and republishes. Errors from the server
     * call or the container storage do not stop the local clearing.
     */
    public final void logout() {
        VaultSession vaultSession = this.session;
        if (vaultSession != null) {
            synchronized (vaultSession) {
                try {
                    if (vaultSession.keys != null) {
                        ApiClient apiClient = vaultSession.apiClient;
                        apiClient.getClass();
                        ApiClient.request(apiClient, "POST", "/v1/auth/logout", null, null, null, 28);
                    }
                } catch (Exception unused) {
                }
                vaultSession.lock();
                vaultSession.store.remove("ts1:account");
                vaultSession.store.remove("ts1:cache");
                vaultSession.store.remove("ts1:integrity");
                vaultSession.integrityAlert = null;
            }
        }
        this.keyManager.clearQuickUnlock();
        try {
            // This is the storage reached through AppContainer, which need not be this.storage.
            SafeStateStore storage = AppContainer.getInstance().getServices().storage;
            storage.remove("app:ticket");
            storage.remove("app:events");
        } catch (Exception unused2) {
        }
        L2.StateFlowImpl stateFlow = this.stateFlow;
        // Same mask as in setPhraseEntered: notice and relogin are cleared before publishState
        // rebuilds the other fields.
        VaultState vaultStateCopy = VaultState.copy((VaultState) stateFlow.getValue(), null, null, null, 0L, null, false, false, null, false, null, null, null, 1535);
        stateFlow.getClass();
        stateFlow.updateState(null, vaultStateCopy);
        publishState();
    }

    /**
     * Builds a session for the given server address with this manager's storage and a user-agent
     * label naming the device maker and model, cut by StringsKt.take to its first 40 characters.
     * loadLocalData catches the IllegalArgumentException this can throw.
     */
    public final VaultSession createSession(String serverUrl) {
        String userAgent = kotlin.text.StringsKt.take("Acme Vault (Android, " + Build.MANUFACTURER + " " + Build.MODEL + ")", 40);
        return new VaultSession(serverUrl, this.storage, userAgent);
    }

    /**
     * Posts the security notification under id 11 with priority 0 and a content intent from
     * AppHelpers.createOpenPendingIntent, then hands a RefreshSession for this manager to the
     * scope.
     */
    public final void showRelinkNotification() {
        SafeApp safeApp = this.app;
        AppHelpers.createNotificationChannels(safeApp);
        androidx.core.app.NotificationCompat.Builder builder = AppHelpers.buildSecurityNotification(safeApp, "Liaison avec le serveur interrompue", "Ouvrez Acme Vault : la phrase a peut-être été changée sur un autre appareil, ce téléphone déconnecté, ou la liaison doit être renouvelée.");
        builder.mPriority = 0;
        builder.mContentIntent = AppHelpers.createOpenPendingIntent(safeApp, null, 9);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        AppHelpers.notifySafely(safeApp, 11, notification);
        RefreshSession refreshSession = new RefreshSession(this, null);
        I2.y_2.s(this.scope, null, 0, refreshSession, 3);
    }

    public final void publishState() {
        // Nothing is published before loadLocalData has set dataLoaded, so earlier callers leave
        // the state untouched.
        if (!this.dataLoaded) {
            return;
        }
        VaultSession vaultSession = this.session;
        // A disconnected session that still has an account is not published: DisconnectHandler
        // goes to the scope instead, and compareAndSet lets only the caller that flips refreshing
        // from false do so; later callers just return.
        if (vaultSession != null && vaultSession.disconnected && vaultSession.currentAccount() != null) {
            if (this.refreshing.compareAndSet(false, true)) {
                I2.y_2.s(this.scope, null, 0, new DisconnectHandler(this, null), 3);
            }
            return;
        }
        Map values = vaultSession != null ? vaultSession.getStatus() : null;
        Object status = values != null ? values.get("state") : null;
        boolean isUnlocked = Intrinsics.areEqual(status, "unlocked");
        VaultPhase locked = VaultPhase.Locked;
        VaultPhase unlocked = VaultPhase.Unlocked;
        // Status "unlocked" gives Unlocked, "locked" gives Locked, and anything else, including no
        // session or no "state" entry, gives NoAccount.
        VaultPhase phase = isUnlocked ? unlocked : Intrinsics.areEqual(status, "locked") ? locked : VaultPhase.NoAccount;
        L2.StateFlowImpl stateFlow = this.stateFlow;
        VaultState vaultState = (VaultState) stateFlow.getValue();
        String email = vaultSession != null ? vaultSession.currentEmail() : null;
        // The session's own server address wins; without a session or client the saved "server"
        // setting is shown.
        String server = (vaultSession != null && vaultSession.apiClient != null) ? vaultSession.apiClient.baseUrl : null;
        if (server == null) {
            server = SafeUtils.stringValue(this.settings.getValues(), "server");
        }
        // rev grows by one on every publish, e.g. 41 becomes 42, so each published snapshot
        // differs from the last even when nothing else changed.
        long rev = ((VaultState) this.stateFlow.getValue()).rev + 1;
        List emptyCollections = kotlin.collections.CollectionsKt.emptyList();
        List warnings = (vaultSession != null && vaultSession.warnings != null) ? kotlin.collections.CollectionsKt.toList(vaultSession.warnings) : emptyCollections;
        boolean disconnected = vaultSession != null && vaultSession.disconnected;
        // The state is read-only whenever the session has an integrity alert.
        boolean readOnly = (vaultSession != null ? vaultSession.integrityAlert : null) != null;
        // Pending requests are only kept while the vault stays unlocked.
        List requests = phase == unlocked ? ((VaultState) this.stateFlow.getValue()).requests : emptyCollections;
        stateFlow.getClass();
        // Mask 1792 (256+512+1024) keeps syncing, notice and lastEmail and replaces the other nine
        // fields; relogin survives only in the Locked phase and is null otherwise.
        stateFlow.updateState(null, VaultState.copy(vaultState, phase, email, server, rev, warnings, disconnected, readOnly, requests, false, null, null, phase != locked ? null : ((VaultState) this.stateFlow.getValue()).relogin, 1792));
        // applyPhase runs after the state is stored, so a failure there is saved as a crash report
        // but leaves the new snapshot in place.
        try {
            applyPhase(phase);
        } catch (Exception e) {
            AuthUtils.saveCrashReport(this.app, "liaison", e);
        }
    }

    /**
     * Returns false without quick-unlock data. If the session status has "phrase" set to TRUE, it
     * also returns false once 1209600000 ms (14 days) have passed since "lastPhrase"; a missing
     * lastPhrase counts as 0, so that case is always stale. Otherwise, including with no session,
     * it returns true.
     */
    public final boolean isPhraseRecent() {
        if (!this.keyManager.hasQuickUnlockData()) {
            return false;
        }
        VaultSession vaultSession = this.session;
        if (vaultSession != null ? Intrinsics.areEqual(vaultSession.getStatus().get("phrase"), Boolean.TRUE) : false) {
            long now = System.currentTimeMillis();
            Long lastPhrase = SafeUtils.longValue(this.settings.getValues(), "lastPhrase");
            if (now - (lastPhrase != null ? lastPhrase.longValue() : 0L) >= 1209600000) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the whole asset as UTF-8, trims it and splits it on whitespace, e.g. "alpha
     * beta\ngamma" gives [alpha, beta, gamma]; text with no whitespace comes back as a one-element
     * list. Any failure, including a missing asset, is rethrown unchanged through sneakyThrow.
     */
    public final List readAssetWords(String assetName) {
        try {
            InputStream input = this.app.getAssets().open(assetName);
            Intrinsics.checkNotNullExpressionValue(input, "open(...)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(input, charset);
            String text;
            // Closing the BufferedReader through try-with-resources also closes the reader and the
            // asset stream beneath it.
            try (BufferedReader buffered = new BufferedReader(reader, 8192)) {
                text = kotlin.text.StringsKt.trim(kotlin.io.TextStreamsKt.readText(buffered)).toString();
            }
            Pattern pattern = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(text, "input");
            int start = 0;
            H2.g_2.t0(0);
            Matcher matcher = pattern.matcher(text);
            List words;
            if (!matcher.find()) {
                words = kotlin.collections.CollectionsKt.listOf(text.toString());
            } else {
                // Split the text on runs of whitespace.
                ArrayList parts = new ArrayList<>(10);
                do {
                    parts.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                // The piece after the last match is added after the loop, since each pass only
                // adds the text before a match.
                parts.add(text.subSequence(start, text.length()).toString());
                words = parts;
            }
            return words;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Fetches the device requests of a session that holds keys and stores those with status
     * pending, answered or revealed as the state's requests. Any failure is swallowed and the
     * previous list stays.
     */
    public final void refreshAlerts() {
        VaultSession vaultSession = this.session;
        if (vaultSession == null || vaultSession.keys == null) {
            return;
        }
        try {
            ArrayList allRequests = vaultSession.listDeviceRequests();
            ArrayList kept = new ArrayList();
            for (Object item : allRequests) {
                DeviceRequest deviceRequest = (DeviceRequest) item;
                if (deviceRequest.status.equals("pending") || deviceRequest.status.equals("answered") || deviceRequest.status.equals("revealed")) {
                    kept.add(item);
                }
            }
            L2.StateFlowImpl stateFlow = this.stateFlow;
            // Mask 3967 is every bit but 128, so only requests changes; rev is not raised, unlike
            // in publishState.
            VaultState vaultStateCopy = VaultState.copy((VaultState) stateFlow.getValue(), null, null, null, 0L, null, false, false, kept, false, null, null, null, 3967);
            stateFlow.getClass();
            stateFlow.updateState(null, vaultStateCopy);
        } catch (Exception unused) {
        }
    }

    /**
     * Synchronized on the manager so two loads cannot interleave. Each successful call rebuilds
     * the session; a failure leaves dataLoaded false and session null, so publishState and
     * checkAutoLock do nothing until a later load succeeds.
     */
    public final synchronized void loadLocalData() {
        VaultSession vaultSession = null;
        try {
            SafeStateStore store = this.storage;
            synchronized (store) {
                // cache is set to null under the storage's own lock before anything below reads
                // storage.
                store.cache = null;
            }
            AccountValidator.validateAccountEntry(this.storage);
            String server = SafeUtils.stringValue(this.settings.getValues(), "server");
            // Without a saved server, or when createSession rejects it with
            // IllegalArgumentException, session stays null and the phase published below is
            // NoAccount.
            if (server != null) {
                try {
                    vaultSession = createSession(server);
                } catch (IllegalArgumentException unused) {
                }
            }
            this.session = vaultSession;
            // Existing quick-unlock data implies quickWanted, so the flag is set when it is
            // missing or not TRUE.
            if (this.keyManager.hasQuickUnlockData() && !Intrinsics.areEqual(this.settings.getValues().get("quickWanted"), Boolean.TRUE)) {
                this.settings.put(Boolean.TRUE, "quickWanted");
            }
            // dataLoaded must be true before publishState, which returns at once otherwise.
            this.dataLoaded = true;
            L2.StateFlowImpl errors = this.errorFlow;
            errors.getClass();
            errors.updateState(null, kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL);
            publishState();
            // compareAndSet keeps a later successful reload from adding a second pair of loops.
            if (this.loadStarted.compareAndSet(false, true)) {
                I2.y_2.s(this.scope, null, 0, new AutoLockLoop(this), 3);
                I2.y_2.s(this.scope, null, 0, new SessionCheckLoop(this), 3);
            }
        } catch (Exception e) {
            this.dataLoaded = false;
            this.session = null;
            AuthUtils.saveCrashReport(this.app, "chargement des données locales", e);
            L2.StateFlowImpl errors = this.errorFlow;
            // The message is the last saved error if there is one, else the exception's class
            // name.
            String error = AuthUtils.readLastError(this.app);
            if (error == null) {
                error = e.getClass().getName();
            }
            errors.getClass();
            errors.updateState(null, error);
            try {
                ServiceHelpers.stopLinkService(this.app);
                Liaison.instance.stop(this.app);
            } catch (Exception unused2) {
            }
        }
    }

    /**
     * Starts SyncTask with the session captured now. Does nothing when locked.
     */
    public final void launchSync() {
        VaultSession vaultSession = this.session;
        if (vaultSession == null || vaultSession.keys == null) {
            return;
        }
        // The captured session goes with the task, so a later reload does not change which session
        // the task was given.
        I2.y_2.s(this.scope, null, 0, new SyncTask(this, vaultSession, null), 3);
    }

    /**
     * Records user activity for the timeout in checkAutoLock; the unlock methods and
     * setPhraseEntered call it too.
     */
    public final void touch() {
        this.lastUserActivity = System.currentTimeMillis();
    }

    /**
     * The session must exist or checkNotNull throws. On success the phrase time is saved, activity
     * recorded, the state published and a sync started.
     */
    public final void unlockWithPhrase(String phrase) {
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        VaultSession vaultSession = this.session;
        Intrinsics.checkNotNull(vaultSession);
        try {
            vaultSession.unlockWithPassphrase(phrase);
        } catch (IncorrectPhraseException e) {
            // A wrong phrase is checked against isAccountChanged: a Throwable there goes through
            // Y_2.o, and a result that is an m2.h_2 instance is replaced by false. Only a plain
            // true replaces the IncorrectPhraseException with an ApiException; otherwise the
            // original is rethrown.
            Object accountChanged = null;
            boolean changed = false;
            try {
                accountChanged = vaultSession.isAccountChanged();
            } catch (Throwable th) {
                accountChanged = Y_2.o(th);
            }
            Object fallback = Boolean.FALSE;
            if (accountChanged instanceof m2.h_2) {
                accountChanged = fallback;
            }
            if (((Boolean) accountChanged).booleanValue()) {
                changed = true;
            }
            if (changed) {
                throw sneakyThrow(new ApiException("La phrase de ce compte a été changée sur un autre appareil."));
            }
            throw e;
        }
        // Same lastPhrase entry that setPhraseEntered writes and isPhraseRecent reads.
        this.settings.put(Long.valueOf(System.currentTimeMillis()), "lastPhrase");
        touch();
        publishState();
        // launchSync comes after publishState and only starts a task when the session now holds
        // keys.
        launchSync();
    }

    /**
     * Decrypts the stored key with the given cipher and unlocks with it. A failing decrypt, or a
     * SecurityException from the session, clears the quick-unlock data before rethrowing; other
     * exceptions from unlockWithKey leave that data in place.
     */
    public final void unlockWithBiometric(Cipher cipher) {
        Intrinsics.checkNotNullParameter(cipher, "c");
        byte[] key;
        try {
            key = this.keyManager.decryptKey(cipher);
        } catch (Exception e) {
            this.keyManager.clearQuickUnlock();
            throw e;
        }
        try {
            VaultSession vaultSession = this.session;
            Intrinsics.checkNotNull(vaultSession);
            vaultSession.unlockWithKey(key);
        } catch (SecurityException e) {
            this.keyManager.clearQuickUnlock();
            throw e;
        } finally {
            // The decrypted key goes to ArraysKt.fill whatever the outcome.
            kotlin.collections.ArraysKt.fill(key, (byte) 0, 0, key.length);
        }
        touch();
        publishState();
        launchSync();
    }

    /**
     * Drives the background services from the phase. NoAccount stops the link service and the
     * Liaison and cancels the named work. Otherwise, with the setting enabled, no disconnection
     * and a ticket found, the named work is cancelled and the foreground LinkService started
     * unless running, which ends the call. In the remaining cases the link service stops, relaunch
     * work is scheduled when a ticket exists and the session is not disconnected, else the work is
     * cancelled, and the Liaison runs only when unlocked, keepAlive is on and not disconnected.
     */
    public final void applyPhase(VaultPhase phase) {
        VaultPhase noAccount = VaultPhase.NoAccount;
        Liaison liaison = Liaison.instance;
        String relaunchTicket = null;
        if (phase == noAccount) {
            ServiceHelpers.stopLinkService(this.app);
            liaison.stop(this.app);
            SafeApp safeApp = this.app;
            try {
                androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(safeApp);
                androidx.work.impl.utils.CancelWorkRunnable cancelTask = androidx.work.impl.utils.CancelWorkRunnable.forName("valdalia-safe-releve", workManager, true);
                workManager.getWorkTaskExecutor().executeOnTaskThread(cancelTask);
            } catch (Exception unused) {
            }
            return;
        }
        VaultPhase unlocked = VaultPhase.Unlocked;
        if (phase == unlocked) {
            String ticket = null;
            try {
                // The ticket is looked up in the container's storage for the container session's
                // server address, which may differ from this.storage and this.session; lookup
                // errors count as no ticket.
                SafeStateStore storage = AppContainer.getInstance().getServices().storage;
                VaultSession session = AppContainer.getInstance().getServices().session;
                ApiClient apiClient;
                String baseUrl;
                if (session != null && (apiClient = session.apiClient) != null) {
                    baseUrl = apiClient.baseUrl;
                } else {
                    baseUrl = null;
                }
                ticket = AccountValidator.loadTicket(storage, baseUrl);
            } catch (Exception unused) {
            }
            if (ticket == null) {
                // An unlocked vault without a ticket hands a ReconnectSession to the scope and
                // still goes on below.
                I2.y_2.s(this.scope, null, 0, new ReconnectSession(this, null), 3);
            }
        }
        VaultSession vaultSession = this.session;
        boolean disconnected = vaultSession != null && vaultSession.disconnected;
        if (this.settings.isEnabled() && !disconnected) {
            String ticket = null;
            try {
                SafeStateStore storage = AppContainer.getInstance().getServices().storage;
                VaultSession session = AppContainer.getInstance().getServices().session;
                ApiClient apiClient;
                String baseUrl;
                if (session != null && (apiClient = session.apiClient) != null) {
                    baseUrl = apiClient.baseUrl;
                } else {
                    baseUrl = null;
                }
                ticket = AccountValidator.loadTicket(storage, baseUrl);
            } catch (Exception unused) {
            }
            if (ticket != null) {
                SafeApp safeApp = this.app;
                try {
                    androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(safeApp);
                    androidx.work.impl.utils.CancelWorkRunnable cancelTask = androidx.work.impl.utils.CancelWorkRunnable.forName("valdalia-safe-releve", workManager, true);
                    workManager.getWorkTaskExecutor().executeOnTaskThread(cancelTask);
                } catch (Exception unused) {
                }
                if (LinkService.running) {
                    return;
                }
                // The flag is set before the start request so a repeated call returns early
                // instead of starting the service twice; it is reset if startForegroundService
                // throws.
                LinkService.running = true;
                try {
                    safeApp.startForegroundService(new Intent(safeApp, LinkService.class));
                    return;
                } catch (Exception unused) {
                    LinkService.running = false;
                    return;
                }
            }
        }
        ServiceHelpers.stopLinkService(this.app);
        // A disconnected session skips the ticket lookup, so the relaunch work is cancelled rather
        // than scheduled.
        if (!disconnected) {
            try {
                SafeStateStore storage = AppContainer.getInstance().getServices().storage;
                VaultSession session = AppContainer.getInstance().getServices().session;
                ApiClient apiClient;
                String baseUrl;
                if (session != null && (apiClient = session.apiClient) != null) {
                    baseUrl = apiClient.baseUrl;
                } else {
                    baseUrl = null;
                }
                relaunchTicket = AccountValidator.loadTicket(storage, baseUrl);
            } catch (Exception unused) {
            }
        }
        if (relaunchTicket != null) {
            SafeUtils.scheduleRelaunchWork(this.app);
        } else {
            SafeApp safeApp = this.app;
            try {
                androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(safeApp);
                androidx.work.impl.utils.CancelWorkRunnable cancelTask = androidx.work.impl.utils.CancelWorkRunnable.forName("valdalia-safe-releve", workManager, true);
                workManager.getWorkTaskExecutor().executeOnTaskThread(cancelTask);
            } catch (Exception unused) {
            }
        }
        // Reached only when the LinkService branch above did not return.
        if (phase != unlocked || !this.keepAlive || disconnected) {
            liaison.stop(this.app);
        } else {
            liaison.start(this.app);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), which the compiler
        // treats as ending the path.
        throw (T) thrown;
    }
    /** Saves an item from the autofill sheet: a new one, or the given fields of the one with this "id". */
    public final void save(Map data) {
        // The data is copied into a LinkedHashMap, keeping key order, before it reaches upsert;
        // the state is republished afterwards.
        this.session.upsert(new java.util.LinkedHashMap(data));
        publishState();
    }

    /** No more save proposals for the request's site or app (the never-save list). */
    public final void neverSave(autofill.ParsedFillRequest request) {
        // The entry list is copied and the app key added only if absent, so repeated calls leave
        // it unchanged.
        ArrayList sites = new ArrayList(this.settings.getEntries());
        if (!sites.contains(request.appKey())) {
            sites.add(request.appKey());
        }
        this.settings.setEntries(sites);
        // A web site also goes into the synced account meta.
        VaultSession vaultSession = this.session;
        // Only requests with a web domain reach the account meta, and only while a session exists;
        // the change runs under the session lock.
        if (request.webDomain != null && vaultSession != null) {
            synchronized (vaultSession) {
                vaultSession.updateMeta(new api.NeverSitesEditor(request.appKey(), System.currentTimeMillis(), 0));
            }
        }
    }

    /** No more fill offers on the request's focused field: its key joins "excl" (the last 2000 kept). */
    public final void ignoreField(autofill.ParsedFillRequest request) {
        // Only the first focused field is handled; without one, nothing changes.
        for (autofill.AutofillFieldInfo field : request.fields) {
            if (field.focused) {
                // A LinkedHashSet drops a repeated key while keeping its first position, so
                // re-ignoring a key does not move it. Example: with 2001 keys, subList(1, 2001)
                // keeps the newest 2000 and drops the oldest.
                java.util.LinkedHashSet keys = new java.util.LinkedHashSet(this.settings.excludedKeys());
                keys.add(field.key);
                ArrayList list = new ArrayList(keys);
                this.settings.put(new ArrayList(list.subList(Math.max(0, list.size() - 2000), list.size())), "excl");
                return;
            }
        }
    }
}
