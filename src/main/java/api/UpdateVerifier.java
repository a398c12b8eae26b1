/*
 * Groups helpers for update notices and encrypted blocks. parseNotice reads and signature-checks a
 * JSON update notice, and verifyFileDigest checks a download against its size and SHA-256. The
 * rest build a plain-text error report, run HMAC-SHA256 extract-and-expand key derivation, and
 * seal and open AES-256-GCM blocks with a versioned header. encryptBlock and decryptBlock share
 * one header layout and use keyId, derived from the key itself, to tell which key sealed a block.
 * DEFAULT and SECONDARY are two instances of a class with no instance fields.
 */
package api;

import common.CodecUtils;

import app.core.JsonReader;
import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import app.wrap.Closeables;

import curves.CurveParameters;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class UpdateVerifier {
   public static final UpdateVerifier DEFAULT = new UpdateVerifier();
   public static final UpdateVerifier SECONDARY = new UpdateVerifier();

   public static void verifyFileDigest(File file, UpdateNotice notice) throws NoticeRefusedException, IOException, NoSuchAlgorithmException {
      long expectedSize = notice.size;
      // A notice size of zero or less skips the length check. Any positive size must equal
      // file.length() exactly before hashing starts.
      if (expectedSize > 0L && file.length() != expectedSize) {
         throw new NoticeRefusedException("taille du fichier inattendue");
      }

      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      FileInputStream input = new FileInputStream(file);

      Throwable throwable = null;

      try {
         // The file is read in 64 KiB chunks. read returns -1 at end of file, and only the bytes
         // actually read in each pass go into the digest.
         byte[] buffer = new byte[65536];

         while (true) {
            int read = input.read(buffer);
            if (read < 0) {
               break;
            }

            digest.update(buffer, 0, read);
         }
      } catch (Throwable captured) {
         throwable = captured;
         throw captured;
      } finally {
         // closeFinally gets the stream and any throwable captured from the read loop, so the
         // stream is closed on both normal and failing paths.
         Closeables.closeFinally(input, throwable);
      }

      byte[] hash = digest.digest();
      // The hex digest is compared case-sensitively with notice.sha256, which parseNotice has
      // already lower-cased.
      if (!ByteCodec.toHex(hash).equals(notice.sha256)) {
         throw new NoticeRefusedException("empreinte SHA-256 différente de celle de l’avis : fichier refusé");
      }
   }

   public static String buildErrorReport(Throwable throwable, String diag, String stack, List extra) {
      List emptyFrames = CollectionsKt.emptyList();
      long when = System.currentTimeMillis();
      StringBuilder sb = new StringBuilder("Acme Safe pour Android : rapport d'erreur\n");

      for (String line : (List<String>) extra) {
         sb.append(line).append('\n');
      }

      // Before the throwable chain, the report carries the extra lines, an ISO instant for the
      // current time, diag, and at most the first 60 characters of stack.
      sb.append("Quand : ").append(Instant.ofEpochMilli(when)).append("").append(diag).append("")
         .append(StringsKt.take(stack, 60))
         .append("");
      HashSet seen = new HashSet();

      int depth = 0;
      // At most six throwables are printed. The seen set stops the walk at the first repeat, so a
      // cause cycle cannot loop: A caused by B caused by A prints A and B only.
      for (Throwable t = throwable; t != null && depth < 6 && seen.add(t); t = t.getCause(), depth++) {
         sb.append(depth == 0 ? "Erreur : " : "Cause : ")
            .append(t.getClass().getName())
            .append('\n');
         StackTraceElement[] allFrames = t.getStackTrace();
         // The outermost throwable gets up to 40 frames, and each cause up to 15.
         int max = depth == 0 ? 40 : 15;
         if (max < 0) {
            String error = CodecUtils.join("Requested element count ", max, " is less than zero.");
            throw new IllegalArgumentException(error.toString());
         }

         // Keep at most max frames of this throwable.
         List frames;
         // The branches work like take(max): an empty list for 0, the whole array when it has no
         // more than max frames, a one-element list for 1, and otherwise a copy of the first max
         // frames.
         if (max == 0) {
            frames = emptyFrames;
         } else if (max >= allFrames.length) {
            frames = ArraysKt.toList(allFrames);
         } else if (max != 1) {
            ArrayList taken = new ArrayList(max);
            int count = 0;
            for (StackTraceElement frame : allFrames) {
               taken.add(frame);
               if (++count == max) {
                  break;
               }
            }
            frames = taken;
         } else {
            frames = CollectionsKt.listOf(allFrames[0]);
         }

         for (StackTraceElement element : (List<StackTraceElement>) frames) {
            sb.append("")
               .append(element.getClassName())
               .append('.')
               .append(element.getMethodName());
            // Java reports a negative line number when none is known, such as for native methods,
            // so the ':' suffix is left off.
            if (element.getLineNumber() >= 0) {
               sb.append(':').append(element.getLineNumber());
            }
            sb.append('\n');
         }
      }

      return sb.toString();
   }

   /**
    * Extracts prk = HMAC(salt, ikm), then expands it. Block T(i) = HMAC(prk, T(i-1) || info || i),
    * starting from an empty T(0), and blocks are copied out until length bytes are filled.
    */
   public static byte[] deriveKey(String info, byte[] ikm, byte[] salt, int length) {
      try {
         byte[] infoBytes = ByteCodec.toUtf8Bytes(info);
         byte[] actualSalt = salt;
         // An empty salt is swapped for a 32-byte array because SecretKeySpec rejects an empty
         // key.
         if (salt.length == 0) {
            actualSalt = new byte[32];
         }

         Mac mac = Mac.getInstance("HmacSHA256");
         mac.init(new SecretKeySpec(actualSalt, "HmacSHA256"));
         byte[] prk = mac.doFinal(ikm);
         byte[] out = new byte[length];
         byte[] previous = new byte[0];
         int blockCounter = 1;

         // For length 40, block 1 fills offsets 0 to 31 and block 2 supplies the last 8 bytes.
         // Length 0 skips the loop and returns an empty array.
         for (int offset = 0; offset < length; blockCounter++) {
            byte[] input = ByteCodec.concat(previous, infoBytes, new byte[]{(byte) blockCounter});
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(prk, "HmacSHA256"));
            previous = mac.doFinal(input);
            int copyLen = Math.min(previous.length, length - offset);
            System.arraycopy(previous, 0, out, offset, copyLen);
            offset += copyLen;
         }

         return out;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static byte[] deriveKeyDefault(UpdateVerifier verifier, byte[] ikm, String info, int length, int mask) {
      // When mask has the 4 bit set, the output is 32 bytes whatever length says. keyId passes
      // mask 8, which leaves that bit clear, so its length of 8 is kept. verifier is not read, and
      // the salt is always empty.
      int actualLength = (mask & 4) != 0 ? 32 : length;
      byte[] salt = new byte[0];
      return deriveKey(info, ikm, salt, actualLength);
   }

   /**
    * Parsing, field checks and the signature check all run before the expiry, version and address
    * rules. Each refusal raised here is a NoticeRefusedException with a short French reason.
    */
   public static UpdateNotice parseNotice(String raw) throws NoticeRefusedException {
      long now = System.currentTimeMillis();
      Map document;
      try {
         JsonReader reader = new JsonReader(raw);
         reader.skipWhitespace();
         Serializable parsed = reader.readValue(0);
         reader.skipWhitespace();
         // After trailing whitespace is skipped, the reader must be at the end of raw, so a valid
         // object followed by more text is refused.
         if (reader.position != raw.length()) {
            throw new InvalidDataException("JSON : texte en trop");
         }

         if (parsed instanceof Map) {
            document = (Map) parsed;
         } else {
            document = null;
         }

         if (document == null) {
            throw new InvalidDataException("JSON : objet attendu");
         }
      } catch (Exception e) {
         throw new NoticeRefusedException("avis illisible");
      }

      String version = SafeUtils.stringValue(document, "version");
      if (version == null) {
         throw new NoticeRefusedException("version absente");
      }
      Long code = SafeUtils.longValue(document, "versionCode");
      if (code == null) {
         throw new NoticeRefusedException("versionCode absent");
      }
      long versionCode = code;
      String url = SafeUtils.stringValue(document, "url");
      if (url == null) {
         throw new NoticeRefusedException("adresse absente");
      }
      String rawSha256 = SafeUtils.stringValue(document, "sha256");
      if (rawSha256 == null) {
         throw new NoticeRefusedException("empreinte absente");
      }
      // sha256 is lower-cased before the pattern check and before it enters the signed message, so
      // the signature covers the lower-case form.
      String sha256 = rawSha256.toLowerCase(Locale.ROOT);
      Long sizeVal = SafeUtils.longValue(document, "size");
      // A missing size becomes 0, which verifyFileDigest treats as no size check.
      long size = sizeVal != null ? sizeVal.longValue() : 0L;
      Long expiresVal = SafeUtils.longValue(document, "expires");
      if (expiresVal == null) {
         throw new NoticeRefusedException("expiration absente");
      }
      long expires = expiresVal;
      String notesVal = SafeUtils.stringValue(document, "notes");
      String notes = notesVal == null ? "" : notesVal;
      String signature = SafeUtils.stringValue(document, "");
      if (signature == null) {
         throw new NoticeRefusedException("signature absente");
      }

      UpdateNotice notice = new UpdateNotice(version, versionCode, url, sha256, size, expires, notes, signature);
      Pattern versionPattern = Pattern.compile("");
      if (!versionPattern.matcher(version).matches()) {
         throw new NoticeRefusedException("version invalide");
      }
      Pattern shaPattern = Pattern.compile("");
      if (!shaPattern.matcher(sha256).matches()) {
         throw new NoticeRefusedException("empreinte invalide");
      }

      // The signed message joins a fixed prefix, version, versionCode, sha256 and expires with '|'
      // in that order.
      String message = "AcmeSafeAndroid|" + version + "|" + versionCode + "|" + sha256 + "|" + expires;
      boolean signatureOk;
      try {
         byte[] keyBlob = Base64.getDecoder().decode("");
         // Key blob: magic in bytes 0-3, coordinate length in bytes 4-5, X in 8..40, Y in 40..72.
         int magic = keyBlob[0] & 0xFF | (keyBlob[1] & 0xFF) << 8 | (keyBlob[2] & 0xFF) << 16 | (keyBlob[3] & 0xFF) << 24;
         // Both header fields are read little-endian. The blob is accepted only with the expected
         // magic, a coordinate length of 32 and exactly 72 bytes in total.
         int coordLength = keyBlob[4] & 0xFF | (keyBlob[5] & 0xFF) << 8;
         if (magic != 827540293 || coordLength != 32 || keyBlob.length != 72) {
            throw new IllegalArgumentException("clé publique inattendue");
         }

         CurveParameters curveParams = AppHelpers.signingCurveParameters();
         ECDomainParameters domain = new ECDomainParameters(curveParams.curve, curveParams.generator.toECPoint(), curveParams.order, curveParams.cofactor);
         ECCurve curve = curveParams.curve;
         // X and Y are read as unsigned big-endian integers to build the public point on the curve
         // supplied by signingCurveParameters.
         ECPoint q = curve.createPoint(
            new BigInteger(1, ArraysKt.copyOfRange(keyBlob, 8, 40)),
            new BigInteger(1, ArraysKt.copyOfRange(keyBlob, 40, 72))
         );
         byte[] rs = Base64.getDecoder().decode(signature);
         // The signature must be raw 64-byte r||s, each half unsigned big-endian. Any other length
         // counts as a failed check rather than an error.
         if (rs.length != 64) {
            signatureOk = false;
         } else {
            ECDSASigner signer = new ECDSASigner();
            signer.init(false, new ECPublicKeyParameters(q, domain));
            byte[] messageBytes = ByteCodec.toUtf8Bytes(message);
            // verifySignature takes a hash, so the UTF-8 message is hashed with SHA-256 first.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(messageBytes);
            signatureOk = signer.verifySignature(
               hash,
               new BigInteger(1, ArraysKt.copyOfRange(rs, 0, 32)),
               new BigInteger(1, ArraysKt.copyOfRange(rs, 32, 64))
            );
         }
      } catch (Exception e) {
         // Any exception from decoding, point building or verification counts as an invalid
         // signature.
         signatureOk = false;
      }

      if (!signatureOk) {
         throw new NoticeRefusedException("signature invalide");
      }
      // expires is in seconds and now in milliseconds, hence the factor of 1000. For example,
      // expires 1000 is still valid up to now = 1 000 000 ms.
      if (notice.expires * 1000 < now) {
         throw new NoticeRefusedException("avis expiré");
      }
      // Only versionCode 3 and above passes.
      if (notice.versionCode <= 2L) {
         throw new NoticeRefusedException("pas plus récent que la version installée");
      }
      // The download address must start with the fixed HTTPS prefix, compared case-sensitively.
      if (!StringsKt.startsWith(notice.url, "https://acme.example/", false)) {
         throw new NoticeRefusedException("adresse de téléchargement inattendue");
      }
      return notice;
   }

   public static byte[] encryptBlockDefault(byte[] key, byte[] plain, byte[] aad, Integer padTo, int mask) {
      // When mask has the 8 bit set, padTo is dropped and no padding is added. forcedIv is always
      // null, so each call gets a random IV.
      return DEFAULT.encryptBlock(key, plain, aad, (mask & 8) != 0 ? null : padTo, null);
   }

   public byte[] keyId(byte[] key) {
      // Returns the first 8 bytes derived from the key through deriveKeyDefault. The result is
      // stored in each block header and compared on decrypt.
      return deriveKeyDefault(this, key, "", 8, 8);
   }

   public byte[] decryptBlock(byte[] key, byte[] block, byte[] aad, int maxSize, boolean padded) {
      try {
         // 39 is the 38 bytes of header and tag plus at least one body byte, so a block with an
         // empty body is refused.
         if (block.length < 39) {
            throw new InvalidDataException("bloc trop court");
         }
         if (block[0] != 1) {
            throw new InvalidDataException("version de bloc inconnue");
         }
         if (block[1] != 1) {
            throw new InvalidDataException("suite inconnue");
         }
         // Header (2 + 8 + 12 bytes) and GCM tag (16 bytes) surround the body.
         int bodyLength = block.length - 38;
         // maxSize limits the ciphertext body, which GCM keeps the same length as the plaintext,
         // padding included.
         if (bodyLength > maxSize) {
            throw new InvalidDataException("bloc trop gros");
         }
         // A padded body must be a multiple of 32 bytes: a 64-byte body passes, while a 70-byte
         // body is refused.
         if (padded && bodyLength % 32 != 0) {
            throw new InvalidDataException("bloc mal complété");
         }
         // Bytes 2 to 9 hold the key id. A mismatch is reported as a different key before GCM
         // runs.
         if (!ByteCodec.constantTimeEquals(ArraysKt.copyOfRange(block, 2, 10), keyId(key))) {
            throw new InvalidDataException("bloc chiffré par une autre clé");
         }

         // The AAD is the caller's aad followed by the 22-byte header, the same order encryptBlock
         // uses. Any change to version, suite, key id or IV therefore fails authentication.
         byte[][] aadParts = {aad, ArraysKt.copyOfRange(block, 0, 22)};
         byte[] plain;
         try {
            Cipher decrypter = Cipher.getInstance("AES/GCM/NoPadding");
            decrypter.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, ArraysKt.copyOfRange(block, 10, 22)));
            decrypter.updateAAD(ByteCodec.concat(aadParts));
            // doFinal takes the body and tag together from offset 22 and throws on a bad tag,
            // which is reported as a tampered block or wrong key.
            plain = decrypter.doFinal(block, 22, block.length - 22);
         } catch (Exception e) {
            throw new InvalidDataException("bloc altéré ou mauvaise clé");
         }

         if (padded) {
            // Strip trailing zeros, then the 0x80 marker.
            int end;
            for (end = plain.length - 1; end >= 0 && plain[end] == 0; end--) {
            }
            // For plaintext 41 80 00 00, end stops at the 0x80 byte and only 41 is kept. An
            // all-zero block, or a last non-zero byte other than 0x80, is refused.
            if (end < 0 || plain[end] != -128) {
               throw new InvalidDataException("complément invalide");
            }
            plain = Arrays.copyOf(plain, end);
         }
         return plain;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public byte[] encryptBlock(byte[] key, byte[] plain, byte[] aad, Integer padTo, byte[] forcedIv) {
      try {
         // Only 32-byte keys are accepted, so GCM always runs as AES-256.
         if (key.length != 32) {
            throw new InvalidDataException("clé AES-256 de 32 octets attendue");
         }

         byte[] iv = forcedIv;
         if (forcedIv == null) {
            // A new random 12-byte IV is drawn unless forcedIv is given. With forcedIv, the caller
            // must keep IVs unique for each key.
            iv = ByteCodec.randomBytes(12);
         }

         // The 22-byte header is version 1, suite 1, the 8-byte key id and the IV, in the layout
         // decryptBlock parses.
         byte[] header = ByteCodec.concat(new byte[]{1, 1}, this.keyId(key), iv);
         byte[] data = plain;
         if (padTo != null) {
            int target = padTo;
            // padTo must leave room for the 0x80 marker: 10 plain bytes need a padTo of at least
            // 11. padTo 32 puts the marker at index 10 with zeros after it. decryptBlock in padded
            // mode accepts only bodies that are multiples of 32.
            if (target < plain.length + 1) {
               throw new InvalidDataException("complément trop court");
            }
            byte[] padded = new byte[target];
            System.arraycopy(plain, 0, padded, 0, plain.length);
            padded[plain.length] = (byte) -128;
            data = padded;
         }

         Cipher encrypter = Cipher.getInstance("AES/GCM/NoPadding");
         encrypter.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
         encrypter.updateAAD(ByteCodec.concat(aad, header));
         byte[] sealed = encrypter.doFinal(data);
         // The result is the header followed by the ciphertext with its 16-byte tag appended,
         // which is the form decryptBlock expects.
         return ByteCodec.concat(header, sealed);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
