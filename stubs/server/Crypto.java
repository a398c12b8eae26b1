// Stand-in for the app's sync server: the app's crypto formats (HKDF labels, sealed blocks, Argon2id, TOTP) and its TLS certificate.
package server;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.Normalizer;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.*;
import javax.net.ssl.*;
import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.*;
import org.bouncycastle.crypto.signers.Ed25519Signer;

final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();

    static byte[] random(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static byte[] unb64(Object s) {
        if (!(s instanceof String) || ((String) s).indexOf('=') >= 0) throw new IllegalArgumentException("base64url attendu");
        return Base64.getUrlDecoder().decode((String) s);
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] cat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) n += p.length;
        byte[] out = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, o, p.length);
            o += p.length;
        }
        return out;
    }

    /** u16 big-endian length, then the UTF-8 bytes (ByteCodec.lengthPrefixedUtf8). */
    static byte[] lp(String s) {
        byte[] b = utf8(s);
        return cat(new byte[]{(byte) (b.length >>> 8), (byte) b.length}, b);
    }

    static byte[] u32(long v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hmac(String alg, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key, alg));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** HKDF-SHA256 with a zero salt (UpdateVerifier.deriveKey with an empty salt). */
    static byte[] hkdf(byte[] ikm, String label, int length) {
        byte[] prk = hmac("HmacSHA256", new byte[32], ikm);
        byte[] out = new byte[length];
        byte[] t = new byte[0];
        // RFC 5869 limits HKDF output to 255 blocks of 32 bytes (8160 bytes), but this loop checks
        // no such limit, and past block 255 the counter byte cast wraps to 0.
        for (int off = 0, i = 1; off < length; i++) {
            t = hmac("HmacSHA256", prk, cat(t, utf8(label), new byte[]{(byte) i}));
            System.arraycopy(t, 0, out, off, Math.min(32, length - off));
            off += 32;
        }
        return out;
    }

    static byte[] hkdf(byte[] ikm, String label) {
        return hkdf(ikm, label, 32);
    }

    /** Sealed block: 01 01 keyId(8) iv(12) AES-256-GCM(body) tag(16); AAD = aad ‖ header; padded to the app's multiple of 32. */
    static byte[] seal(byte[] key, byte[] plain, byte[] aad, boolean padded) {
        try {
            byte[] iv = random(12);
            byte[] header = cat(new byte[]{1, 1}, hkdf(key, "", 8), iv);
            byte[] data = plain;
            if (padded) {
                data = new byte[((plain.length + 32) / 32) * 32];
                System.arraycopy(plain, 0, data, 0, plain.length);
                data[plain.length] = (byte) 0x80;
            }
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            c.updateAAD(cat(aad, header));
            return cat(header, c.doFinal(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] open(byte[] key, byte[] block, byte[] aad, boolean padded) {
        try {
            if (block.length < 39 || block[0] != 1 || block[1] != 1
                    || !Arrays.equals(Arrays.copyOfRange(block, 2, 10), hkdf(key, "", 8))) {
                throw new SecurityException("bloc d'une autre clé");
            }
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, block, 10, 12));
            c.updateAAD(cat(aad, Arrays.copyOf(block, 22)));
            byte[] p = c.doFinal(block, 22, block.length - 22);
            if (!padded) return p;
            int end = p.length - 1;
            while (end >= 0 && p[end] == 0) end--;
            if (end < 0 || p[end] != (byte) 0x80) throw new SecurityException("complément invalide");
            return Arrays.copyOf(p, end);
        } catch (SecurityException e) {
            throw e;
        } catch (Exception e) {
            throw new SecurityException("bloc altéré ou mauvaise clé");
        }
    }

    /** Argon2id v0x13 of NFKC(phrase), 32 bytes (KeyDerivation.deriveKey). */
    static byte[] argon2(String phrase, byte[] salt, int m, int t, int p) {
        Argon2BytesGenerator g = new Argon2BytesGenerator();
        g.init(new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id).withVersion(Argon2Parameters.ARGON2_VERSION_13)
                .withIterations(t).withMemoryAsKB(m).withParallelism(p).withSalt(salt).build());
        byte[] out = new byte[32];
        g.generateBytes(utf8(Normalizer.normalize(phrase, Normalizer.Form.NFKC)), out);
        return out;
    }

    /** lp("argon2id") ‖ u32(m) ‖ u32(t) ‖ u8(p) ‖ salt (KdfChecks.encodeKdfParams). */
    static byte[] kdfBytes(int m, int t, int p, byte[] salt) {
        return cat(lp("argon2id"), u32(m), u32(t), new byte[]{(byte) p}, salt);
    }

    static byte[] edPub(byte[] seed) {
        return new Ed25519PrivateKeyParameters(seed, 0).generatePublicKey().getEncoded();
    }

    static byte[] edSign(byte[] seed, byte[] msg) {
        Ed25519Signer s = new Ed25519Signer();
        s.init(true, new Ed25519PrivateKeyParameters(seed, 0));
        s.update(msg, 0, msg.length);
        return s.generateSignature();
    }

    static boolean edVerify(byte[] pub, byte[] msg, byte[] sig) {
        try {
            if (pub.length != 32 || sig.length != 64) return false;
            Ed25519Signer s = new Ed25519Signer();
            s.init(false, new Ed25519PublicKeyParameters(pub, 0));
            s.update(msg, 0, msg.length);
            return s.verifySignature(sig);
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] xPub(byte[] priv) {
        return new X25519PrivateKeyParameters(priv, 0).generatePublicKey().getEncoded();
    }

    static byte[] base32(String s) {
        String a = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buf = 0, bits = 0;
        for (char c : s.toUpperCase().replaceAll("[\\s=-]", "").toCharArray()) {
            int v = a.indexOf(c);
            if (v < 0) throw new IllegalArgumentException("base32 invalide");
            buf = (buf << 5 | v) & 0xFFFF;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write(buf >>> bits);
            }
        }
        return out.toByteArray();
    }

    /** RFC 6238 TOTP: HMAC-SHA1, 30 s steps, 6 digits. */
    static String totp(String secret, long step) {
        // A full RFC 6238 TOTP derives the counter from the clock as Unix seconds divided by 30,
        // but this method takes the counter ready-made in step and reads no clock; step's high and
        // low 32 bits form the 8-byte big-endian counter.
        byte[] h = hmac("HmacSHA1", base32(secret), cat(u32(step >>> 32), u32(step)));
        int o = h[19] & 15;
        int v = ((h[o] & 0x7f) << 24 | (h[o + 1] & 0xff) << 16 | (h[o + 2] & 0xff) << 8 | (h[o + 3] & 0xff)) % 1_000_000;
        return String.format("%06d", v);
    }

    /** TLS context with a fresh self-signed P-256 certificate for 127.0.0.1 and localhost; returns [context, PEM]. */
    static Object[] tls(String... names) throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
        kpg.initialize(256);
        KeyPair kp = kpg.generateKeyPair();
        long now = System.currentTimeMillis();
        X500Name name = new X500Name("CN=127.0.0.1, O=Safe server stand-in");
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
        g.setSerialNumber(new ASN1Integer(now));
        g.setIssuer(name);
        g.setSubject(name);
        g.setStartDate(new Time(new Date(now - 3_600_000L)));
        g.setEndDate(new Time(new Date(now + 365L * 86_400_000L)));
        g.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()));
        g.setSignature(alg);
        ExtensionsGenerator ext = new ExtensionsGenerator();
        ext.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        List<GeneralName> alt = new ArrayList<>(List.of(new GeneralName(GeneralName.iPAddress, "127.0.0.1"), new GeneralName(GeneralName.dNSName, "localhost")));
        for (String n : names) alt.add(new GeneralName(GeneralName.dNSName, n));
        ext.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(alt.toArray(new GeneralName[0])));
        g.setExtensions(ext.generate());
        TBSCertificate tbs = g.generateTBSCertificate();
        Signature sig = Signature.getInstance("SHA256withECDSA");
        sig.initSign(kp.getPrivate());
        sig.update(tbs.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbs);
        v.add(alg);
        v.add(new DERBitString(sig.sign()));
        byte[] der = new DERSequence(v).getEncoded(ASN1Encoding.DER);
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        char[] pw = "stand-in".toCharArray();
        ks.setKeyEntry("server", kp.getPrivate(), pw, new X509Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        String pem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END CERTIFICATE-----\n";
        return new Object[]{ctx, pem};
    }
}
