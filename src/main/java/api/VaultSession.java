package api;

import T1.UnlockResult;
import account.AccountKeys;
import app.auth2.SafeStateStore;
import app.auth3.TokenRefresher;
import app.safe.support.DeviceCommit;
import app.safe.support.SecureUnlockManager;
import app.safe.support2.SafeUtils;
import data.PublicSuffixList;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import tuples.KeyValuePair;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import security.AppHelpers;
import ui.EnvelopeResult;
import kotlin.jvm.functions.Function1;

/**
 * The account of this phone and its link to the sync server. Local state lives in the store:
 * ts1:account {email, account record, device {id, wrapped}, via}, ts1:cache {seq, vaults, items,
 * meta} (ciphertexts as served), ts1:integrity (the envelope list last accepted) and
 * ts1:integrity-log. While unlocked, keys is set and the vaults, item indexes and account meta
 * are kept decrypted; lock() wipes them. Callers hold the session's monitor around calls that
 * change it.
 */
public final class VaultSession implements TokenRefresher {
    /** Second-factor methods this app answers. */
    public static final List capabilities = Collections.unmodifiableList(Arrays.asList("totp", "webauthn"));

    public final ApiClient apiClient;
    public final SafeStateStore store;
    public final String deviceName;
    /** Null while locked. */
    public volatile AccountKeys keys;
    /** This phone's own request to join by approval (RequestDeviceApproval). */
    public JoinRequest pendingDeviceRequest;
    /** Pre-login answer {email, challenge} waiting for login(). */
    public Map pendingLogin;
    /** A login waiting for its second factor: {cid, device, seed}. */
    public Map pendingSecondLogin;
    /** The root key of that login, kept until the second factor is given. */
    public byte[] pendingSecret;
    /** Requests from new devices that this phone answers, by request id. */
    public final HashMap deviceRequests = new HashMap();
    /** Why the account served by the server was refused; the vault is read-only while set. */
    public String integrityAlert;
    /** A vault that does not open with the account keys. */
    public Fault vaultFault;
    /** Set when the server no longer accepts this device. */
    public volatile boolean disconnected;
    public final List warnings = new ArrayList();

    private volatile String refreshToken;
    // Replaced whole on every change, so readers outside the monitor see a consistent map.
    private volatile Map<String, VaultData> vaults = new LinkedHashMap<>();
    private volatile Map<String, Map> items = new LinkedHashMap<>();
    private volatile Map<String, Map> index = new LinkedHashMap<>();
    private volatile Map meta;

    /** An invalid server address throws IllegalArgumentException (ApiClient). */
    public VaultSession(String server, SafeStateStore store, String deviceName) {
        this.apiClient = new ApiClient(server);
        this.store = store;
        this.deviceName = deviceName;
        apiClient.setTokenRefresher(this);
    }

    /** The device as the server records it; commit.value is the device id and commit.name its name. */
    public static Map buildDeviceRecord(DeviceCommit commit, SecureUnlockManager signer) {
        return device((byte[]) commit.value, (String) commit.name, signer);
    }

    private static Map device(byte[] id, String name, SecureUnlockManager signer) {
        return map("id", b64(id), "name", name, "kind", "android", "sign_pk", b64((byte[]) signer.aux));
    }

    /** Every item: id, params = index part, trashed = in the trash. */
    public static ArrayList<VaultEntry> listItems(VaultSession session) {
        Map<String, VaultData> vaults = session.vaults;
        Map<String, Map> items = session.items;
        ArrayList<VaultEntry> out = new ArrayList<>();
        for (Map.Entry<String, Map> e : session.index.entrySet()) {
            Map part = e.getValue();
            Map item = items.get(e.getKey());
            VaultData v = item != null ? vaults.get(SafeUtils.stringValue(item, "vault")) : null;
            out.add(new VaultEntry(e.getKey(), SafeUtils.stringValue(part, "name"), part, v != null ? v.name : null, part.get("del") != null));
        }
        return out;
    }

    // --- account ---

    public Map currentAccount() {
        return SafeUtils.asMap(store.get("ts1:account"));
    }

    public String currentEmail() {
        Map a = currentAccount();
        return a != null ? SafeUtils.stringValue(a, "email") : null;
    }

    public String currentAccountId() {
        Map r = record(currentAccount());
        return r != null ? SafeUtils.stringValue(r, "id") : null;
    }

    /** state: unlocked, locked or none; phrase: the account can be opened with a phrase. */
    public Map getStatus() {
        Map a = currentAccount();
        Map r = record(a);
        return map("state", keys != null ? "unlocked" : a != null ? "locked" : "none",
                "phrase", r != null && SafeUtils.stringValue(r, "wrapped_ak") != null && !Boolean.FALSE.equals(r.get("phrase")));
    }

    public KeyValuePair loadKdfParams(String accountId) {
        Map r = record(currentAccount());
        if (r == null || !Objects.equals(accountId, SafeUtils.stringValue(r, "id"))) {
            throw new IllegalStateException("Aucun compte sur cet appareil.");
        }
        return new KeyValuePair(KdfChecks.parseKdfParams(r.get("kdf")), bytes(r, "salt"));
    }

    public AccountKeys requireKeys() {
        AccountKeys k = keys;
        if (k == null) {
            throw new IllegalStateException("Coffre verrouillé.");
        }
        return k;
    }

    public void ensureUnlocked() {
        requireKeys();
    }

    // --- login ---

    /** Pre-login: the KDF parameters and salt of the account, and a challenge kept for login(). */
    public KeyValuePair startLogin(String email) {
        String e = email.trim().toLowerCase(Locale.ROOT);
        Map pre = apiClient.requestMap("POST", "/v1/auth/prelogin", map("email", e), Boolean.FALSE);
        pendingLogin = map("email", e, "challenge", SafeUtils.stringValue(pre, "challenge"));
        pendingSecondLogin = null;
        return new KeyValuePair(KdfChecks.parseKdfParams(pre.get("kdf")), bytes(pre, "salt"));
    }

    /**
     * Proves the phrase's root key to the server for a new device. Returns UnlockDone when the
     * account is stored and unlocked, SecondFactorChallenge(methods, setup, webauthn) when a second factor
     * is asked. The flag is not used: a device is remembered only through the second factor.
     */
    public UnlockResult login(byte[] root, boolean remember) {
        return serverLogin(root, ByteCodec.randomBytes(16), ByteCodec.randomBytes(32), null);
    }

    private UnlockResult serverLogin(byte[] root, byte[] deviceId, byte[] seed, byte[] expectedAk) {
        Map pending = pendingLogin;
        pendingLogin = null;
        if (pending == null) {
            throw new IllegalStateException("Connexion expirée : recommencez.");
        }
        String email = (String) pending.get("email");
        String challenge = (String) pending.get("challenge");
        SecureUnlockManager auth = new SecureUnlockManager(UpdateVerifier.deriveKeyDefault(UpdateVerifier.DEFAULT, root, "ts1/auth", 0, 12));
        byte[] proof = ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/login"), ByteCodec.decodeBase64Url(challenge),
                ByteCodec.lengthPrefixedUtf8(email), deviceId);
        Map body = map("email", email, "challenge", challenge, "sig", b64(auth.signBytes(proof)),
                "device", device(deviceId, deviceName, new SecureUnlockManager(seed)));
        Map grant;
        try {
            grant = apiClient.requestMap("POST", "/v1/auth/login", body, Boolean.FALSE);
        } catch (Exception e) {
            if (!(e instanceof ApiException) || !"second_factor".equals(((ApiException) e).code)) {
                throw e;
            }
            Map details = ((ApiException) e).details != null ? ((ApiException) e).details : map();
            pendingSecondLogin = map("cid", SafeUtils.stringValue(details, "cid"), "device", b64(deviceId), "seed", b64(seed));
            pendingSecret = Arrays.copyOf(root, root.length);
            ArrayList methods = new ArrayList();
            List listed = SafeUtils.listValue(details, "methods");
            for (Object m : listed != null ? listed : Collections.emptyList()) {
                methods.add(String.valueOf(m));
            }
            return new SecondFactorChallenge(methods, SafeUtils.mapValue(details, "setup"), SafeUtils.mapValue(details, "webauthn"));
        }
        finishLogin(grant, root, deviceId, seed, expectedAk);
        return UnlockDone.INSTANCE;
    }

    private void finishLogin(Map grant, byte[] root, byte[] deviceId, byte[] seed, byte[] expectedAk) {
        byte[] ak = AppHelpers.unwrapAccountKey(root, SafeUtils.mapValue(grant, "account"));
        try {
            if (expectedAk != null && !ByteCodec.constantTimeEquals(ak, expectedAk)) {
                throw new SecurityException("La clé du compte a changé : reconnectez-vous.");
            }
            adopt(grant, ak, deviceId, seed, "phrase");
        } finally {
            Arrays.fill(ak, (byte) 0);
        }
    }

    /** TOTP code {method: totp|totp-setup, code, remember}. */
    public void verifySecondFactor(Map answer) {
        secondFactor(answer);
    }

    /** Passkey assertion {method: webauthn, assertion, remember}. */
    public void completeLogin(Map answer) {
        secondFactor(answer);
    }

    // Answers the second factor of a password login, or of a device approval (cid kept on the JoinRequest).
    private void secondFactor(Map answer) {
        JoinRequest request = pendingDeviceRequest;
        boolean approval = request != null && request.cid != null;
        Map login = pendingSecondLogin;
        if (!approval && (login == null || pendingSecret == null)) {
            throw new IllegalStateException("Connexion expirée : recommencez.");
        }
        Map body = new LinkedHashMap(answer);
        body.put("cid", approval ? request.cid : SafeUtils.stringValue(login, "cid"));
        Map grant = apiClient.requestMap("POST", "/v1/auth/second-factor", body, Boolean.FALSE);
        if (approval) {
            approveDevice(grant);
        } else {
            finishLogin(grant, pendingSecret, bytes(login, "device"), bytes(login, "seed"), null);
        }
    }

    /**
     * The new device's side of an approval: checks that the account's identity key signed
     * lp("ts1/approve-sig") ‖ lp(baseUrl) ‖ request id ‖ own agreement key ‖ wrap, then opens the
     * account key from wrap = seal(shared secret, AK, lp("ts1/approve-wrap") ‖ account id ‖
     * request id), as SafeUtils.buildSignedToken makes them.
     */
    public void approveDevice(Map grant) {
        JoinRequest request = pendingDeviceRequest;
        if (request == null || request.approvalHash == null || request.approverPub == null) {
            throw new IllegalStateException("Aucune approbation à confirmer.");
        }
        Map record = SafeUtils.mapValue(grant, "account");
        if (record == null) {
            throw new IllegalStateException("Réponse du serveur incomplète.");
        }
        byte[] wrap = bytes(grant, "wrap");
        byte[] signed = ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/approve-sig"), ByteCodec.lengthPrefixedUtf8(apiClient.baseUrl),
                request.requestId, (byte[]) request.keyPair.publicKey, wrap);
        if (!verify(bytes(record, "identity_pk"), signed, bytes(grant, "sig"))) {
            throw new SecurityException("Approbation signée par une autre clé : connexion refusée.");
        }
        byte[] shared = SafeUtils.deriveSharedSecret(request.keyPair, request.approvalHash, request.approverPub);
        byte[] ak = UpdateVerifier.DEFAULT.decryptBlock(shared, wrap,
                ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/approve-wrap"), bytes(record, "id"), request.requestId), 1024, false);
        try {
            adopt(grant, ak, (byte[]) request.device.value, ((Ed25519PrivateKeyParameters) request.signer.store).getEncoded(), null);
        } finally {
            Arrays.fill(ak, (byte) 0);
            Arrays.fill(shared, (byte) 0);
        }
        pendingDeviceRequest = null;
    }

    /** Signature of this new device over lp("ts1/approve-req") ‖ request id ‖ lp(action) ‖ payload. */
    public String approvalSignature(JoinRequest request, String action, byte[] payload) {
        return b64(request.signer.signBytes(ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/approve-req"), request.requestId,
                ByteCodec.lengthPrefixedUtf8(action), payload)));
    }

    /**
     * Stores a granted session (account record, the device's sign seed and refresh token sealed
     * under the device key, tokens), unlocks it, checks its envelopes and syncs.
     */
    private void adopt(Map grant, byte[] ak, byte[] deviceId, byte[] seed, String via) {
        Map record = SafeUtils.mapValue(grant, "account");
        String email = SafeUtils.stringValue(grant, "email");
        String refresh = SafeUtils.stringValue(grant, "refresh");
        if (record == null || email == null || refresh == null) {
            throw new IllegalStateException("Réponse du serveur incomplète.");
        }
        AccountKeys k = AppHelpers.deriveAccountKeys(ak, record);
        byte[] wrapped = UpdateVerifier.encryptBlockDefault(k.deviceKey, ByteCodec.concat(seed, ByteCodec.toUtf8Bytes(refresh)),
                deviceAad(k.accountId, deviceId), null, 8);
        Map old = record(currentAccount());
        // Another account than the one kept here starts with an empty cache and integrity state.
        if (old == null || !Objects.equals(old.get("id"), record.get("id"))) {
            store.remove("ts1:cache");
            store.remove("ts1:integrity");
            store.remove("ts1:integrity-log");
        }
        lock();
        Map account = map("email", email, "account", record, "device", map("id", b64(deviceId), "wrapped", b64(wrapped)));
        if (via != null) {
            account.put("via", via);
        }
        store.put(account, "ts1:account");
        pendingLogin = null;
        pendingSecondLogin = null;
        if (pendingSecret != null) {
            Arrays.fill(pendingSecret, (byte) 0);
            pendingSecret = null;
        }
        disconnected = false;
        refreshToken = refresh;
        apiClient.storeSession(grant);
        keys = k;
        checkEnvelopes(record);
        decrypt(getCache());
        try {
            syncNow();
        } catch (Exception e) {
            // the cache stays as it is; the next sync retries
        }
    }

    // --- unlock ---

    /**
     * Unlocks with the phrase's root key (the flag is not used); a key that does not open
     * wrapped_ak is a wrong phrase. Always UnlockDone: the server is not asked.
     */
    public UnlockResult unlockWithKey(byte[] root, boolean phrase) {
        Map r = record(currentAccount());
        if (r == null) {
            throw new IllegalStateException("Aucun compte sur cet appareil.");
        }
        byte[] ak;
        try {
            ak = AppHelpers.unwrapAccountKey(root, r);
        } catch (Exception e) {
            throw new IncorrectPhraseException();
        }
        try {
            open(ak);
        } finally {
            Arrays.fill(ak, (byte) 0);
        }
        return UnlockDone.INSTANCE;
    }

    /** Quick unlock with the stored account key; any refusal is a SecurityException. */
    public void unlockWithKey(byte[] ak) {
        try {
            open(ak);
        } catch (SecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new SecurityException("Clé du déverrouillage rapide refusée.", e);
        }
    }

    public void unlockWithPassphrase(String phrase) {
        KeyValuePair kdf = loadKdfParams(currentAccountId());
        byte[] root = KeyDerivation.INSTANCE.deriveKey(phrase, (byte[]) kdf.second, (KdfParams) kdf.first);
        try {
            unlockWithKey(root, true);
        } finally {
            Arrays.fill(root, (byte) 0);
        }
    }

    /**
     * Adopts a phrase changed on another device: logs in again with it (same device) and keeps
     * the result only when it opens the same account key as the quick unlock gave.
     */
    public void unlockAndVerify(String phrase, byte[] ak) {
        Map a = currentAccount();
        if (a == null) {
            throw new IllegalStateException("Aucun compte sur cet appareil.");
        }
        Map device = SafeUtils.mapValue(a, "device");
        byte[] secret = deviceSecret(AppHelpers.deriveAccountKeys(ak, record(a)), device);
        KeyValuePair kdf = startLogin(SafeUtils.stringValue(a, "email"));
        byte[] root = KeyDerivation.INSTANCE.deriveKey(phrase, (byte[]) kdf.second, (KdfParams) kdf.first);
        try {
            if (serverLogin(root, bytes(device, "id"), Arrays.copyOf(secret, 32), ak) instanceof SecondFactorChallenge) {
                throw rethrow(new ApiException(401, "second_factor", "Second facteur demandé : reconnectez-vous avec la phrase."));
            }
        } finally {
            Arrays.fill(root, (byte) 0);
            Arrays.fill(secret, (byte) 0);
        }
    }

    /** True when the server now serves other KDF parameters or salt (phrase changed elsewhere). */
    public Boolean isAccountChanged() {
        Map a = currentAccount();
        Map r = record(a);
        if (r == null) {
            return Boolean.FALSE;
        }
        Map pre = apiClient.requestMap("POST", "/v1/auth/prelogin", map("email", SafeUtils.stringValue(a, "email")), Boolean.FALSE);
        return !Objects.equals(r.get("salt"), pre.get("salt"))
                || !KdfChecks.parseKdfParams(r.get("kdf")).equals(KdfChecks.parseKdfParams(pre.get("kdf")));
    }

    private void open(byte[] ak) {
        Map a = currentAccount();
        Map r = record(a);
        if (r == null) {
            throw new IllegalStateException("Aucun compte sur cet appareil.");
        }
        AccountKeys k = AppHelpers.deriveAccountKeys(ak, r);
        byte[] secret = deviceSecret(k, SafeUtils.mapValue(a, "device"));
        refreshToken = new String(secret, 32, secret.length - 32, StandardCharsets.UTF_8);
        Arrays.fill(secret, (byte) 0);
        keys = k;
        decrypt(getCache());
    }

    // seed(32) ‖ refresh token, sealed under HKDF(AK, "ts1/dev").
    private static byte[] deviceSecret(AccountKeys k, Map device) {
        return UpdateVerifier.DEFAULT.decryptBlock(k.deviceKey, bytes(device, "wrapped"), deviceAad(k.accountId, bytes(device, "id")), 4096, false);
    }

    private static byte[] deviceAad(byte[] accountId, byte[] deviceId) {
        return ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/dev"), accountId, deviceId);
    }

    /** Wipes the keys, the tokens and everything decrypted. */
    public void lock() {
        AccountKeys k = keys;
        keys = null;
        if (k != null) {
            for (byte[] b : new byte[][]{k.accountKey, k.keysKey, k.wrapKey, k.metaKey, k.deviceKey}) {
                Arrays.fill(b, (byte) 0);
            }
        }
        refreshToken = null;
        apiClient.setAccessToken(null);
        apiClient.setTokenExpiry(0L);
        vaults = new LinkedHashMap<>();
        items = new LinkedHashMap<>();
        index = new LinkedHashMap<>();
        meta = null;
    }

    /** New access token from the device's refresh token; a 401 means the device was removed. */
    @Override
    public boolean refresh() {
        String token = refreshToken;
        if (token == null) {
            return false;
        }
        try {
            apiClient.storeSession(apiClient.requestMap("POST", "/v1/auth/refresh", map("refresh", token), Boolean.FALSE));
            return apiClient.getAccessToken() != null;
        } catch (Exception e) {
            if (e instanceof ApiException && ((ApiException) e).status == 401) {
                disconnected = true;
            }
            return false;
        }
    }

    // --- sync ---

    public Map getCache() {
        Map cache = SafeUtils.asMap(store.get("ts1:cache"));
        return cache != null ? cache : map();
    }

    /** Reloads everything from the server. */
    public void syncNow() {
        sync(true);
    }

    /** One round from the cached seq; true when the server had news. */
    public boolean mergeRemote() {
        return sync(false);
    }

    private boolean sync(boolean full) {
        requireKeys();
        Map cache = getCache();
        long since = full ? 0 : orZero(SafeUtils.longValue(cache, "seq"));
        kotlin.Pair result = syncFrom(since);
        // 410: the server does not know the cursor, so everything is fetched again.
        if (((Integer) result.getFirst()) == 410) {
            since = 0;
            result = syncFrom(0);
        }
        Map body = (Map) result.getSecond();
        if (body == null) {
            return false;
        }
        Map record = SafeUtils.mapValue(body, "account");
        Map account = currentAccount();
        if (record != null && account != null && checkEnvelopes(record) && !record.equals(SafeUtils.mapValue(account, "account"))) {
            account.put("account", record);
            store.put(account, "ts1:account");
        }
        Map kept = since == 0 ? null : SafeUtils.mapValue(cache, "items");
        kept = kept != null ? kept : map();
        List served = SafeUtils.listValue(body, "items");
        for (Object o : served != null ? served : Collections.emptyList()) {
            Map item = SafeUtils.asMap(o);
            if (item != null && SafeUtils.stringValue(item, "id") != null) {
                kept.put(SafeUtils.stringValue(item, "id"), item);
            }
        }
        Object vaultDocs = body.get("vaults");
        Object metaDoc = body.get("meta") != null || since == 0 ? body.get("meta") : cache.get("meta");
        Map next = map("seq", SafeUtils.longValue(body, "seq"), "vaults", vaultDocs != null ? vaultDocs : new ArrayList(), "items", kept);
        if (metaDoc != null) {
            next.put("meta", metaDoc);
        }
        store.put(next, "ts1:cache");
        decrypt(next);
        return true;
    }

    private kotlin.Pair syncFrom(long since) {
        try {
            return apiClient.sync(since);
        } catch (ApiException e) {
            throw rethrow(e);
        }
    }

    // Checks the served envelopes against those last accepted; a refusal makes the vault read-only.
    private boolean checkEnvelopes(Map record) {
        AccountKeys k = requireKeys();
        Map account = currentAccount();
        EnvelopeResult result = AppHelpers.reconcileEnvelopes(k.accountKey, k.accountId, record, SafeUtils.asMap(store.get("ts1:integrity")),
                account != null ? SafeUtils.stringValue(account, "via") : null);
        if (result.error == null) {
            integrityAlert = null;
            if (result.seen != null) {
                store.put(result.seen, "ts1:integrity");
            }
            return true;
        }
        integrityAlert = "Le serveur sert un compte modifié (" + result.error + ") : coffre en lecture seule.";
        Object old = store.get("ts1:integrity-log");
        ArrayList log = old instanceof List ? new ArrayList((List) old) : new ArrayList();
        log.add(map("at", System.currentTimeMillis(), "error", result.error));
        while (log.size() > 50) {
            log.remove(0);
        }
        store.put(log, "ts1:integrity-log");
        return false;
    }

    // Opens the cached vaults, item indexes and account meta; unreadable items are counted.
    private void decrypt(Map cache) {
        AccountKeys k = keys;
        if (k == null) {
            return;
        }
        LinkedHashMap<String, VaultData> opened = new LinkedHashMap<>();
        Fault fault = null;
        List docs = SafeUtils.listValue(cache, "vaults");
        for (Object o : docs != null ? docs : Collections.emptyList()) {
            Map doc = SafeUtils.asMap(o);
            try {
                VaultData v = AppHelpers.loadVault(k, doc);
                opened.put(v.id, v);
            } catch (Exception e) {
                fault = new Fault(doc != null ? SafeUtils.stringValue(doc, "id") : null, String.valueOf(e.getMessage()), false);
            }
        }
        LinkedHashMap<String, Map> raw = new LinkedHashMap<>();
        LinkedHashMap<String, Map> parts = new LinkedHashMap<>();
        int unread = 0;
        Map cached = SafeUtils.mapValue(cache, "items");
        for (Object o : cached != null ? cached.values() : Collections.emptyList()) {
            Map item = SafeUtils.asMap(o);
            try {
                parts.put(SafeUtils.stringValue(item, "id"), part(opened, item, true));
                raw.put(SafeUtils.stringValue(item, "id"), item);
            } catch (Exception e) {
                unread++;
            }
        }
        Map opens = null;
        Map m = SafeUtils.mapValue(cache, "meta");
        if (m != null) {
            try {
                opens = VaultItems.INSTANCE.decryptMeta(SafeUtils.stringValue(m, "blob"), k.metaKey, k.accountId,
                        (int) orZero(SafeUtils.longValue(m, "rev")));
            } catch (Exception e) {
                unread++;
            }
        }
        vaults = opened;
        items = raw;
        index = parts;
        meta = opens;
        vaultFault = fault;
        warnings.clear();
        if (unread > 0) {
            warnings.add(unread == 1 ? "1 élément du coffre ne s’ouvre pas." : unread + " éléments du coffre ne s’ouvrent pas.");
        }
    }

    // One sealed part of an item: the index (1) or the secret (2), under the keys of its vault generation.
    private static Map part(Map<String, VaultData> vaults, Map item, boolean indexPart) {
        VaultData v = vaults.get(SafeUtils.stringValue(item, "vault"));
        int gen = (int) orZero(SafeUtils.longValue(item, "gen"));
        SecretPair keys = (SecretPair) v.keys.get(gen);
        byte[] id = bytes(item, "id");
        return indexPart
                ? VaultItems.INSTANCE.decryptItem(keys.indexKey, id, SafeUtils.stringValue(item, "idx"), v.idBytes, gen)
                : VaultItems.INSTANCE.decryptSecretItem(keys.secretKey, id, SafeUtils.stringValue(item, "sec"), v.idBytes, gen);
    }

    // --- items and meta ---

    /** Index and secret parts merged, with id, vault, rev, vaultName and archived; null if unknown. */
    public Map<String, Object> getItem(String id) {
        Map<String, VaultData> opened = vaults;
        Map item = items.get(id);
        Map part = index.get(id);
        if (item == null || part == null) {
            return null;
        }
        LinkedHashMap<String, Object> out = new LinkedHashMap<>(part);
        out.remove("totp"); // the index's flag; the secret part holds the key, if any
        out.putAll(part(opened, item, false));
        VaultData v = opened.get(SafeUtils.stringValue(item, "vault"));
        out.put("id", id);
        out.put("vault", v.id);
        out.put("rev", item.get("rev"));
        out.put("vaultName", v.name);
        out.put("archived", v.archived);
        return out;
    }

    /** Logins, notes… whose URIs match the page or domain, by each URI's rule (VaultItems.uriMatchTypes). */
    public List<VaultEntry> findEntriesForUrl(String url) {
        String target = url.contains("://") ? url : "https://" + url;
        String host = host(target);
        ArrayList<VaultEntry> out = new ArrayList<>();
        for (VaultEntry e : listItems(this)) {
            List uris = SafeUtils.listValue(e.params, "uris");
            for (Object o : host == null || e.trashed || uris == null ? Collections.emptyList() : uris) {
                Map u = SafeUtils.asMap(o);
                if (u != null && matches(SafeUtils.stringValue(u, "u"), SafeUtils.stringValue(u, "m"), target, host)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private static boolean matches(String uri, String mode, String target, String host) {
        if (uri == null || "never".equals(mode)) {
            return false;
        }
        if ("exact".equals(mode)) {
            return uri.equals(target);
        }
        if ("prefix".equals(mode)) {
            return target.startsWith(uri);
        }
        String h = host(uri.contains("://") ? uri : "https://" + uri);
        return h != null && ("domain".equals(mode) ? site(h).equals(site(host)) : h.equals(host));
    }

    private static String host(String url) {
        try {
            String h = new URI(url).getHost();
            return h != null ? h.toLowerCase(Locale.ROOT) : null;
        } catch (Exception e) {
            return null;
        }
    }

    // The registrable domain (public suffix plus one label); without the list, the last two labels.
    private static String site(String host) {
        String[] labels = host.split("\\.");
        int n = labels.length;
        int suffix = 1;
        Set<String> rules = PublicSuffixList.rules;
        for (int i = 0; rules != null && i < n; i++) {
            String tail = String.join(".", Arrays.copyOfRange(labels, i, n));
            if (rules.contains("!" + tail)) {
                suffix = n - i - 1;
                break;
            }
            if (rules.contains(tail) || i + 1 < n && rules.contains("*." + String.join(".", Arrays.copyOfRange(labels, i + 1, n)))) {
                suffix = n - i;
                break;
            }
        }
        return n > suffix ? String.join(".", Arrays.copyOfRange(labels, n - suffix - 1, n)) : host;
    }

    public Catalog getFolders() {
        Map m = meta;
        return FolderTree.buildFolderTree(m != null ? m : map());
    }

    /** The sites never to save, as synced in the account meta. */
    public List listNeverSites() {
        ArrayList out = new ArrayList();
        Map m = meta;
        Map sites = m != null ? SafeUtils.mapValue(m, "neverSites") : null;
        List entries = sites != null ? SafeUtils.listValue(sites, "items") : null;
        for (Object o : entries != null ? entries : out) {
            Map entry = SafeUtils.asMap(o);
            if (entry != null && SafeUtils.stringValue(entry, "k") != null) {
                out.add(SafeUtils.stringValue(entry, "k"));
            }
        }
        return out;
    }

    /** Creates or edits an item (merged by VaultItems.normalizeItem), seals both parts and uploads them. */
    public void upsert(Map<String, Object> item) {
        requireKeys();
        writable();
        Map<String, VaultData> opened = vaults;
        String id = SafeUtils.stringValue(item, "id");
        Map old = id != null ? items.get(id) : null;
        VaultData v = old != null ? opened.get(SafeUtils.stringValue(old, "vault")) : null;
        if (old == null) {
            id = id != null ? id : b64(ByteCodec.randomBytes(16));
            String wanted = SafeUtils.stringValue(item, "vault");
            for (VaultData candidate : opened.values()) {
                if (wanted != null ? candidate.id.equals(wanted) : v == null && !candidate.archived) {
                    v = candidate;
                }
            }
        }
        if (v == null) {
            throw new IllegalStateException("Aucun coffre où enregistrer cet élément.");
        }
        kotlin.Pair parts = VaultItems.INSTANCE.normalizeItem(item, old != null ? index.get(id) : null, old != null ? part(opened, old, false) : null);
        SecretPair keys = (SecretPair) v.keys.get(v.gen);
        byte[] idBytes = ByteCodec.decodeBase64Url(id);
        String idx = seal(keys.indexKey, (Map) parts.getFirst(), itemAad(idBytes, v, 1), 8192);
        String sec = seal(keys.secretKey, (Map) parts.getSecond(), itemAad(idBytes, v, 2), 65536);
        long base = old != null ? orZero(SafeUtils.longValue(old, "rev")) : 0;
        Map done = apiClient.requestMap("PUT", "/v1/items/" + id,
                map("vault", v.id, "gen", (long) v.gen, "base", base, "idx", idx, "sec", sec), Boolean.TRUE);
        Map stored = map("id", id, "vault", v.id, "gen", (long) v.gen, "rev", SafeUtils.longValue(done, "rev"), "idx", idx, "sec", sec);
        Map cache = getCache();
        Map cached = SafeUtils.mapValue(cache, "items");
        cached = cached != null ? cached : map();
        cached.put(id, stored);
        cache.put("items", cached);
        store.put(cache, "ts1:cache");
        LinkedHashMap<String, Map> raw = new LinkedHashMap<>(items);
        raw.put(id, stored);
        LinkedHashMap<String, Map> indexes = new LinkedHashMap<>(index);
        indexes.put(id, (Map) parts.getFirst());
        items = raw;
        index = indexes;
    }

    private static byte[] itemAad(byte[] id, VaultData v, int part) {
        return ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/item"), id, v.idBytes, ByteCodec.encodeU8(part), ByteCodec.encodeU32(v.gen));
    }

    // JSON sealed and padded as VaultItems.encryptMeta does it.
    private static String seal(byte[] key, Map value, byte[] aad, int max) {
        StringBuilder json = new StringBuilder();
        app.safe.support.AppHelpers.appendJsonValue(json, value);
        byte[] plain = ByteCodec.toUtf8Bytes(json.toString());
        int padTo = ((plain.length + 32) / 32) * 32;
        if (padTo > max) {
            throw new IllegalArgumentException("Élément trop gros.");
        }
        return b64(UpdateVerifier.encryptBlockDefault(key, plain, aad, padTo, 0));
    }

    /** Applies edit to a copy of the account meta (folders, never-save sites) and uploads it. */
    public void updateMeta(Function1 edit) {
        AccountKeys k = requireKeys();
        writable();
        Map cache = getCache();
        Map old = SafeUtils.mapValue(cache, "meta");
        long rev = old != null ? orZero(SafeUtils.longValue(old, "rev")) : 0;
        Map m = meta;
        Map next = (Map) edit.invoke(SafeUtils.deepCopyJson(m != null ? m : map()));
        String blob = VaultItems.INSTANCE.encryptMeta(k.metaKey, k.accountId, (int) rev + 1, next);
        Map done = apiClient.requestMap("PUT", "/v1/meta", map("base", rev, "blob", blob), Boolean.TRUE);
        cache.put("meta", map("blob", blob, "rev", SafeUtils.longValue(done, "rev")));
        store.put(cache, "ts1:cache");
        meta = next;
    }

    private void writable() {
        if (integrityAlert != null) {
            throw new IllegalStateException(integrityAlert);
        }
    }

    // --- device requests answered from this phone ---

    /** Open requests of new devices (pending, answered, revealed). */
    public ArrayList listDeviceRequests() {
        requireKeys();
        ArrayList out = new ArrayList();
        List requests = SafeUtils.listValue(apiClient.requestMap("GET", "/v1/auth/device-requests", null, Boolean.TRUE), "requests");
        for (Object o : requests != null ? requests : out) {
            Map q = SafeUtils.asMap(o);
            Map d = q != null ? SafeUtils.mapValue(q, "device") : null;
            if (d != null) {
                out.add(new DeviceRequest(SafeUtils.stringValue(q, "id"), SafeUtils.stringValue(q, "state"),
                        SafeUtils.stringValue(d, "name"), SafeUtils.stringValue(d, "kind"), SafeUtils.stringValue(q, "ip"),
                        orZero(SafeUtils.longValue(q, "at")), orZero(SafeUtils.longValue(q, "expires"))));
            }
        }
        return out;
    }

    /** Refuses a request (codes_differ, user) and forgets it here. */
    public void rejectRequest(String id, String reason) {
        requireKeys();
        deviceRequests.remove(id);
        apiClient.requestMap("POST", "/v1/auth/device-request/" + id + "/deny", map("reason", reason), Boolean.TRUE);
    }

    // --- helpers ---

    private static Map record(Map account) {
        return account != null ? SafeUtils.mapValue(account, "account") : null;
    }

    private static LinkedHashMap map(Object... keysAndValues) {
        LinkedHashMap out = new LinkedHashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    private static String b64(byte[] b) {
        return ByteCodec.encodeBase64Url(b);
    }

    private static byte[] bytes(Map map, String key) {
        String s = SafeUtils.stringValue(map, key);
        if (s == null) {
            throw new IllegalStateException("Champ « " + key + " » absent.");
        }
        return ByteCodec.decodeBase64Url(s);
    }

    private static long orZero(Long value) {
        return value != null ? value : 0L;
    }

    private static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        try {
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
            verifier.update(message, 0, message.length);
            return verifier.verifySignature(signature);
        } catch (Exception e) {
            return false;
        }
    }

    // Rethrows a checked exception (ApiException) without declaring it, as the callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
