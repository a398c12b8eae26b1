// Stand-in for the app's sync server: creates accounts in the formats the app decrypts, and adds an item or removes devices as a second client would.
package server;

import java.io.*;
import java.net.URL;
import java.security.*;
import java.security.cert.*;
import java.util.*;
import javax.net.ssl.*;

import static server.Crypto.*;
import static server.Json.*;
import static server.SafeServer.opt;

final class Seed {
    static void createAccount(Map<String, String> o) {
        File file = new File(opt(o, "data"), "state.json");
        file.getParentFile().mkdirs();
        Map<String, Object> st = SafeServer.load(file);
        String email = opt(o, "email").trim().toLowerCase(Locale.ROOT);
        String phrase = opt(o, "phrase");
        Map<String, Object> accounts = obj(st.get("accounts"));
        if (accounts.containsKey(email) && !o.containsKey("force")) throw new IllegalStateException("le compte existe (--force pour le remplacer)");
        String[] k = o.getOrDefault("kdf", "47104,3,1").split(",");
        int m = Integer.parseInt(k[0]), t = Integer.parseInt(k[1]), p = Integer.parseInt(k[2]);
        if (m < 47104 || m > 262144 || t < 3 || t > 10 || p < 1 || p > 8) throw new IllegalArgumentException("kdf hors des bornes de l'app");
        String totp = o.get("totp");
        if (totp != null) totp(totp, 0);
        long now = System.currentTimeMillis();

        byte[] accountId = random(16), salt = random(16), ak = random(32), idSeed = random(32), kexPriv = random(32);
        byte[] root = argon2(phrase, salt, m, t, p);
        byte[] authPk = edPub(hkdf(root, "ts1/auth"));
        byte[] kdf = kdfBytes(m, t, p, salt);
        byte[] wrapped = seal(hkdf(root, "ts1/kek"), ak, cat(lp("ts1/ak"), accountId, kdf), false);
        byte[] keysBlob = seal(hkdf(ak, "ts1/keys"), cat(idSeed, kexPriv), cat(lp("ts1/keys"), accountId), false);
        byte[] kexPk = xPub(kexPriv);
        String h = b64(sha256(cat(lp("ts1/env-h"), lp("phrase"), kdf, authPk, wrapped)));
        Map<String, Object> list = map("v", 1L, "epoch", 1L, "ak_gen", 1L, "env", List.of(map("k", "phrase", "at", now, "h", h)));
        byte[] manifest = seal(hkdf(ak, "ts1/env"), utf8(write(list)), cat(lp("ts1/env-list"), accountId, u32(1), u32(1)), true);
        Map<String, Object> record = map("id", b64(accountId), "keys_blob", b64(keysBlob), "identity_pk", b64(edPub(idSeed)),
                "kex_pk", b64(kexPk), "kex_sig", b64(edSign(idSeed, cat(lp("ts1/kex"), accountId, kexPk))),
                "wrapped_ak", b64(wrapped), "kdf", map("alg", "argon2id", "m", (long) m, "t", (long) t, "p", (long) p),
                "salt", b64(salt), "auth_pk", b64(authPk), "phrase", true, "ak_gen", 1L,
                "envelopes", map("epoch", 1L, "manifest", b64(manifest), "passkeys", new ArrayList<>()));

        byte[] vaultId = random(16), vk = random(32), folder = random(16);
        byte[] vmeta = seal(hkdf(vk, "ts1/vmeta"), utf8(write(map("name", "Personnel", "archive", false))),
                cat(lp("ts1/vmeta"), vaultId, u32(1)), true);
        Map<String, Object> vault = map("id", b64(vaultId), "gen", 1L,
                "keys", List.of(map("gen", 1L, "wrap", b64(seal(hkdf(ak, "ts1/vk"), vk, cat(lp("ts1/vk"), vaultId, u32(1), accountId), false)))),
                "back", new ArrayList<>(), "meta", map("blob", b64(vmeta), "rev", 1L), "seq", 1L);
        Map<String, Object> meta = map("folders", List.of(map("id", b64(folder), "name", "Travail")),
                "neverSites", map("items", new ArrayList<>(), "del", new LinkedHashMap<>()));
        byte[] metaBlob = seal(hkdf(ak, "ts1/meta"), utf8(write(meta)), cat(lp("ts1/meta"), accountId, u32(1)), true);

        Map<String, Object> items = new LinkedHashMap<>();
        int n = Integer.parseInt(o.getOrDefault("items", "5"));
        for (int i = 0; i < n; i++) {
            Map<String, Object>[] parts = sample(i, b64(folder), now);
            Map<String, Object> it = item(vk, vaultId, 1, random(16), parts[0], parts[1]);
            it.put("rev", 1L);
            it.put("seq", 1L);
            items.put((String) it.get("id"), it);
        }
        Map<String, Object> a = map("email", email, "record", record, "seq", 1L, "meta", map("blob", b64(metaBlob), "rev", 1L, "seq", 1L),
                "vaults", new ArrayList<>(List.of(vault)), "items", items, "devices", new LinkedHashMap<>(),
                "events", new ArrayList<>(), "next_event", 1L);
        if (totp != null) a.put("totp", totp);
        if (o.get("passkey") != null) a.put("passkey", passkey(new File(o.get("passkey")), accountId));
        accounts.put(email, a);
        SafeServer.store(file, st);
        System.out.println("Compte " + email + " créé : id " + b64(accountId) + ", coffre " + b64(vaultId) + ", " + n + " éléments"
                + (totp != null ? ", TOTP" : "") + (o.get("passkey") != null ? ", passkey" : ""));
    }

    /** A P-256 passkey for rp 127.0.0.1: the device's part {rpId, id, key (PKCS#8), userHandle} goes to file, the server's is returned. */
    static Map<String, Object> passkey(File file, byte[] userHandle) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"));
            KeyPair k = g.generateKeyPair();
            String id = b64(random(16));
            java.nio.file.Files.writeString(file.toPath(), write(map("rpId", "127.0.0.1", "id", id,
                    "key", b64(k.getPrivate().getEncoded()), "userHandle", b64(userHandle))));
            return map("id", id, "pk", b64(k.getPublic().getEncoded()), "rp", "127.0.0.1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Both sealed parts of an item: index under HKDF(VK,"ts1/idx"), secret under HKDF(VK,"ts1/sec"). */
    static Map<String, Object> item(byte[] vk, byte[] vaultId, int gen, byte[] id, Map<String, Object> index, Map<String, Object> secret) {
        byte[] aad = cat(lp("ts1/item"), id, vaultId);
        return map("id", b64(id), "vault", b64(vaultId), "gen", (long) gen,
                "idx", b64(seal(hkdf(vk, "ts1/idx"), utf8(write(index)), cat(aad, new byte[]{1}, u32(gen)), true)),
                "sec", b64(seal(hkdf(vk, "ts1/sec"), utf8(write(secret)), cat(aad, new byte[]{2}, u32(gen)), true)));
    }

    /** Sample items cycling through login, login with TOTP, note, card and identity (as VaultItems.normalizeItem leaves them). */
    @SuppressWarnings("unchecked")
    static Map<String, Object>[] sample(int i, String folder, long now) {
        String n = i < 5 ? "" : " " + (i / 5 + 1);
        Map<String, Object>[] xy = new Map[][]{
            {map("t", "login", "name", "Exemple" + n, "uris", List.of(map("u", "https://exemple.fr", "m", "host")),
                "user", "alice@exemple.fr", "f", folder, "pwAt", now), map("p", "correct horse battery staple", "notes", "Compte principal.")},
            {map("t", "login", "name", "Forum" + n, "uris", List.of(map("u", "https://forum.exemple.org/login", "m", "domain")),
                "user", "alice", "fav", true, "pwAt", now),
                map("p", "Motdepasse-42!", "totp", "otpauth://totp/Forum:alice?secret=JBSWY3DPEHPK3PXP&issuer=Forum")},
            {map("t", "note", "name", "Digicode" + n), map("notes", "Bâtiment B : 4512A")},
            {map("t", "card", "name", "Carte Visa" + n, "cb", "Visa", "l4", "1111", "exp", "2029-03"),
                map("card", map("holder", "Alice Martin", "number", "4111111111111111", "expM", "03", "expY", "2029", "code", "123"))},
            {map("t", "identity", "name", "Identité" + n, "exp", "2031-05"), map("identity", map("first", "Alice", "last", "Martin",
                "email", "alice@exemple.fr", "phone", "+33 6 12 34 56 78", "city", "Lyon", "country", "FR", "docExp", "2031-05-17"))}}[i % 5];
        Map<String, Object> index = map("v", 1L);
        index.putAll(xy[0]);
        index.putAll(map("totp", xy[1].containsKey("totp"), "c", now, "m", now));
        return new Map[]{index, xy[1]};
    }

    // --- a second client: logs in through the API and uploads one login item ---

    /** Logs in as a second client; adds an item, or with remove removes every other device of the account. */
    static void addItem(Map<String, String> o, boolean remove) throws Exception {
        String url = opt(o, "url"), email = opt(o, "email").trim().toLowerCase(Locale.ROOT);
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null, null);
        ks.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(new FileInputStream(opt(o, "cert"))));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);

        Map<String, Object> pre = call(ctx, url, "POST", "/v1/auth/prelogin", map("email", email), null);
        Map<String, Object> kdf = obj(pre.get("kdf"));
        int m = (int) num(kdf.get("m"), 0), t = (int) num(kdf.get("t"), 0), p = (int) num(kdf.get("p"), 0);
        byte[] salt = unb64(pre.get("salt"));
        byte[] root = argon2(opt(o, "phrase"), salt, m, t, p);
        String device = o.getOrDefault("device", "Outil add-item");
        byte[] devId = java.util.Arrays.copyOf(sha256(utf8("add-item " + email + " " + device)), 16);
        byte[] challenge = unb64(pre.get("challenge"));
        byte[] sig = edSign(hkdf(root, "ts1/auth"), cat(lp("ts1/login"), challenge, lp(email), devId));
        Map<String, Object> dev = map("id", b64(devId), "name", device, "kind", "cli", "sign_pk", b64(edPub(random(32))));
        Map<String, Object> g = call(ctx, url, "POST", "/v1/auth/login", map("email", email, "challenge", pre.get("challenge"), "sig", b64(sig), "device", dev), null);
        if ("second_factor".equals(g.get("error"))) {
            String code = totp(opt(o, "totp"), System.currentTimeMillis() / 30_000);
            g = call(ctx, url, "POST", "/v1/auth/second-factor", map("cid", g.get("cid"), "method", "totp", "code", code, "remember", false), null);
        }
        if (g.get("access") == null) throw new IllegalStateException("connexion refusée : " + g);
        String access = (String) g.get("access");
        if (remove) {
            for (Object d : list(call(ctx, url, "GET", "/v1/devices", null, access).get("devices"))) {
                if (!Boolean.TRUE.equals(obj(d).get("current"))) call(ctx, url, "DELETE", "/v1/devices/" + obj(d).get("id"), null, access);
            }
            return;
        }
        Map<String, Object> sync = call(ctx, url, "GET", "/v1/sync?since=0", null, access);
        Map<String, Object> rec = obj(sync.get("account"));
        byte[] accountId = unb64(rec.get("id"));
        byte[] ak = open(hkdf(root, "ts1/kek"), unb64(rec.get("wrapped_ak")), cat(lp("ts1/ak"), accountId, kdfBytes(m, t, p, salt)), false);
        Map<String, Object> vault = obj(list(sync.get("vaults")).get(0));
        byte[] vaultId = unb64(vault.get("id"));
        int gen = (int) num(vault.get("gen"), 1);
        byte[] vk = null;
        for (Object e : list(vault.get("keys"))) {
            if (num(obj(e).get("gen"), 0) == gen) {
                vk = open(hkdf(ak, "ts1/vk"), unb64(obj(e).get("wrap")), cat(lp("ts1/vk"), vaultId, u32(gen), accountId), false);
            }
        }
        long now = System.currentTimeMillis();
        Map<String, Object> index = map("v", 1L, "t", "login", "name", opt(o, "name"), "totp", false, "c", now, "m", now);
        Map<String, Object> secret = new LinkedHashMap<>();
        if (o.get("uri") != null) index.put("uris", List.of(map("u", o.get("uri"), "m", "host")));
        if (o.get("user") != null) index.put("user", o.get("user"));
        if (o.get("password") != null) {
            secret.put("p", o.get("password"));
            index.put("pwAt", now);
        }
        Map<String, Object> it = item(vk, vaultId, gen, random(16), index, secret);
        Map<String, Object> r = call(ctx, url, "PUT", "/v1/items/" + it.get("id"),
                map("vault", it.get("vault"), "gen", it.get("gen"), "base", 0L, "idx", it.get("idx"), "sec", it.get("sec")), access);
        System.out.println("Élément ajouté : " + it.get("id") + " " + r);
    }

    static Map<String, Object> call(SSLContext ctx, String url, String method, String path, Object body, String token) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url + path).openConnection();
        c.setSSLSocketFactory(ctx.getSocketFactory());
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(utf8(write(body)));
        }
        int status = c.getResponseCode();
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            Map<String, Object> out = obj(Json.parse(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)));
            if (status >= 400 && !"second_factor".equals(out.get("error"))) throw new IllegalStateException(method + " " + path + " : " + status + " " + out);
            return out;
        }
    }
}
