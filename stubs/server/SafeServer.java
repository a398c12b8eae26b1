// Stand-in for the app's sync server (DESIGN.md §5): HTTPS on 127.0.0.1, real state kept in a data directory.
package server;

/*
 * Calls the app's code spells out are served as gaps/protocol.md §2.1 says. The calls the missing
 * api.VaultSession needs are designed here, once. JSON bodies; binary values unpadded base64url;
 * "exp" in epoch seconds, every other time in ms. Errors: {"error": code, "message": French text,
 * ...details}; 401 "unauthorized" only for a stale or unknown access token.
 *
 * POST /v1/auth/prelogin {email} -> {kdf:{alg:"argon2id",m,t,p}, salt, challenge}
 *      challenge: 32 B, single use, 5 min. Unknown e-mails get stable made-up kdf and salt.
 * POST /v1/auth/login {email, challenge, sig, device:{id,name,kind,sign_pk}}
 *      sig = Ed25519 by seed HKDF(root,"ts1/auth") over lp("ts1/login") ‖ challenge ‖ lp(email) ‖ device.id(16)
 *      -> GRANT = {access, exp, refresh, email, account:{account record}, device:{id}}
 *      or 401 {error:"second_factor", cid, methods:["totp"?, "webauthn"?], webauthn?} when the account has TOTP
 *      or a passkey and this device (same id and sign_pk) was not remembered; bad proof: 401 bad_login.
 *      webauthn = request options {challenge (32 B, single use, per cid), rpId, timeout, allowCredentials:[{type, id}], userVerification}.
 * POST /v1/auth/second-factor {cid, method:"totp", code, remember} -> GRANT (or the finish body)
 *      or {cid, method:"webauthn", assertion:{id, clientDataJSON, authenticatorData, signature, userHandle}, remember}:
 *      ES256 over authenticatorData ‖ SHA-256(clientDataJSON), type webauthn.get, the cid's challenge, rpIdHash, UP flag.
 *      401 bad_code (5 tries per cid), 401 expired; remember:true skips the second factor for this device later.
 * POST /v1/auth/refresh {refresh} -> {access, exp}; 401 revoked once the device is removed.
 *      (Phrase changed elsewhere vs device removed: compare prelogin's kdf and salt with the stored record.)
 * GET  /v1/auth/device-requests -> {requests:[{id, state, device:{id,name,kind}, ip, at, expires}]}
 *      (states pending, answered, revealed).
 * GET  /v1/sync?since=n -> {seq, full, email, account, vaults:[vault doc], items:[item], meta?:{blob,rev}}
 *      items and meta changed after n (all when n = 0), every vault; 304 when If-None-Match is
 *      the current seq; 410 when n is ahead of the server. item = {id, vault, gen, rev, idx, sec}.
 * PUT  /v1/items/{id} {vault, gen, base, idx, sec} -> {id, rev, seq}; base = the rev the client
 *      edited (0: new item); otherwise 409 conflict {rev}. Deletion is the item's own "del" field.
 * PUT  /v1/meta {base, blob} -> {rev, seq}; rev = base + 1, else 409 conflict {rev}.
 * Formats of what is stored opaque (the server only checks base64url):
 *      item idx = seal(HKDF(VK_gen,"ts1/idx"), index JSON, lp("ts1/item") ‖ itemId ‖ vaultId ‖ u8(1) ‖ u32(gen), padded),
 *      sec the same with "ts1/sec" and u8(2): itemSalt = item id, owner = vault id, epoch = vault key gen.
 *      meta = seal(HKDF(AK,"ts1/meta"), JSON, lp("ts1/meta") ‖ accountId ‖ u32(rev), padded).
 * Device approval: approvalSignature = Ed25519 by the new device's sign key over
 *      lp("ts1/approve-req") ‖ requestId(16) ‖ lp(action) ‖ payload, checked on status, reveal,
 *      cancel and finish; cancel and deny give "refused"; finish -> GRANT + {wrap, sig, approver:{id}}.
 *      The key-agreement key (kex_pk) is X25519.
 * Events (ids are decimal counters per account): hello {seq} last, with the last id, device.added/.revoked {name},
 *      approve {id}, seq <n>, reset {} (sent when Last-Event-ID is unknown), account.export (only
 *      through the host's POST /admin/emit {email, event, data}, which emits any event).
 * Lifetimes: access token --token-ttl s (900), event ticket 30 days, device request 10 min.
 * GET  /.well-known/assetlinks.json -> DIR/assetlinks.json (a web site's Digital Asset Links; --names puts the
 *      site's names in the certificate, for a stand-in of that site on port 443), else 404.
 * GET  /v1/update/android -> the update notice UpdateVerifier.parseNotice reads, for the file served at
 *      GET /v1/update/android.apk (--apk FILE, else empty); "signature" = ECDSA P-256 (raw r‖s, base64)
 *      over "AcmeSafeAndroid|version|versionCode|sha256|expires" by a key made at start.
 */

import com.sun.net.httpserver.*;
import java.io.File;
import java.io.OutputStream;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.SSLContext;

import static server.Crypto.*;
import static server.Json.*;

public final class SafeServer implements HttpHandler {
    static final Object NOT_MODIFIED = new Object();
    static final List<String> OPEN = Arrays.asList("pending", "answered", "revealed");

    final File file;
    final long tokenTtl;
    Map<String, Object> state;
    long stamp;
    final Map<String, String[]> tokens = new HashMap<>();          // access -> email, device id, exp
    final Map<String, Object[]> challenges = new HashMap<>();      // challenge -> email, expiry ms
    final Map<String, Map<String, Object>> pending = new HashMap<>(); // second-factor cid -> login
    byte[] apk = new byte[0];
    Map<String, Object> notice;

    static final class Fail extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Fail(int status, String code, String message, Object... extra) {
            super(message);
            this.status = status;
            body = map("error", code, "message", message);
            body.putAll(map(extra));
        }
    }

    SafeServer(File file, long tokenTtl) {
        this.file = file;
        this.tokenTtl = tokenTtl;
        state = load(file);
        stamp = file.lastModified();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            if (!args[i].startsWith("--")) throw new IllegalArgumentException("option attendue : " + args[i]);
            boolean flag = i + 1 == args.length || args[i + 1].startsWith("--");
            o.put(args[i].substring(2), flag ? "" : args[++i]);
        }
        String cmd = args.length == 0 ? "" : args[0];
        if (cmd.equals("serve")) serve(o);
        else if (cmd.equals("create-account")) Seed.createAccount(o);
        else if (cmd.equals("add-item")) Seed.addItem(o, false);
        else if (cmd.equals("remove-devices")) Seed.addItem(o, true);
        else {
            System.err.println("usage: serve --port N --data DIR --cert-out FILE [--token-ttl S] [--apk FILE] [--names DNS,...]\n"
                    + "       create-account --data DIR --email E --phrase P [--totp BASE32] [--passkey FILE] [--items N] [--kdf m,t,p] [--force]\n"
                    + "       add-item --url https://127.0.0.1:N --cert FILE --email E --phrase P [--totp BASE32] --name N [--user U] [--password P] [--uri U] [--device NAME]\n"
                    + "       remove-devices --url https://127.0.0.1:N --cert FILE --email E --phrase P [--totp BASE32] [--device NAME]");
            System.exit(2);
        }
    }

    static String opt(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("--" + k + " manque");
        return v;
    }

    static void serve(Map<String, String> o) throws Exception {
        File dir = new File(opt(o, "data"));
        dir.mkdirs();
        Object[] tls = tls(o.containsKey("names") ? opt(o, "names").split(",") : new String[0]);
        Files.writeString(new File(opt(o, "cert-out")).toPath(), (String) tls[1]);
        SafeServer s = new SafeServer(new File(dir, "state.json"), Long.parseLong(o.getOrDefault("token-ttl", "900")));
        HttpsServer h = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(opt(o, "port"))), 64);
        h.setHttpsConfigurator(new HttpsConfigurator((SSLContext) tls[0]));
        if (o.containsKey("apk")) s.apk = Files.readAllBytes(Paths.get(o.get("apk")));
        s.notice = notice(s.apk);
        h.createContext("/", s);
        h.setExecutor(Executors.newCachedThreadPool());
        h.start();
        System.out.println("Serveur prêt : https://127.0.0.1:" + h.getAddress().getPort());
    }

    /** Signs the notice with a new P-256 key and prints that key as the app's 72-byte "ECS1" blob. */
    static Map<String, Object> notice(byte[] apk) throws Exception {
        java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("EC");
        g.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"));
        java.security.KeyPair k = g.generateKeyPair();
        java.security.spec.ECPoint w = ((java.security.interfaces.ECPublicKey) k.getPublic()).getW();
        byte[] blob = cat(new byte[] {0x45, 0x43, 0x53, 0x31, 32, 0, 0, 0}, fixed32(w.getAffineX()), fixed32(w.getAffineY()));
        System.out.println("Clé de l’avis de mise à jour (ECS1, base64) : " + Base64.getEncoder().encodeToString(blob));
        String version = "0.2.0", sha = String.format("%064x", new java.math.BigInteger(1, sha256(apk)));
        long code = 3, expires = System.currentTimeMillis() / 1000 + 30 * 86400;
        java.security.Signature sig = java.security.Signature.getInstance("SHA256withECDSAinP1363Format");
        sig.initSign(k.getPrivate());
        sig.update(utf8("AcmeSafeAndroid|" + version + "|" + code + "|" + sha + "|" + expires));
        return map("version", version, "versionCode", code, "url", "https://acme.example/v1/update/android.apk", "sha256", sha,
                "size", (long) apk.length, "expires", expires, "notes", "Corrections et améliorations.",
                "signature", Base64.getEncoder().encodeToString(sig.sign()));
    }

    static byte[] fixed32(java.math.BigInteger v) {
        byte[] b = v.toByteArray(), out = new byte[32];
        int n = Math.min(b.length, 32);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    // --- state ---

    static Map<String, Object> load(File f) {
        try {
            if (f.exists()) return obj(parse(Files.readString(f.toPath())));
        } catch (Exception e) {
            throw new IllegalStateException("état illisible : " + f, e);
        }
        return map("secret", b64(random(32)), "accounts", new LinkedHashMap<>(), "requests", new LinkedHashMap<>());
    }

    static void store(File f, Map<String, Object> st) {
        try {
            File tmp = new File(f.getPath() + ".tmp");
            Files.writeString(tmp.toPath(), write(st));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void save() {
        store(file, state);
        stamp = file.lastModified();
    }

    Map<String, Object> sub(Map<String, Object> m, String k) {
        return obj(m.get(k));
    }

    Map<String, Object> account(String email) {
        return sub(sub(state, "accounts"), email);
    }

    void emit(Map<String, Object> a, String event, Object data) {
        long id = num(a.get("next_event"), 1);
        a.put("next_event", id + 1);
        List<Object> log = list(a.get("events"));
        log.add(map("id", id, "event", event, "data", data instanceof String ? data : write(data)));
        while (log.size() > 500) log.remove(0);
        notifyAll();
    }

    long bump(Map<String, Object> a) {
        long seq = num(a.get("seq"), 0) + 1;
        a.put("seq", seq);
        return seq;
    }

    // --- HTTP ---

    @Override
    public void handle(HttpExchange ex) {
        String m = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            if (m.equals("GET") && path.equals("/v1/update/android.apk")) {
                ex.sendResponseHeaders(200, apk.length == 0 ? -1 : apk.length);
                ex.getResponseBody().write(apk);
                return;
            }
            if (m.equals("GET") && path.equals("/.well-known/assetlinks.json")) {
                File f = new File(file.getParentFile(), "assetlinks.json");
                if (!f.exists()) throw new Fail(404, "not_found", "Aucun fichier assetlinks.json.");
                send(ex, 200, parse(Files.readString(f.toPath())));
                return;
            }
            if (m.equals("GET") && path.equals("/v1/events")) {
                events(ex);
                return;
            }
            byte[] raw = ex.getRequestBody().readNBytes(4 << 20);
            Map<String, Object> body;
            try {
                body = raw.length == 0 ? new LinkedHashMap<>() : obj(parse(new String(raw, "UTF-8")));
            } catch (Exception e) {
                body = null;
            }
            if (body == null) throw new Fail(400, "bad_request", "Objet JSON attendu.");
            Object out;
            synchronized (this) {
                if (file.lastModified() != stamp) {
                    state = load(file);
                    stamp = file.lastModified();
                }
                out = route(ex, m, path, body);
            }
            if (out == NOT_MODIFIED) status = 304;
            send(ex, status, out == NOT_MODIFIED ? null : out);
        } catch (Fail f) {
            send(ex, status = f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, status = 500, map("error", "server", "message", "Erreur du serveur."));
        } finally {
            System.out.println(m + " " + path + " -> " + status);
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, Object body) {
        try {
            byte[] b = body == null ? new byte[0] : utf8(write(body));
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) ex.getResponseBody().write(b);
        } catch (Exception ignored) {
            // the client went away
        }
    }

    Object route(HttpExchange ex, String m, String path, Map<String, Object> b) {
        String[] s = path.split("/");
        String r = m + " " + path;
        if (r.equals("GET /v1/update/android")) return notice;
        if (r.equals("POST /v1/auth/prelogin")) return prelogin(b);
        if (r.equals("POST /v1/auth/login")) return login(b);
        if (r.equals("POST /v1/auth/second-factor")) return secondFactor(b);
        if (r.equals("POST /v1/auth/refresh")) return refresh(b);
        if (r.equals("POST /v1/auth/device-request")) return createRequest(ex, b);
        if (r.equals("POST /admin/emit")) {
            Map<String, Object> a = account(email(b));
            if (a == null) throw new Fail(404, "not_found", "Compte inconnu.");
            emit(a, str(b, "event"), b.getOrDefault("data", "{}"));
            save();
            return map("ok", true);
        }
        if (path.startsWith("/v1/auth/device-request/") && s.length <= 6) {
            String act = s.length == 6 ? s[5] : "";
            if (m.equals("POST") && Arrays.asList("status", "reveal", "cancel", "finish").contains(act)) return newDevice(s[4], act, b);
            String[] who = auth(ex);
            if (m.equals("GET") && act.isEmpty() || m.equals("PUT") && (act.equals("answer") || act.equals("approve"))
                    || m.equals("POST") && act.equals("deny")) {
                return approver(who, s[4], act, b);
            }
        }
        String[] who = auth(ex);
        Map<String, Object> a = account(who[0]);
        Map<String, Object> devices = sub(a, "devices");
        switch (r) {
            case "POST /v1/auth/logout":
                removeDevice(a, who[1]);
                return map("ok", true);
            case "GET /v1/auth/device-requests": {
                List<Object> out = new ArrayList<>();
                for (Object o : sub(state, "requests").values()) {
                    Map<String, Object> q = obj(o);
                    if (q.get("email").equals(who[0]) && OPEN.contains(requestState(q))) {
                        Map<String, Object> d = sub(q, "device");
                        out.add(map("id", q.get("id"), "state", q.get("state"), "device",
                                map("id", d.get("id"), "name", d.get("name"), "kind", d.get("kind")),
                                "ip", q.get("ip"), "at", q.get("at"), "expires", q.get("expires")));
                    }
                }
                return map("requests", out);
            }
            case "GET /v1/devices": {
                List<Object> out = new ArrayList<>();
                for (Object o : devices.values()) {
                    Map<String, Object> d = obj(o);
                    out.add(map("id", d.get("id"), "name", d.get("name"), "kind", d.get("kind"),
                            "last_seen", d.get("last_seen"), "current", d.get("id").equals(who[1])));
                }
                return map("devices", out);
            }
            case "POST /v1/events/ticket": {
                Map<String, Object> d = sub(devices, who[1]);
                String t = b64(random(32));
                long exp = System.currentTimeMillis() / 1000 + 30L * 86400;
                // A renewed ticket leaves the earlier ones valid until their exp (or the device's removal).
                if (d.get("tickets") == null) d.put("tickets", new LinkedHashMap<>());
                sub(d, "tickets").values().removeIf(e -> num(e, 0) < System.currentTimeMillis() / 1000);
                sub(d, "tickets").put(t, exp);
                save();
                return map("ticket", t, "exp", exp);
            }
            case "GET /v1/sync":
                return sync(ex, a);
            case "PUT /v1/meta": {
                Map<String, Object> meta = sub(a, "meta");
                long rev = num(meta.get("rev"), 0);
                if (num(b.get("base"), -1) != rev) throw new Fail(409, "conflict", "Les réglages ont changé sur le serveur.", "rev", rev);
                bytes(b, "blob", -1);
                long seq = bump(a);
                a.put("meta", map("blob", b.get("blob"), "rev", rev + 1, "seq", seq));
                emit(a, "seq", String.valueOf(seq));
                save();
                return map("rev", rev + 1, "seq", seq);
            }
            default:
        }
        if (m.equals("DELETE") && s.length == 4 && path.startsWith("/v1/devices/")) {
            if (s[3].equals(who[1])) throw new Fail(400, "current_device", "Utilisez « Se déconnecter » pour cet appareil.");
            if (!devices.containsKey(s[3])) throw new Fail(404, "not_found", "Appareil inconnu.");
            removeDevice(a, s[3]);
            return map("ok", true);
        }
        if (m.equals("PUT") && s.length == 4 && path.startsWith("/v1/items/")) return putItem(a, s[3], b);
        throw new Fail(404, "not_found", "Appel inconnu : " + r);
    }

    // --- field checks ---

    static String str(Map<String, Object> b, String k) {
        Object v = b.get(k);
        if (!(v instanceof String) || ((String) v).isEmpty()) throw new Fail(400, "bad_request", "Champ « " + k + " » manquant.");
        return (String) v;
    }

    static byte[] bytes(Map<String, Object> b, String k, int len) {
        byte[] v;
        try {
            v = unb64(str(b, k));
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "bad_request", "Champ « " + k + " » : base64url attendu.");
        }
        if (len >= 0 && v.length != len) throw new Fail(400, "bad_request", "Champ « " + k + " » : " + len + " octets attendus.");
        return v;
    }

    static String email(Map<String, Object> b) {
        return str(b, "email").trim().toLowerCase(Locale.ROOT);
    }

    static Map<String, Object> deviceRecord(Map<String, Object> b) {
        Map<String, Object> d = obj(b.get("device"));
        if (d == null) throw new Fail(400, "bad_request", "Champ « device » manquant.");
        bytes(d, "id", 16);
        if (d.get("sign_pk") != null) bytes(d, "sign_pk", 32);
        Object name = d.get("name");
        return map("id", d.get("id"), "name", name instanceof String ? name : "Appareil",
                "kind", d.get("kind") instanceof String ? d.get("kind") : "", "sign_pk", d.get("sign_pk"));
    }

    /** Bearer access token -> {email, device id}; 401 unauthorized when stale, unknown or revoked. */
    String[] auth(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String[] t = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7)) : null;
        Map<String, Object> a = t == null ? null : account(t[0]);
        Map<String, Object> d = a == null ? null : sub(sub(a, "devices"), t[1]);
        if (d == null || Long.parseLong(t[2]) < System.currentTimeMillis() / 1000) {
            throw new Fail(401, "unauthorized", "Session expirée.");
        }
        d.put("last_seen", System.currentTimeMillis());
        return t;
    }

    // --- login ---

    Object prelogin(Map<String, Object> b) {
        String email = email(b);
        Map<String, Object> a = account(email);
        Object kdf, salt;
        if (a != null) {
            kdf = sub(a, "record").get("kdf");
            salt = sub(a, "record").get("salt");
        } else {
            kdf = map("alg", "argon2id", "m", 47104L, "t", 3L, "p", 1L);
            byte[] mac = hmac("HmacSHA256", unb64(state.get("secret")), utf8(email));
            salt = b64(Arrays.copyOf(mac, 16));
        }
        long now = System.currentTimeMillis();
        challenges.values().removeIf(c -> (long) c[1] < now);
        String ch = b64(random(32));
        challenges.put(ch, new Object[]{email, now + 300_000});
        return map("kdf", kdf, "salt", salt, "challenge", ch);
    }

    Object login(Map<String, Object> b) {
        String email = email(b);
        Object[] c = challenges.remove(str(b, "challenge"));
        if (c == null || !c[0].equals(email) || (long) c[1] < System.currentTimeMillis()) {
            throw new Fail(401, "bad_login", "Connexion expirée : recommencez.");
        }
        Map<String, Object> dev = deviceRecord(b);
        Map<String, Object> a = account(email);
        byte[] msg = cat(lp("ts1/login"), bytes(b, "challenge", 32), lp(email), unb64(dev.get("id")));
        if (a == null || !edVerify(unb64(sub(a, "record").get("auth_pk")), msg, bytes(b, "sig", 64))) {
            throw new Fail(401, "bad_login", "Adresse ou phrase incorrecte.");
        }
        return grantOrChallenge(a, dev, new LinkedHashMap<>(), null);
    }

    Map<String, Object> grantOrChallenge(Map<String, Object> a, Map<String, Object> dev, Map<String, Object> extra, String request) {
        Map<String, Object> pk = obj(a.get("passkey"));
        if (a.get("totp") != null || pk != null) {
            Map<String, Object> old = sub(sub(a, "devices"), (String) dev.get("id"));
            if (old == null || !Boolean.TRUE.equals(old.get("trusted")) || !Objects.equals(old.get("sign_pk"), dev.get("sign_pk"))) {
                String cid = b64(random(16)), challenge = b64(random(32));
                pending.put(cid, map("email", a.get("email"), "device", dev, "extra", extra, "request", request,
                        "tries", 0L, "exp", System.currentTimeMillis() + 600_000, "challenge", challenge));
                List<String> methods = new ArrayList<>();
                if (a.get("totp") != null) methods.add("totp");
                if (pk != null) methods.add("webauthn");
                throw new Fail(401, "second_factor", "Code du second facteur requis.", "cid", cid, "methods", methods,
                        "webauthn", pk == null ? null : map("challenge", challenge, "rpId", pk.get("rp"), "timeout", 60000L,
                                "allowCredentials", List.of(map("type", "public-key", "id", pk.get("id"))), "userVerification", "required"));
            }
        }
        return grant(a, dev, false, extra);
    }

    Map<String, Object> grant(Map<String, Object> a, Map<String, Object> dev, boolean remember, Map<String, Object> extra) {
        Map<String, Object> devices = sub(a, "devices");
        String id = (String) dev.get("id");
        Map<String, Object> d = sub(devices, id);
        boolean added = d == null;
        if (added) devices.put(id, d = map("id", id, "created", System.currentTimeMillis()));
        d.put("name", dev.get("name"));
        d.put("kind", dev.get("kind"));
        d.put("sign_pk", dev.get("sign_pk"));
        d.put("last_seen", System.currentTimeMillis());
        String refresh = b64(random(32));
        d.put("refresh", refresh);
        if (remember) d.put("trusted", true);
        if (added) emit(a, "device.added", map("name", dev.get("name")));
        save();
        Map<String, Object> g = issue((String) a.get("email"), id);
        g.putAll(map("refresh", refresh, "email", a.get("email"), "account", a.get("record"), "device", map("id", id)));
        g.putAll(extra);
        return g;
    }

    Map<String, Object> issue(String email, String device) {
        String t = b64(random(32));
        long exp = System.currentTimeMillis() / 1000 + tokenTtl;
        tokens.put(t, new String[]{email, device, String.valueOf(exp)});
        return map("access", t, "exp", exp);
    }

    Object secondFactor(Map<String, Object> b) {
        String cid = str(b, "cid");
        Map<String, Object> p = pending.get(cid);
        if (p == null || num(p.get("exp"), 0) < System.currentTimeMillis()) {
            pending.remove(cid);
            throw new Fail(401, "expired", "Connexion expirée : recommencez.");
        }
        Map<String, Object> a = account((String) p.get("email"));
        boolean ok = false;
        if ("webauthn".equals(b.get("method")) && a.get("passkey") != null) {
            ok = assertion(obj(a.get("passkey")), (String) p.get("challenge"), obj(b.get("assertion")));
        } else if ("totp".equals(b.get("method")) && a.get("totp") != null) {
            String code = str(b, "code");
            long step = System.currentTimeMillis() / 30_000;
            for (long i = step - 1; i <= step + 1; i++) ok |= totp((String) a.get("totp"), i).equals(code);
        } else {
            throw new Fail(400, "bad_method", "Méthode de second facteur non prise en charge.");
        }
        if (!ok) {
            long tries = num(p.get("tries"), 0) + 1;
            p.put("tries", tries);
            if (tries >= 5) pending.remove(cid);
            String bad = "webauthn".equals(b.get("method")) ? "Passkey refusée." : "Code incorrect.";
            throw new Fail(401, "bad_code", tries >= 5 ? bad + " Recommencez la connexion." : bad);
        }
        pending.remove(cid);
        Map<String, Object> q = p.get("request") == null ? null : sub(sub(state, "requests"), (String) p.get("request"));
        if (q != null) {
            if (Boolean.TRUE.equals(q.get("finished")) || !"approved".equals(requestState(q))) throw new Fail(409, "bad_state", "Connexion non approuvée.");
            q.put("finished", true);
        }
        return grant(a, obj(p.get("device")), Boolean.TRUE.equals(b.get("remember")), obj(p.get("extra")));
    }

    Object refresh(Map<String, Object> b) {
        String r = str(b, "refresh");
        for (Object o : sub(state, "accounts").values()) {
            for (Object dv : sub(obj(o), "devices").values()) {
                Map<String, Object> d = obj(dv);
                if (r.equals(d.get("refresh"))) return issue((String) obj(o).get("email"), (String) d.get("id"));
            }
        }
        throw new Fail(401, "revoked", "Cet appareil n’est plus connecté au compte.");
    }

    void removeDevice(Map<String, Object> a, String id) {
        Map<String, Object> d = obj(sub(a, "devices").remove(id));
        tokens.values().removeIf(t -> t[1].equals(id));
        if (d != null) emit(a, "device.revoked", map("name", d.get("name")));
        save();
    }

    // --- device approval ---

    Object createRequest(HttpExchange ex, Map<String, Object> b) {
        String email = email(b);
        bytes(b, "commit", 32);
        Map<String, Object> dev = deviceRecord(b);
        bytes(dev, "sign_pk", 32);
        long now = System.currentTimeMillis();
        Map<String, Object> requests = sub(state, "requests");
        requests.values().removeIf(o -> num(obj(o).get("expires"), 0) < now - 3_600_000);
        String id = b64(random(16));
        requests.put(id, map("id", id, "email", email, "commit", b.get("commit"), "device", dev,
                "ip", ex.getRemoteAddress().getAddress().getHostAddress(), "at", now, "expires", now + 600_000, "state", "pending"));
        Map<String, Object> a = account(email);
        if (a != null) emit(a, "approve", map("id", id));
        save();
        return map("id", id, "expires", now + 600_000);
    }

    String requestState(Map<String, Object> q) {
        String st = (String) q.get("state");
        boolean live = OPEN.contains(st) || st.equals("approved") && !Boolean.TRUE.equals(q.get("finished"));
        if (live && num(q.get("expires"), 0) < System.currentTimeMillis()) q.put("state", st = "expired");
        return st;
    }

    Map<String, Object> request(String id) {
        Map<String, Object> q = sub(sub(state, "requests"), id);
        if (q == null) throw new Fail(404, "not_found", "Demande inconnue.");
        return q;
    }

    Object newDevice(String id, String act, Map<String, Object> b) {
        Map<String, Object> q = request(id);
        byte[] payload = act.equals("reveal") ? cat(bytes(b, "pub", 32), bytes(b, "nonce", 32)) : new byte[0];
        byte[] msg = cat(lp("ts1/approve-req"), unb64(id), lp(act), payload);
        if (!edVerify(unb64(sub(q, "device").get("sign_pk")), msg, bytes(b, "sig", 64))) {
            throw new Fail(403, "bad_sig", "Signature de l’appareil invalide.");
        }
        String st = requestState(q);
        switch (act) {
            case "status": {
                Map<String, Object> out = map("state", st);
                if (q.get("answer") != null) out.put("answer", q.get("answer"));
                return out;
            }
            case "reveal":
                if (!st.equals("answered")) throw new Fail(409, "bad_state", "La demande n’attend pas cette étape.");
                q.put("reveal", map("pub", b.get("pub"), "nonce", b.get("nonce")));
                q.put("state", "revealed");
                break;
            case "cancel":
                if (OPEN.contains(st)) {
                    q.put("state", "refused");
                    q.put("reason", "cancelled");
                }
                break;
            default: { // finish
                if (!st.equals("approved") || Boolean.TRUE.equals(q.get("finished"))) throw new Fail(409, "bad_state", "Connexion non approuvée.");
                Map<String, Object> a = account((String) q.get("email"));
                Map<String, Object> ap = sub(q, "approval");
                Map<String, Object> extra = map("wrap", ap.get("wrap"), "sig", ap.get("sig"),
                        "approver", map("id", sub(sub(q, "answer"), "approver").get("id")));
                Map<String, Object> g = grantOrChallenge(a, sub(q, "device"), extra, id);
                q.put("finished", true);
                save();
                return g;
            }
        }
        save();
        return map("state", q.get("state"));
    }

    Object approver(String[] who, String id, String act, Map<String, Object> b) {
        Map<String, Object> q = request(id);
        if (!q.get("email").equals(who[0])) throw new Fail(404, "not_found", "Demande inconnue.");
        String st = requestState(q);
        switch (act) {
            case "": {
                Map<String, Object> out = map("id", id, "state", st, "commit", q.get("commit"), "device", q.get("device"),
                        "ip", q.get("ip"), "at", q.get("at"), "expires", q.get("expires"));
                if (q.get("reveal") != null) out.put("reveal", q.get("reveal"));
                return out;
            }
            case "answer":
                if (!st.equals("pending")) throw new Fail(409, "bad_state", "Cette demande n’est plus en attente.");
                bytes(b, "pub", 32);
                bytes(b, "nonce", 32);
                q.put("answer", map("approver", map("id", who[1]), "pub", b.get("pub"), "nonce", b.get("nonce")));
                q.put("state", "answered");
                break;
            case "deny":
                if (OPEN.contains(st)) {
                    q.put("state", "refused");
                    q.put("reason", b.get("reason") instanceof String ? b.get("reason") : "user");
                }
                break;
            default: // approve
                if (!st.equals("revealed")) throw new Fail(409, "bad_state", "Le nouvel appareil n’a pas encore révélé sa clé.");
                if (!who[1].equals(sub(sub(q, "answer"), "approver").get("id"))) throw new Fail(403, "not_approver", "Un autre appareil traite cette demande.");
                bytes(b, "wrap", -1);
                bytes(b, "sig", -1);
                q.put("approval", map("wrap", b.get("wrap"), "sig", b.get("sig")));
                q.put("state", "approved");
        }
        save();
        return map("state", q.get("state"));
    }

    // --- vault data ---

    Object sync(HttpExchange ex, Map<String, Object> a) {
        long seq = num(a.get("seq"), 0), since;
        String query = ex.getRequestURI().getQuery();
        try {
            since = query != null && query.startsWith("since=") ? Long.parseLong(query.substring(6)) : 0;
        } catch (NumberFormatException e) {
            throw new Fail(400, "bad_request", "Curseur illisible.");
        }
        if (since > seq) throw new Fail(410, "cursor", "Curseur inconnu : resynchronisation complète.");
        if (("\"" + seq + "\"").equals(ex.getRequestHeaders().getFirst("If-None-Match"))) return NOT_MODIFIED;
        List<Object> items = new ArrayList<>(), vaults = new ArrayList<>();
        for (Object o : sub(a, "items").values()) {
            Map<String, Object> it = new LinkedHashMap<>(obj(o));
            if (num(it.remove("seq"), 0) > since) items.add(it);
        }
        for (Object o : list(a.get("vaults"))) {
            Map<String, Object> v = new LinkedHashMap<>(obj(o));
            v.remove("seq");
            vaults.add(v);
        }
        Map<String, Object> out = map("seq", seq, "full", since == 0, "email", a.get("email"), "account", a.get("record"),
                "vaults", vaults, "items", items);
        Map<String, Object> meta = sub(a, "meta");
        if (meta != null && num(meta.get("seq"), 0) > since) out.put("meta", map("blob", meta.get("blob"), "rev", meta.get("rev")));
        return out;
    }

    Object putItem(Map<String, Object> a, String id, Map<String, Object> b) {
        try {
            if (unb64(id).length != 16) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "bad_request", "Identifiant d’élément de 16 octets attendu.");
        }
        String vault = str(b, "vault");
        Map<String, Object> v = null;
        for (Object o : list(a.get("vaults"))) if (vault.equals(obj(o).get("id"))) v = obj(o);
        if (v == null) throw new Fail(404, "not_found", "Coffre inconnu.");
        long gen = num(b.get("gen"), 0);
        if (gen < 1 || gen > num(v.get("gen"), 1)) throw new Fail(400, "bad_request", "Génération de clé inconnue.");
        if (bytes(b, "idx", -1).length > 8192 + 38 || bytes(b, "sec", -1).length > 65536 + 38) throw new Fail(413, "too_large", "Élément trop gros.");
        Map<String, Object> items = sub(a, "items");
        long rev = items.containsKey(id) ? num(sub(items, id).get("rev"), 0) : 0;
        if (num(b.get("base"), -1) != rev) throw new Fail(409, "conflict", "L’élément a changé sur le serveur.", "rev", rev);
        long seq = bump(a);
        items.put(id, map("id", id, "vault", vault, "gen", gen, "rev", rev + 1, "idx", b.get("idx"), "sec", b.get("sec"), "seq", seq));
        emit(a, "seq", String.valueOf(seq));
        save();
        return map("id", id, "rev", rev + 1, "seq", seq);
    }

    // --- event stream ---

    void events(HttpExchange ex) throws Exception {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String ticket = h != null && h.startsWith("Bearer ") ? h.substring(7) : "";
        String q = ex.getRequestURI().getQuery();
        int hb = 30;
        try {
            if (q != null && q.startsWith("hb=")) hb = Math.max(5, Math.min(300, Integer.parseInt(q.substring(3))));
        } catch (NumberFormatException ignored) {
            // default heartbeat
        }
        long last;
        try {
            last = Long.parseLong(Objects.requireNonNullElse(ex.getRequestHeaders().getFirst("Last-Event-ID"), "-1").trim());
        } catch (NumberFormatException e) {
            last = -2;
        }
        String email;
        boolean reset = false;
        long seq;
        synchronized (this) {
            email = ticketOwner(ticket);
            if (email == null) throw new Fail(401, "unauthorized", "Ticket d’événements refusé.");
            Map<String, Object> a = account(email);
            long next = num(a.get("next_event"), 1);
            List<Object> log = list(a.get("events"));
            long first = log.isEmpty() ? next : num(obj(log.get(0)).get("id"), next);
            if (last == -1) {
                last = next - 1;
            } else if (last < first - 1 || last >= next) {
                reset = true;
                last = next - 1;
            }
            seq = num(a.get("seq"), 0);
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        List<Map<String, Object>> batch = after(email, last);
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> e : batch) frame(sb, e);
        if (reset) sb.append("event: reset\ndata: {}\n\n");
        if (!batch.isEmpty()) last = num(batch.get(batch.size() - 1).get("id"), last);
        // hello carries the last event's id, so a client that connects now and then catches up later misses nothing.
        sb.append("id: ").append(last).append("\nevent: hello\ndata: {\"seq\":").append(seq).append("}\n\n");
        try {
            while (true) {
                out.write(utf8(sb.toString()));
                out.flush();
                sb.setLength(0);
                synchronized (this) {
                    batch = after(email, last);
                    if (batch.isEmpty()) {
                        wait(hb * 1000L);
                        batch = after(email, last);
                    }
                    if (!email.equals(ticketOwner(ticket))) break;
                }
                if (batch.isEmpty()) sb.append(":\n");
                for (Map<String, Object> e : batch) frame(sb, e);
                if (!batch.isEmpty()) last = num(batch.get(batch.size() - 1).get("id"), last);
            }
        } catch (java.io.IOException gone) {
            // the client disconnected
        } finally {
            ex.close();
        }
    }

    static void frame(StringBuilder sb, Map<String, Object> e) {
        sb.append("id: ").append(e.get("id")).append("\nevent: ").append(e.get("event")).append("\ndata: ").append(e.get("data")).append("\n\n");
    }

    synchronized List<Map<String, Object>> after(String email, long last) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> a = account(email);
        if (a != null) for (Object o : list(a.get("events"))) if (num(obj(o).get("id"), 0) > last) out.add(obj(o));
        return out;
    }

    String ticketOwner(String ticket) {
        long now = System.currentTimeMillis() / 1000;
        for (Object ao : sub(state, "accounts").values()) {
            Map<String, Object> a = obj(ao);
            for (Object o : sub(a, "devices").values()) {
                Map<String, Object> d = obj(o);
                if (d.get("tickets") != null && num(sub(d, "tickets").get(ticket), 0) >= now) return (String) a.get("email");
            }
        }
        return null;
    }

    /** A WebAuthn ES256 assertion {id, clientDataJSON, authenticatorData, signature} of the account's passkey for the challenge. */
    static boolean assertion(Map<String, Object> pk, String challenge, Map<String, Object> as) {
        if (as == null) throw new Fail(400, "bad_request", "Champ « assertion » manquant.");
        byte[] cd = bytes(as, "clientDataJSON", -1), ad = bytes(as, "authenticatorData", -1), sig = bytes(as, "signature", -1);
        try {
            Map<String, Object> client = obj(parse(new String(cd, java.nio.charset.StandardCharsets.UTF_8)));
            if (!pk.get("id").equals(as.get("id")) || client == null || !"webauthn.get".equals(client.get("type"))
                    || !challenge.equals(client.get("challenge")) || ad.length < 37 || (ad[32] & 1) == 0
                    || !Arrays.equals(Arrays.copyOf(ad, 32), sha256(utf8((String) pk.get("rp"))))) {
                return false;
            }
            java.security.Signature v = java.security.Signature.getInstance("SHA256withECDSA");
            v.initVerify(java.security.KeyFactory.getInstance("EC").generatePublic(new java.security.spec.X509EncodedKeySpec(unb64(pk.get("pk")))));
            v.update(cat(ad, sha256(cd)));
            return v.verify(sig);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
