/*
 * Static helpers, plus a few abstract typeface hooks, that serve several layers of the app. For
 * account security, unwrapAccountKey opens the account key from a root secret, and
 * deriveAccountKeys opens and checks the identity and exchange keys behind it. reconcileEnvelopes
 * checks the served envelopes against the encrypted list, through decryptEnvelopeList and
 * collectEnvelopeEntries, and against the last state the client accepted. loadVault opens a
 * vault's generation keys and metadata with an AccountKeys. The notification helpers post on two
 * channels that the posting helpers register first. The rest are text-layout binary searches,
 * packed-number helpers, font parsing and synthesis, and Compose screens; getCachedParagraph
 * shares one static last entry among all callers.
 */
package security;

import account.AccountKeys;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import api.ByteCodec;
import api.UnsupportedVaultException;
import api.KdfChecks;
import api.KdfParams;
import api.FieldComparator;
import api.SecretPair;
import api.InvalidDataException;
import api.UpdateVerifier;
import api.VaultData;

import cache.CacheRegistry;

import canvas.ColorConversions;
import canvas.FontCache;
import canvas.FontFamilyResolver;

import channels.BufferedChannel;
import channels.ChannelCapacity;
import channels.ChannelDefaults;
import channels.ConflatedChannel;

import kotlin.collections.ArraysKt;
import collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.R;
import com.valdalia.safe.SafeApp;

import common.CodecUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import common.ValueHolder;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import core.AppContainer;

import database.DatabaseHelper;

import androidx.compose.ui.text.font.FontWeight;
import font.FontResolver;
import font.FontSpec;
import font.FontStyleMatcher;
import font.FontSynthesis;
import kotlin.jvm.functions.Function1;
import font.TypefaceFactory;

import fontinfo.FontFileEntry;
import fontinfo.FontInfo;

import fontres.FontFamilyBase;
import fontres.FontFamilyImpl;
import fontres.FontFamilyResource;
import fontres.FontItem;

import fontscale.FontScaleConverter;
import fontscale.FontScaleConverters;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.safe.support2.SafeUtils;

import input.AnnotatedText;

import app.core.JsonReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import node.NodeFactory;
import node.NodeSetters;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import offset.OffsetUtils;

import paragraph.ParagraphCacheEntry;

import kotlin.ranges.IntRange;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import saveable.DependencyKey;
import saveable.PasskeyContentBlock;
import saveable.PasskeyProvider;
import saveable.PasskeyScreenBlock;
import saveable.PasskeyState;

import app.auth3.AppIcons;
import screens.DeviceListBlock;
import app.auth3.DeviceSyncEffect;
import app.auth3.ScreenScope;
import app.auth3.Palette;
import app.auth3.Typography;

import app.wrap.Closeables;

import selectors.FontSelector;

import state.RootScope;

import kotlin.text.StringsKt;

import style.BigTextStyle;

import styleable.FontStyleables;

import androidx.compose.ui.text.TextStyle;
import text.TextBuffer;
import app.text.bidi.TextLineInfo;
import app.text.bidi.TextRange;
import app.text.bidi.TextStyleSpec;

import androidx.compose.runtime.saveable.Saver;
import app.safe.support.SecureUnlockManager;
import textutil.TextHelpers;

import tuples.KeyValuePair;

import ui.EnvelopeResult;
import ui.ScaffoldBlock;
import ui.ScaffoldDefaults;

import unit.Density;
import unit.DensityImpl;
import unit.FontFamily;
import unit.LinearDensity;
import unit.LinearFontScaleConverter;
import unit.TextUnitKt;
import unit.TextUnitType;

import vault.EnvelopeLabel;
import app.auth2.VaultManager;

import widgets.Widgets;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Utilitaires de l'application : notifications de sécurité, vérification des clés
 * et des enveloppes du compte, et fonctions de texte, de polices et de mise en page.
 */
public abstract class AppHelpers {
    public static FontFamilyResolver fontLoader;
    public static FontCache fontCache;
    public static CacheRegistry layoutCache;
    public static final int PACKED_VERSION = 0x00010301;

    public AppHelpers() {
        new ConcurrentHashMap<>();
    }

    /**
     * Returns the index of the paragraph whose line range covers [lineIndex], or the
     * insertion point if [lineIndex] is not inside any of them.
     *
     * @param lineIndex The line index to search for.
     * @param spans  The list of paragraphs to search in, must be sorted.
     * @return The index of the matching paragraph, or the negative insertion point
     *         if not found.
     */
    public static final int findSpanIndex(int lineIndex, ArrayList spans) {
        // A binary search over paragraphs sorted by their half-open line ranges [startLineIndex,
        // endLineIndex). Example: with [0,3) and [3,5), line index 4 gives 1 and line index 7 gives -3.
        int low = 0;
        int high = spans.size() - 1;
        while (low <= high) {
            // The unsigned shift halves low + high as an unsigned sum, so the midpoint stays
            // correct even when the sum overflows int.
            int mid = (low + high) >>> 1;
            TextLineInfo span = (TextLineInfo) spans.get(mid);
            // Each paragraph covers [startLineIndex, endLineIndex). A paragraph that starts after
            // the line sorts high, one that ends at or before it sorts low, and only the covering
            // one compares equal.
            int compare = span.startLineIndex > lineIndex ? 1 : (span.endLineIndex <= lineIndex ? -1 : 0);
            if (compare < 0) {
                low = mid + 1;
            } else if (compare > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss is encoded as -(low + 1), which stays negative even when the insertion point is
        // 0. A caller can therefore tell a miss from a hit at index 0 and recover the point as
        // -result - 1.
        return -(low + 1);
    }

    /**
     * Returns the index of the line containing [position], or the insertion point
     * if [position] is not inside any line.
     *
     * @param lines    The list of lines to search in, must be sorted.
     * @param position The y-coordinate position to search for.
     * @return The index of the line containing [position], or the negative
     *         insertion point if not found.
     */
    public static final int findLineByPosition(ArrayList lines, float position) {
        if (position <= 0.0f) {
            return 0;
        }
        // Positions at or below the last line's bottom clamp to the last index. last() throws on
        // an empty list, so callers must pass at least one line whenever position is positive.
        if (position >= ((TextLineInfo) kotlin.collections.CollectionsKt.last(lines)).bottom) {
            return kotlin.collections.CollectionsKt.getLastIndex(lines);
        }
        int low = 0;
        int high = lines.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            TextLineInfo line = (TextLineInfo) lines.get(mid);
            // Lines cover [top, bottom). Example with lines [0, 20) and [20, 45) and position 30:
            // mid 0 has bottom 20 ≤ 30, so low becomes 1; mid 1 has top 20 ≤ 30 < 45 and is
            // returned.
            int compare = line.top > position ? 1 : (line.bottom <= position ? -1 : 0);
            if (compare < 0) {
                low = mid + 1;
            } else if (compare > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // Reached only when the position falls in a vertical gap between lines, since both ends
        // were clamped above.
        return -(low + 1);
    }

    /**
     * Calls action, in list order, for every non-empty segment that overlaps the character range
     * packed in range. findSegmentIndex jumps straight to the segment holding the range's lower
     * end instead of scanning from the start.
     */
    public static final void forEachRunInRange(ArrayList lines, long range, Function1 action) {
        int startSegmentIndex = findSegmentIndex(TextRange.getMin(range), lines);
        int size = lines.size();
        for (int index = startSegmentIndex; index < size; index++) {
            TextLineInfo span = (TextLineInfo) lines.get(index);
            int start = span.startIndex;
            int end = span.endIndex;
            // Segments are sorted by offset, so the first one that starts at or past the range's
            // upper end ends the walk; no later segment can overlap.
            if (start >= TextRange.getMax(range)) {
                break;
            }
            // Empty segments (start equals end) carry no characters and are skipped, so action
            // never sees them.
            if (start != end) {
                action.invoke(span);
            }
        }
    }

    /**
     * Retourne l'entrée en cache si elle a été créée avec les mêmes entrées (sens,
     * style, densité et résolution de police) ; sinon en crée une nouvelle et la
     * mémorise.
     */
    public static ParagraphCacheEntry getCachedParagraph(ParagraphCacheEntry cached, FontFamily direction, TextStyle style,
            Density currentDensity, FontResolver fontFamilyResolver) {
        // The caller's own entry is checked first. A hit needs the same direction instance, an
        // equal style, the same density value (compared as a float, not as an object) and the same
        // resolver instance.
        if (cached != null && direction == cached.direction && Intrinsics.areEqual(style, cached.style)
                && currentDensity.getDensity() == cached.density.density && fontFamilyResolver == cached.resolver) {
            return cached;
        }
        // Falls back to the single static entry shared by every caller, which helps when several
        // callers lay out with the same inputs.
        ParagraphCacheEntry last = ParagraphCacheEntry.last;
        if (last != null && direction == last.direction && Intrinsics.areEqual(style, last.style)
                && currentDensity.getDensity() == last.density.density && fontFamilyResolver == last.resolver) {
            return last;
        }
        // Only a miss pays for resolving style defaults against the direction and for building a
        // new density snapshot from the current density and font scale.
        TextStyle resolvedStyle = TextHelpers.resolveDefaults(style, direction);
        float densityValue = currentDensity.getDensity();
        float fontScale = currentDensity.getFontScale();
        LinearDensity linearDensity = new LinearDensity(densityValue, fontScale);
        // The new entry replaces the shared static slot. The caller's cached argument is left as
        // it was, so the caller must store the returned entry itself.
        return ParagraphCacheEntry.last = new ParagraphCacheEntry(direction, resolvedStyle, linearDensity, fontFamilyResolver);
    }

    /**
     * The size is packed as two float bit patterns, width in the high 32 bits and height in the
     * low 32. Both are halved and repacked as an offset. Example: a 100 × 40 size gives the offset
     * (50, 20).
     */
    public static final long centerOffsetOf(long size) {
        // The sentinel for an unspecified size is rejected before any unpacking.
        if (size == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Widgets.offset(Float.intBitsToFloat((int) (size >> 32)) / 2.0f, Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0f);
    }

    /**
     * Resolves an activity's parent from the package manager. The declared parentActivityName
     * wins, then the meta-data entry android.support.PARENT_ACTIVITY, and the result is null when
     * neither exists.
     */
    public static String getParentActivityName(Activity activity) {
        try {
            ComponentName componentName = activity.getComponentName();
            ActivityInfo activityInfo = activity.getPackageManager()
                    .getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
            String activityName = activityInfo.parentActivityName;
            if (activityName == null) {
                BaseBundle metaData = activityInfo.metaData;
                if (metaData == null) {
                    activityName = null;
                } else {
                    String parent = metaData.getString("android.support.PARENT_ACTIVITY");
                    if (parent == null) {
                        activityName = null;
                    } else if (parent.charAt(0) == '.') {
                        String packageName = activity.getPackageName();
                        activityName = packageName + parent;
                    } else {
                        activityName = parent;
                    }
                }
            }
            return activityName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing component becomes an unchecked IllegalArgumentException that keeps the
            // original exception as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Retourne le texte sélectionné comme un TextBuffer.
     *
     * @param value The AnnotatedText representing the current state of an editing
     *              buffer.
     */
    public static final TextBuffer getSelectedText(AnnotatedText value) {
        TextBuffer text = value.text;
        long selection = value.selection;
        // min and max give the same result whether the selection was made forward or backward; a
        // collapsed selection gives an empty buffer.
        return text.subSequence(TextRange.getMin(selection), TextRange.getMax(selection));
    }

    /**
     * Retourne le texte après le curseur, d'une longueur maximale donnée comme un
     * TextBuffer.
     *
     * @param value     The AnnotatedText representing the current state of an editing
     *                  buffer.
     * @param maxLength The maximum number of characters to get after cursor.
     */
    public static final TextBuffer getTextAfterCursor(AnnotatedText value, int maxLength) {
        TextBuffer text = value.text;
        long selection = value.selection;
        // Reads from the selection's end and clamps the end to the text length. Example: length
        // 10, cursor 8 and maxLength 5 give subSequence(8, 10).
        return text.subSequence(TextRange.getMax(selection), Math.min(TextRange.getMax(selection) + maxLength, value.text.text.length()));
    }

    /**
     * Retourne le texte avant le curseur, d'une longueur maximale donnée comme un
     * TextBuffer.
     *
     * @param value     The AnnotatedText representing the current state of an editing
     *                  buffer.
     * @param maxLength The maximum number of characters to get before cursor.
     */
    public static final TextBuffer getTextBeforeCursor(AnnotatedText value, int maxLength) {
        TextBuffer text = value.text;
        long selection = value.selection;
        // Reads up to the selection's start and clamps the start at 0. Example: cursor 3 and
        // maxLength 5 give subSequence(0, 3).
        return text.subSequence(Math.max(0, TextRange.getMin(selection) - maxLength), TextRange.getMin(selection));
    }

    /**
     * Keeps one DatabaseHelper per Ref holder and replaces it only when the database it wraps is
     * not equal to the one passed. Repeated calls with the same database therefore reuse the
     * helper.
     */
    public static DatabaseHelper getDatabaseHelper(ObjectRef ref, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(ref, "refHolder");
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        DatabaseHelper cachedDBHelper = (DatabaseHelper) ref.element;
        if (cachedDBHelper == null || !Intrinsics.areEqual(cachedDBHelper.database, sqLiteDatabase)) {
            cachedDBHelper = new DatabaseHelper(sqLiteDatabase);
            ref.element = cachedDBHelper;
        }
        return cachedDBHelper;
    }

    /** Vrai si [c] est un blanc ou un espace Unicode. */
    public static boolean isSpaceLike(char c) {
        // isWhitespace leaves out non-breaking spaces such as U+00A0, while isSpaceChar covers
        // them. The union accepts tabs, newlines and every Unicode space separator.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Clef d'enveloppe stable ; les passkeys sont repérées par leur identifiant. */
    public static String envelopeKeyOf(Map map) {
        // Passkeys are keyed p:<id> because several can coexist, while other kinds are keyed by
        // their kind alone. A passkey without an id gets p:null, and a map with no k gets the
        // empty key. reconcileEnvelopes and collectEnvelopeEntries key their maps with this, so
        // entries sharing a key overwrite each other there.
        if (Intrinsics.areEqual(SafeUtils.getString(map, "k"), "passkey")) {
            return "p:" + SafeUtils.getString(map, "id");
        }
        String kind = SafeUtils.getString(map, "k");
        return kind == null ? "" : kind;
    }

    /**
     * Builds the intent that notifications use to bring MainActivity forward. NEW_TASK is needed
     * to start an activity from the application context, and CLEAR_TOP removes activities above an
     * existing MainActivity instead of stacking another.
     */
    public static PendingIntent createOpenPendingIntent(SafeApp app, String open, int requestCode) {
        Intent intent = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
        if (open != null) {
            // The open extra is set only when a target is given; callers in this class pass
            // devices or null.
            intent.putExtra("open", open);
        }
        // The request code keeps pending intents apart; callers use 6, 8 and 9. UPDATE_CURRENT
        // lets a later call with the same code replace the extras, and IMMUTABLE stops receivers
        // from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(app, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getActivity(...)");
        return pendingIntent;
    }

    /**
     * Déchiffre `keys_blob` (clés d'identité et d'échange du compte) et vérifie
     * qu'elles correspondent aux clés publiques annoncées, signature de la clé
     * d'échange comprise.
     */
    public static AccountKeys deriveAccountKeys(byte[] keys, Map envelope) {
        // Every check below throws rather than returning a partial AccountKeys. The caller gets
        // either keys whose public halves match the envelope or an exception.
        try {
            byte[][] aad = new byte[2][];
            byte[] accountId = SafeUtils.requireBytes(envelope, "id");
            UpdateVerifier verifier = UpdateVerifier.DEFAULT;
            // Each sub-key comes from the account key bytes under its own label: ts1/keys here,
            // then ts1/vk, ts1/meta and ts1/dev. Keys for different uses therefore differ even
            // though they share one source.
            byte[] keysKey = UpdateVerifier.deriveKeyDefault(verifier, keys, "ts1/keys", 0, 12);
            byte[] keysBlob = SafeUtils.requireBytes(envelope, "keys_blob");
            // The label and the account id are concatenated as the associated data for
            // decryptBlock, so the blob only opens with the id it was sealed with.
            aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/keys");
            aad[1] = accountId;
            KdfChecks.requireSalt(accountId);
            // The decrypted keys block is capped at 1048576 bytes (1 MiB).
            byte[] plain = verifier.decryptBlock(keysKey, keysBlob, ByteCodec.concat(aad), 1048576, false);
            // The plaintext must be exactly 64 bytes: the first 32 feed the identity key and the
            // last 32 the exchange key. Any other length throws InvalidDataException.
            if (plain.length != 64) {
                throw new InvalidDataException("keys_blob mal form\u00e9");
            }
            SecureUnlockManager identity = new SecureUnlockManager(ArraysKt.copyOfRange(plain, 0, 32));
            BigTextStyle kex = new BigTextStyle(ArraysKt.copyOfRange(plain, 32, 64));
            // The halves have already been copied out, so zeroing the decrypted buffer leaves the
            // key bytes only in the two key objects.
            ArraysKt.fill(plain, (byte) 0, 0, plain.length);
            String identityPk = SafeUtils.getString(envelope, "identity_pk");
            Intrinsics.checkNotNull(identityPk);
            byte[] identityPublicKey = ByteCodec.decodeBase64Url(identityPk);
            byte[] authPublicKey = (byte[]) identity.aux;
            // identity.aux is compared with the identity_pk the server announced. Both public-key
            // checks use constantTimeEquals.
            if (ByteCodec.constantTimeEquals(authPublicKey, identityPublicKey)) {
                byte[] expectedKex = SafeUtils.requireBytes(envelope, "kex_pk");
                byte[] publicKey = (byte[]) kex.content;
                if (ByteCodec.constantTimeEquals(publicKey, expectedKex)) {
                    byte[] kexSig = SafeUtils.requireBytes(envelope, "kex_sig");
                    // The signed message is the length-prefixed ts1/kex label, the account id and
                    // the exchange public key, in that order. Changing the order or the label
                    // breaks verification of existing signatures.
                    byte[][] signedParts = {ByteCodec.lengthPrefixedUtf8("ts1/kex"), accountId, publicKey};
                    KdfChecks.requireSalt(accountId);
                    KdfChecks.requireLength(32, publicKey);
                    byte[] message = ByteCodec.concat(signedParts);
                    boolean verified;
                    // Only a 32-byte Ed25519 public key with a 64-byte signature reaches the
                    // BouncyCastle verifier. Any other length counts as unverified without calling
                    // it.
                    if (authPublicKey.length == 32 && kexSig.length == 64) {
                        try {
                            Ed25519Signer signer = new Ed25519Signer();
                            signer.init(false, new Ed25519PublicKeyParameters(authPublicKey, 0));
                            signer.update(message, 0, message.length);
                            verified = signer.verifySignature(kexSig);
                        } catch (Exception e) {
                            // Toute erreur = non vérifié : fail-closed
                            verified = false;
                        }
                    } else {
                        verified = false;
                    }
                    // A failed or impossible verification ends the call with SecurityException, so
                    // no AccountKeys is built without a valid exchange-key signature.
                    if (!verified) {
                        throw new SecurityException("Signature de la cl\u00e9 d\u2019\u00e9change invalide.");
                    }
                    // The account key is copied so the AccountKeys holds its own array,
                    // independent of the caller's keys buffer.
                    byte[] ak = Arrays.copyOf(keys, keys.length);
                    Intrinsics.checkNotNullExpressionValue(ak, "copyOf(...)");
                    byte[] vaultKey = UpdateVerifier.deriveKeyDefault(verifier, keys, "ts1/vk", 0, 12);
                    byte[] metaKey = UpdateVerifier.deriveKeyDefault(verifier, keys, "ts1/meta", 0, 12);
                    byte[] deviceKey = UpdateVerifier.deriveKeyDefault(verifier, keys, "ts1/dev", 0, 12);
                    return new AccountKeys(accountId, ak, keysKey, vaultKey, metaKey, deviceKey, identity, kex);
                }
            }
            // Reached when either public-key comparison fails; the message tells the user the
            // login is refused.
            throw new SecurityException("Le serveur annonce d\u2019autres cl\u00e9s publiques que celles du compte : connexion refus\u00e9e.");
        } catch (Throwable th) {
            // The original throwable is rethrown unwrapped, including checked ones such as
            // InvalidDataException.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Opens the encrypted envelope list and checks its header fields against the expected epoch
     * and account-key generation. reconcileEnvelopes calls it and turns any exception into an
     * error result.
     */
    public static Map decryptEnvelopeList(byte[] keys, int epoch, byte[] accountId, int akGen, byte[] manifest) throws InvalidDataException {
        UpdateVerifier verifier = UpdateVerifier.DEFAULT;
        byte[] envKey = UpdateVerifier.deriveKeyDefault(verifier, keys, "ts1/env", 0, 12);
        byte[][] aad = new byte[4][];
        aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/env-list");
        aad[1] = accountId;
        KdfChecks.requireSalt(accountId);
        // Epoch and akGen are encoded as u32 values in the associated data, beside the label and
        // the account id, so they must match the values the list was sealed with.
        aad[2] = ByteCodec.encodeU32(epoch);
        aad[3] = ByteCodec.encodeU32(akGen);
        // The plaintext is capped at 16384 bytes and decoded as UTF-8 before parsing.
        String json = ByteCodec.decodeUtf8(verifier.decryptBlock(envKey, manifest, ByteCodec.concat(aad), 16384, true));
        JsonReader reader = new JsonReader(json);
        reader.skipWhitespace();
        Serializable value = reader.readValue(0);
        reader.skipWhitespace();
        // Exactly one JSON value is accepted. After that value and any trailing whitespace the
        // reader must be at the end, so appended text throws.
        if (reader.position != json.length()) {
            throw new InvalidDataException("JSON : texte en trop");
        }
        // The top-level value must be an object; an array or a scalar throws.
        Map map = TypeIntrinsics.isMutableMap(value) ? (Map) value : null;
        if (map == null) {
            throw new InvalidDataException("JSON : objet attendu");
        }
        Long version = SafeUtils.getLong(map, "v");
        // Inside the list, `v` must be 1, `epoch` and `ak_gen` must equal the arguments, and `env`
        // must be a list. Otherwise InvalidDataException is thrown.
        if (version != null && version.longValue() == 1L) {
            Long listEpoch = SafeUtils.getLong(map, "epoch");
            if (listEpoch != null && listEpoch.longValue() == epoch) {
                Long listAkGen = SafeUtils.getLong(map, "ak_gen");
                // Example: called with epoch 3 and akGen 1, the object
                // {"v":1,"epoch":3,"ak_gen":1,"env":[]} is returned, while "epoch":2 or a missing
                // env throws.
                if (listAkGen != null && listAkGen.longValue() == akGen && SafeUtils.getList(map, "env") != null) {
                    return map;
                }
            }
        }
        throw new InvalidDataException("liste des enveloppes mal form\u00e9e");
    }

    /**
     * Déchiffre les clés d'un coffre (génération courante, puis les anciennes par
     * la chaîne `back`) et, si l'une d'elles l'ouvre, ses métadonnées (nom, archivage).
     */
    public static VaultData loadVault(AccountKeys keys, Map vaultDoc) throws UnsupportedVaultException, InvalidDataException {
        // The vault id is kept both as decoded bytes, used in the associated data, and as its
        // base64url text. A missing id fails the not-null check.
        String idText = SafeUtils.getString(vaultDoc, "id");
        Intrinsics.checkNotNull(idText);
        byte[] vaultId = ByteCodec.decodeBase64Url(idText);
        // Maps each generation number to its decrypted vault key, in insertion order: direct wraps
        // first, then keys from the back chain.
        LinkedHashMap vaultKeys = new LinkedHashMap<>();
        List keyEntries = SafeUtils.getList(vaultDoc, "keys");
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        UpdateVerifier verifier = UpdateVerifier.DEFAULT;
        // A missing keys list is treated as empty, and items that are not maps are skipped.
        for (Object item : keyEntries == null ? emptyList : keyEntries) {
            Map keyEntry = SafeUtils.asMap(item);
            if (keyEntry == null) {
                continue;
            }
            byte[] wrap = SafeUtils.requireBytes(keyEntry, "wrap");
            Integer gen = SafeUtils.getInt(keyEntry, "gen");
            Intrinsics.checkNotNull(gen);
            int genValue = gen;
            // A wrap whose first byte is 2 throws UnsupportedVaultException for the whole vault,
            // even if other wraps would open.
            if (wrap.length != 0 && wrap[0] == 2) {
                throw new UnsupportedVaultException("coffre partag\u00e9 (pas encore pris en charge par l\u2019app Android)");
            }
            // The associated data is ts1/vk, the vault id, the generation as u32 and the account
            // id. A wrap copied to another vault, generation or account therefore does not open.
            byte[][] aad = new byte[4][];
            byte[] accountId = keys.accountId;
            aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/vk");
            aad[1] = vaultId;
            KdfChecks.requireSalt(vaultId);
            aad[2] = ByteCodec.encodeU32(genValue);
            aad[3] = accountId;
            KdfChecks.requireSalt(accountId);
            // A wrap that fails to decrypt here throws out of loadVault. When two entries share a
            // gen, the later key stays in the map.
            vaultKeys.put(gen, verifier.decryptBlock(keys.wrapKey, wrap, ByteCodec.concat(aad), 1048576, false));
        }
        Integer currentGen = SafeUtils.getInt(vaultDoc, "gen");
        if (currentGen == null) {
            throw new InvalidDataException("g\u00e9n\u00e9ration du coffre absente");
        }
        int currentGenValue = currentGen;
        // Without a key for the current generation the vault cannot be read, so this throws
        // instead of returning partial data.
        if (!vaultKeys.containsKey(currentGen)) {
            throw new InvalidDataException("Cl\u00e9 du coffre absente pour sa g\u00e9n\u00e9ration courante.");
        }
        List backEntries = SafeUtils.getList(vaultDoc, "back");
        ArrayList backList = new ArrayList<>();
        for (Object item : backEntries != null ? backEntries : emptyList) {
            Map backEntry = SafeUtils.asMap(item);
            if (backEntry != null) {
                backList.add(backEntry);
            }
        }
        // Each back entry at generation g is opened with the key of g + 1, so the chain only
        // extends while entries are visited from higher to lower generation; the sort sets that
        // order. Example: with current gen 3 and back entries 2 and 1, entry 2 opens with key 3,
        // then entry 1 opens with key 2.
        for (Map map : (List<Map>) kotlin.collections.CollectionsKt.sortedWith(backList, new FieldComparator(1))) {
            Integer gen = SafeUtils.getInt(map, "gen");
            if (gen != null) {
                int backGen = gen;
                byte[] nextKey = (byte[]) vaultKeys.get(backGen + 1);
                // An entry is skipped when the next generation's key is still unknown or when its
                // own generation already has a key from a direct wrap.
                if (nextKey != null && !vaultKeys.containsKey(gen)) {
                    try {
                        String back = SafeUtils.getString(map, "back");
                        Intrinsics.checkNotNull(back);
                        byte[] wrapped = ByteCodec.decodeBase64Url(back);
                        byte[][] aad = new byte[3][];
                        aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/back");
                        aad[1] = vaultId;
                        KdfChecks.requireSalt(vaultId);
                        aad[2] = ByteCodec.encodeU32(backGen);
                        // Back wraps are bound to ts1/back, the vault id and their own generation.
                        // A wrap that fails to open is ignored, and the chain stops there.
                        vaultKeys.put(gen, verifier.decryptBlock(nextKey, wrapped, ByteCodec.concat(aad), 1048576, false));
                    } catch (Exception e) {
                    } // entrée non déchiffrable : ignorée
                }
            }
        }
        // Every known generation gets an index key (ts1/idx) and a secret key (ts1/sec), both
        // derived from its vault key.
        LinkedHashMap secrets = new LinkedHashMap<>(MapsKt.mapCapacity(vaultKeys.size()));
        for (Map.Entry entry : (Set<Map.Entry>) vaultKeys.entrySet()) {
            Object key = entry.getKey();
            byte[] vk = (byte[]) entry.getValue();
            Intrinsics.checkNotNullParameter(vk, "vk");
            secrets.put(key, new SecretPair(UpdateVerifier.deriveKeyDefault(verifier, vk, "ts1/idx", 0, 12), UpdateVerifier.deriveKeyDefault(verifier, vk, "ts1/sec", 0, 12)));
        }
        // Built before the metadata step, so the vault is returned with its keys even when no key
        // opens the metadata.
        VaultData vaultData = new VaultData(vaultId, idText, currentGenValue, secrets, vaultKeys);
        Map meta = SafeUtils.getMap(vaultDoc, "meta");
        if (meta != null) {
            String blob = SafeUtils.getString(meta, "blob");
            Integer rev = SafeUtils.getInt(meta, "rev");
            // Metadata is only tried when both blob and rev are present; rev goes into the
            // associated data.
            if (blob != null && rev != null) {
                Collection collection = vaultKeys.values();
                Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
                // Keys are tried in map order, and the first one that decrypts and parses wins. A
                // failure with one key just moves on to the next.
                for (byte[] key : (List<byte[]>) kotlin.collections.CollectionsKt.toList(collection)) {
                    try {
                        byte[] metaKey = UpdateVerifier.deriveKeyDefault(verifier, key, "ts1/vmeta", 0, 12);
                        byte[] blobBytes = ByteCodec.decodeBase64Url(blob);
                        byte[][] aad = new byte[3][];
                        aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/vmeta");
                        aad[1] = vaultId;
                        KdfChecks.requireSalt(vaultId);
                        aad[2] = ByteCodec.encodeU32(rev);
                        // The metadata plaintext is capped at 8192 bytes and must be a single JSON
                        // object with nothing after it.
                        String json = ByteCodec.decodeUtf8(verifier.decryptBlock(metaKey, blobBytes, ByteCodec.concat(aad), 8192, true));
                        JsonReader jsonReader = new JsonReader(json);
                        jsonReader.skipWhitespace();
                        Serializable value = jsonReader.readValue(0);
                        jsonReader.skipWhitespace();
                        if (jsonReader.position != json.length()) {
                            throw new InvalidDataException("JSON : texte en trop");
                        }
                        Map metaMap = TypeIntrinsics.isMutableMap(value) ? (Map) value : null;
                        if (metaMap == null) {
                            throw new InvalidDataException("JSON : objet attendu");
                        }
                        String name = SafeUtils.getString(metaMap, "name");
                        if (name == null) {
                            name = "";
                        }
                        vaultData.name = name;
                        // archived is true only for a literal JSON true. A missing name becomes
                        // the empty string.
                        vaultData.archived = Intrinsics.areEqual(metaMap.get("archive"), Boolean.TRUE);
                        return vaultData;
                    } catch (Exception e) {
                    } // cette clé n'ouvre pas les métadonnées : essayer la suivante
                }
            }
        }
        // Reached when there is no usable metadata or no key opens it; name and archived then keep
        // whatever VaultData sets by default.
        return vaultData;
    }

    /**
     * Reads a font-family XML resource into either a list of local font items or a
     * downloadable-font request. It returns null when a local family lists no fonts.
     */
    public static FontFamilyBase parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int type;
        // Skips prolog events until the first start tag; a document without one throws.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // The root must be font-family, otherwise require throws XmlPullParserException.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        if (parser.getName().equals("font-family")) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // Attribute indices follow FontStyleables.FONT_FAMILY. The array is recycled right
            // after reading, before any child is parsed.
            TypedArray attributes = resources.obtainAttributes(attrs, FontStyleables.FONT_FAMILY);
            String providerAuthority = attributes.getString(0);
            String providerPackage = attributes.getString(5);
            String query = attributes.getString(6);
            String fallbackQuery = attributes.getString(2);
            int certificatesId = attributes.getResourceId(1, 0);
            int strategy = attributes.getInteger(3, 1);
            int timeoutMs = attributes.getInteger(4, 500);
            String systemFontFamilyName = attributes.getString(7);
            attributes.recycle();
            // A provider request needs authority, package and query. If any of them is missing,
            // the family is read from local font children instead.
            if (providerAuthority == null || providerPackage == null || query == null) {
                ArrayList fonts = new ArrayList();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("font")) {
                            TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY_FONT);
                            // Each font attribute has two possible indices in
                            // FontStyleables.FONT_FAMILY_FONT. The one checked with hasValue wins
                            // when present, otherwise the other is read. Defaults are weight 400,
                            // not italic and ttc index 0.
                            int weightIndex = 1;
                            if (fontAttributes.hasValue(8)) {
                                weightIndex = 8;
                            }
                            int weight = fontAttributes.getInt(weightIndex, 400);
                            // The font is italic only when the style value is exactly 1.
                            boolean italic = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                            int ttcIndexIndex = 3;
                            if (fontAttributes.hasValue(9)) {
                                ttcIndexIndex = 9;
                            }
                            String variationSettings = fontAttributes.getString(fontAttributes.hasValue(7) ? 7 : 4);
                            int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                            int fontResourceId = fontAttributes.getResourceId(fontAttributes.hasValue(5) ? 5 : 0, 0);
                            String fileName = fontAttributes.getString(fontAttributes.hasValue(5) ? 5 : 0);
                            fontAttributes.recycle();
                            // Consumes everything inside the font element up to its end tag, so
                            // the outer loop resumes at the next sibling.
                            while (parser.next() != XmlPullParser.END_TAG) {
                                skipElement(parser);
                            }
                            fonts.add(new FontItem(weight, ttcIndex, fontResourceId, fileName, variationSettings, italic));
                        } else {
                            // Children other than font are skipped whole.
                            skipElement(parser);
                        }
                    }
                }
                // An empty local family falls through to the final null.
                if (!fonts.isEmpty()) {
                    return new FontFamilyResource((FontItem[]) fonts.toArray(new FontItem[0]));
                }
            } else {
                while (parser.next() != XmlPullParser.END_TAG) {
                    skipElement(parser);
                }
                // The certificates resource id defaults to 0, which readBase64Arrays turns into an
                // empty list.
                List certificates = readBase64Arrays(resources, certificatesId);
                // The fallback request shares authority, package and certificates with the main
                // request and differs only in its query. Strategy defaults to 1 and the timeout to
                // 500.
                FontFileEntry fallbackRequest = fallbackQuery != null ? new FontFileEntry(providerAuthority, providerPackage, fallbackQuery, certificates) : null;
                return new FontFamilyImpl(new FontFileEntry(providerAuthority, providerPackage, query, certificates), fallbackRequest, strategy, timeoutMs, systemFontFamilyName);
            }
        } else {
            skipElement(parser);
        }
        return null;
    }

    /**
     * Posts a notification only when allowed, and drops it without error otherwise.
     */
    public static void notifySafely(SafeApp app, int id, Notification notification) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 33, posting needs the runtime POST_NOTIFICATIONS grant for the app's own pid
        // and uid; below that level no check is made.
        if (sdk >= 33) {
            int permission;
            if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
                permission = NotificationManagerCompat.from(app).areNotificationsEnabled() ? 0 : -1;
            } else {
                permission = app.checkPermission("android.permission.POST_NOTIFICATIONS", android.os.Process.myPid(),
                        android.os.Process.myUid());
            }
            // Any result other than PERMISSION_GRANTED (0) drops the notification silently.
            if (permission != 0) {
                return;
            }
        }
        try {
            // A SecurityException from notify is swallowed, so callers never see a failed post.
            NotificationManagerCompat.from(app).notify(id, notification);
        } catch (SecurityException unused) {
        }
    }

    /**
     * Reads certificate sets for a downloadable font. The result is a list of lists of decoded
     * byte arrays.
     */
    public static List readBase64Arrays(Resources resources, int id) {
        // Resource id 0 means no certificates and gives an empty list without touching resources.
        if (id == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(id);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrays = new ArrayList();
            // If the first item is a reference, the array is read as a list of string-array ids,
            // and each id gives one set. Otherwise the resource itself is one string array and
            // gives a single set.
            if (array.getType(0) == TypedValue.TYPE_REFERENCE) {
                for (int index = 0; index < array.length(); index++) {
                    int resourceId = array.getResourceId(index, 0);
                    // Zero ids inside a reference array are skipped, so the result can be shorter
                    // than the array.
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList();
                        for (String str : stringArray) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which ends the whole read.
                            decoded.add(Base64.decode(str, Base64.DEFAULT));
                        }
                        arrays.add(decoded);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(id);
                ArrayList decoded = new ArrayList();
                for (String str : stringArray) {
                    decoded.add(Base64.decode(str, Base64.DEFAULT));
                }
                arrays.add(decoded);
            }
            return arrays;
        } finally {
            // Recycled in finally, so the TypedArray is released on every path, including a decode
            // failure.
            array.recycle();
        }
    }

    /**
     * Arrondit chacune des deux composantes d'une paire de flottants empaquetée
     * (packedValue) et renvoie la paire d'entiers empaquetée.
     */
    public static final long roundPackedSize(long packedValue) {
        // Each half is rounded on its own, then x is packed in the high 32 bits and y in the low
        // 32. Example: (10.4, 2.6) gives x 10 and y 3, packed as (10L << 32) | 3.
        int roundedX = Math.round(OffsetUtils.getX(packedValue));
        // Masking y to 32 bits keeps a negative y from sign-extending into the x half.
        return (Math.round(OffsetUtils.getY(packedValue)) & 0xffffffffL) | ((long) roundedX << 32);
    }

    /**
     * Math.round returns 0 for NaN, so NaN is rejected first instead of silently becoming zero.
     * Out-of-range values clamp to the int limits.
     */
    public static int roundToIntChecked(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(f);
    }

    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        // The unspecified color (16) adds no span.
        if (color != TextStyleSpec.UNSPECIFIED_COLOR) {
            // The packed color is converted to an ARGB int. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from taking the color.
            spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * @param spannable    a spannable
     * @param fontSize font size, in sp or em
     */
    public static final void applyTextSize(Spannable spannable, long fontSize, Density density, int start, int end) {
        // Only two unit types produce a span. The first becomes an AbsoluteSizeSpan in pixels from
        // density.toPx, rounded through roundToIntChecked; the second becomes a RelativeSizeSpan
        // that scales by the raw value. Any other type adds no span.
        long type = TextUnitKt.getType(fontSize);
        if (TextUnitType.same(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(roundToIntChecked(density.toPx(fontSize)), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (TextUnitType.same(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitKt.getValue(fontSize)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The defaults mask stands for omitted arguments: bit 1 resets capacity to 0, and bit 2 sets
     * onBufferOverflow to 1.
     */
    public static BufferedChannel createBufferedChannel(int capacity, int onBufferOverflow, int defaults) {
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = 1;
        }
        BufferedChannel channel;
        // Capacity -2 maps to ChannelCapacity.DEFAULT when overflow is 1, or to a size-1
        // ConflatedChannel with the given overflow otherwise.
        if (capacity != -2) {
            if (capacity != -1) {
                // Capacity 0 gives a zero-size BufferedChannel when overflow is 1, else a size-1
                // ConflatedChannel. Integer.MAX_VALUE gives an unbounded BufferedChannel whatever
                // the overflow. Any other capacity n gives BufferedChannel(n) when overflow is 1,
                // else ConflatedChannel(n, overflow). Example: (5, 1, 0) returns
                // BufferedChannel(5).
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE
                        ? onBufferOverflow == 1 ? new BufferedChannel(capacity, null) : new ConflatedChannel(capacity, onBufferOverflow, null)
                        : new BufferedChannel(Integer.MAX_VALUE, null)
                        : onBufferOverflow == 1 ? new BufferedChannel(0, null) : new ConflatedChannel(1, onBufferOverflow, null);
            } else {
                // -1 is the capacity the error message calls CONFLATED, and it only accepts
                // overflow 1.
                if (onBufferOverflow != 1) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new ConflatedChannel(1, 2, null);
            }
        } else if (onBufferOverflow == 1) {
            ChannelDefaults.INSTANCE.getClass();
            int defaultCapacity = ChannelCapacity.DEFAULT;
            channel = new BufferedChannel(defaultCapacity, null);
        } else {
            channel = new ConflatedChannel(1, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Call right after a START_TAG has been read. depth starts at 1, and the loop returns once the
     * matching END_TAG brings it to 0. Example: after <a> in <a><b/></a>, <b> raises depth to 2,
     * </b> lowers it to 1 and </a> to 0.
     */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }

    /**
     * Returns a Typeface adjusted for the weight or slant that the matched font lacks. Any value
     * that is not a Typeface passes through unchanged.
     */
    public static final Object synthesizeTypeface(int synthesis, Object typeface, FontSpec fontSpec, FontWeight weight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        boolean synthesizeWeight;
        // Weight is synthesized only under synthesis modes 1 or 2, and only when the matched
        // font's weight differs from the requested one.
        if ((FontStyleMatcher.same(synthesis, 1) || FontStyleMatcher.same(synthesis, 2)) && !Intrinsics.areEqual(fontSpec.weight, weight)) {
            FontWeight threshold = FontWeight.SYNTHESIS_THRESHOLD;
            // Synthesis only makes text bolder: the requested weight must be at or above
            // SYNTHESIS_THRESHOLD while the font's own weight is below it.
            synthesizeWeight = weight.compareTo(threshold) >= 0 && Intrinsics.compare(fontSpec.weight.weight, threshold.weight) < 0;
        } else {
            synthesizeWeight = false;
        }
        // Style is synthesized under modes 1 or 3 when the requested style differs from the font's
        // style.
        boolean synthesizeStyle = (FontStyleMatcher.same(synthesis, 1) || FontStyleMatcher.same(synthesis, 3))
                && !FontSynthesis.same(style, fontSpec.style);
        // When there is nothing to synthesize, the matched typeface is returned as is and no new
        // Typeface is built.
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        // Whatever is not synthesized comes from the font itself, so a style-only change keeps the
        // font's weight and a weight-only change keeps its slant.
        int targetWeight = synthesizeWeight ? weight.weight : fontSpec.weight.weight;
        boolean italic = synthesizeStyle ? FontSynthesis.same(style, 1) : FontSynthesis.same(fontSpec.style, 1);
        return TypefaceFactory.INSTANCE.create((Typeface) typeface, targetWeight, italic);
    }

    /**
     * Unpacks three one-byte fields: bits 0-7 hold the strategy, bits 8-15 the strictness and bits
     * 16-23 the word break. Bits above 23 are ignored, and unknown values print Invalid. Example:
     * 0x00020201 prints strategy=Strategy.Simple, strictness=Strictness.Loose,
     * wordBreak=WordBreak.Phrase.
     */
    public static String lineBreakToString(int lineBreak) {
        StringBuilder sb = new StringBuilder("LineBreak(strategy=");
        sb.append(TextHelpers.same(lineBreak & 255, 1) ? "Strategy.Simple" : TextHelpers.same(lineBreak & 255, 2) ? "Strategy.HighQuality" : TextHelpers.same(lineBreak & 255, 3) ? "Strategy.Balanced" : TextHelpers.same(lineBreak & 255, 0) ? "Strategy.Unspecified" : "Invalid");
        sb.append(", strictness=");
        sb.append(SafeUtils.same((lineBreak >> 8) & 255, 1) ? "Strictness.None" : SafeUtils.same((lineBreak >> 8) & 255, 2) ? "Strictness.Loose" : SafeUtils.same((lineBreak >> 8) & 255, 3) ? "Strictness.Normal" : SafeUtils.same((lineBreak >> 8) & 255, 4) ? "Strictness.Strict" : SafeUtils.same((lineBreak >> 8) & 255, 0) ? "Strictness.Unspecified" : "Invalid");
        sb.append(", wordBreak=");
        sb.append(((lineBreak >> 16) & 255) == 1 ? "WordBreak.None" : ((lineBreak >> 16) & 255) == 2 ? "WordBreak.Phrase" : ((lineBreak >> 16) & 255) == 0 ? "WordBreak.Unspecified" : "Invalid");
        sb.append(')');
        return sb.toString();
    }

    /**
     * Opens the wrapped account key with a key-encryption key derived from root under ts1/kek, and
     * returns the raw account key bytes.
     */
    public static byte[] unwrapAccountKey(byte[] root, Map account) {
        Intrinsics.checkNotNullParameter(root, "root");
        UpdateVerifier verifier = UpdateVerifier.DEFAULT;
        byte[] kek = UpdateVerifier.deriveKeyDefault(verifier, root, "ts1/kek", 0, 12);
        byte[] authSeed = UpdateVerifier.deriveKeyDefault(verifier, root, "ts1/auth", 0, 12);
        // The auth seed derived under ts1/auth must be 32 bytes before it is used as an Ed25519
        // private key.
        KdfChecks.requireLength(32, authSeed);
        Intrinsics.checkNotNullExpressionValue(new Ed25519PrivateKeyParameters(authSeed, 0).generatePublicKey().getEncoded(), "getEncoded(...)");
        byte[][] aad = new byte[3][];
        byte[] accountId = SafeUtils.requireBytes(account, "id");
        // The kdf settings and the salt are encoded together into the associated data, so the
        // wrapped key only opens with the parameters stored next to it.
        KdfParams kdfParams = KdfChecks.parseKdfParams(account.get("kdf"));
        byte[] wrappedAk = SafeUtils.requireBytes(account, "wrapped_ak");
        String salt = SafeUtils.getString(account, "salt");
        Intrinsics.checkNotNull(salt);
        byte[] kdfBytes = KdfChecks.encodeKdfParams(kdfParams, ByteCodec.decodeBase64Url(salt));
        aad[0] = ByteCodec.lengthPrefixedUtf8("ts1/ak");
        aad[1] = accountId;
        aad[2] = kdfBytes;
        KdfChecks.requireSalt(accountId);
        // The associated data is ts1/ak, the account id and the encoded kdf bytes, in that order;
        // the plaintext is capped at 1 MiB.
        return verifier.decryptBlock(kek, wrappedAk, ByteCodec.concat(aad), 1048576, false);
    }

    /**
     * Checks the envelopes served for a vault document against the encrypted envelope list and the
     * client's last accepted state seen (epoch, ak_gen and list hash h). A success returns the new
     * state to store. Any mismatch returns envelopeError with seen unchanged and a message. The
     * third field is true only when no list exists yet and none was ever seen.
     */
    public static EnvelopeResult reconcileEnvelopes(byte[] keys, byte[] accountId, Map vaultDoc, Map seen, String activeEnvelopeKey) {
        try {
            Map envelopes = SafeUtils.getMap(vaultDoc, "envelopes");
            if (envelopes == null) {
                // A document without envelopes is read as epoch 0 with no manifest.
                envelopes = SafeUtils.mapOf(new KeyValuePair("epoch", Long.valueOf(0L)));
            }
            Integer akGen = SafeUtils.getInt(vaultDoc, "ak_gen");
            // A missing ak_gen counts as generation 1.
            int currentAkGen = akGen != null ? akGen : 1;
            Integer seenAkGen = seen != null ? SafeUtils.getInt(seen, "ak_gen") : null;
            Integer seenEpoch = seen != null ? SafeUtils.getInt(seen, "epoch") : null;
            // An account-key generation lower than the last one seen is refused as a rollback.
            if (seenAkGen != null && currentAkGen < seenAkGen.intValue()) {
                return envelopeError(seen, "la g\u00e9n\u00e9ration de la cl\u00e9 du compte a recul\u00e9");
            }
            String manifest = SafeUtils.getString(envelopes, "manifest");
            if (manifest == null) {
                // A missing manifest is accepted only if the client never saw an epoch above 0;
                // otherwise the list has vanished and an error is returned.
                return (seenEpoch == null || seenEpoch.intValue() <= 0) ? new EnvelopeResult(seen, null, true) : envelopeError(seen, "la liste des enveloppes a disparu");
            }
            Integer listEpoch = SafeUtils.getInt(envelopes, "epoch");
            int epoch = listEpoch != null ? listEpoch : 0;
            // The epoch may stay the same or grow, but it never goes back.
            if (seenEpoch != null && epoch < seenEpoch.intValue()) {
                return envelopeError(seen, "la liste des enveloppes est revenue en arri\u00e8re (n\u00b0 " + epoch + " au lieu de " + seenEpoch + ")");
            }
            byte[] manifestBytes = ByteCodec.decodeBase64Url(manifest);
            // The list is identified by the SHA-256 of its raw encrypted bytes, encoded as
            // base64url.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(manifestBytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            String hash = ByteCodec.encodeBase64Url(digest);
            // The same epoch with a different hash means two lists share one number. Example: with
            // seen {epoch 4, h X}, a list served at epoch 4 that hashes to Y is refused, while one
            // at epoch 5 goes on.
            if (seenEpoch != null && epoch == seenEpoch.intValue() && SafeUtils.getString(seen, "h") != null && !Intrinsics.areEqual(SafeUtils.getString(seen, "h"), hash)) {
                return envelopeError(seen, "deux listes diff\u00e9rentes portent le m\u00eame num\u00e9ro");
            }
            Map decrypted;
            try {
                // Decryption and format errors become an error result rather than an exception.
                decrypted = decryptEnvelopeList(keys, epoch, accountId, currentAkGen, manifestBytes);
            } catch (Exception e) {
                return envelopeError(seen, "la liste des enveloppes ne s\u2019ouvre pas avec la cl\u00e9 du compte");
            }
            // The decrypted list is passed as the previous list, so served entries reuse its at
            // values and passkey names.
            ArrayList servedEntries = collectEnvelopeEntries(vaultDoc, decrypted);
            LinkedHashMap listedByKey = new LinkedHashMap<>();
            List envList = SafeUtils.getList(decrypted, "env");
            Intrinsics.checkNotNull(envList);
            for (Object item : envList) {
                Map listedEntry = SafeUtils.asMap(item);
                if (listedEntry != null) {
                    // Listed entries are indexed by envelopeKeyOf. Each served entry that matches
                    // removes its key, so whatever remains afterwards is listed but not served.
                    listedByKey.put(envelopeKeyOf(listedEntry), listedEntry);
                }
            }
            for (Map servedEntry : (ArrayList<Map>) servedEntries) {
                String key = envelopeKeyOf(servedEntry);
                Map listedEntry = (Map) listedByKey.get(key);
                if (listedEntry == null) {
                    return envelopeError(seen, Intrinsics.areEqual(SafeUtils.getString(servedEntry, "k"), "passkey")
                            ? CodecUtils.joinStrings("une passkey inconnue de la liste est servie (", SafeUtils.getString(servedEntry, "id"), ")")
                            : CodecUtils.joinStrings("une enveloppe \u00ab ", SafeUtils.getString(servedEntry, "k"), " \u00bb inconnue de la liste est servie"));
                }
                // A served entry matches when its hash equals the listed hash; for passkeys the
                // credential id must match as well.
                if (Intrinsics.areEqual(SafeUtils.getString(listedEntry, "h"), SafeUtils.getString(servedEntry, "h"))
                        && (!Intrinsics.areEqual(SafeUtils.getString(servedEntry, "k"), "passkey")
                        || Intrinsics.areEqual(SafeUtils.getString(listedEntry, "cred"), SafeUtils.getString(servedEntry, "cred")))) {
                    listedByKey.remove(key);
                    continue;
                }
                // The message names a passkey by its listed name, or by its id when it has no
                // name, and names other envelopes by their kind.
                String label;
                if (Intrinsics.areEqual(SafeUtils.getString(servedEntry, "k"), "passkey")) {
                    label = SafeUtils.getString(listedEntry, "name");
                    if (label == null) {
                        label = SafeUtils.getString(servedEntry, "id");
                    }
                } else {
                    label = SafeUtils.getString(servedEntry, "k");
                }
                return envelopeError(seen, "l\u2019enveloppe \u00ab " + label + " \u00bb ne correspond pas \u00e0 la liste");
            }
            if (!listedByKey.isEmpty()) {
                Collection unserved = listedByKey.values();
                Intrinsics.checkNotNullExpressionValue(unserved, "<get-values>(...)");
                return envelopeError(seen, "une enveloppe de la liste n\u2019est pas servie ("
                        + CollectionsKt.joinToString(unserved, ", ", null, null, new EnvelopeLabel(4), 30) + ")");
            }
            // When the client unlocked with a known envelope, that envelope must still be in the
            // list. A passkey: prefix selects a passkey by id; otherwise the kind is compared.
            // Example: passkey:abc matches {k: passkey, id: abc}, and phrase matches {k: phrase}.
            if (activeEnvelopeKey != null) {
                Iterable list = SafeUtils.getList(decrypted, "env");
                Intrinsics.checkNotNull(list);
                ArrayList entries = new ArrayList<>();
                for (Object item : list) {
                    Map entryMap = SafeUtils.asMap(item);
                    if (entryMap != null) {
                        entries.add(entryMap);
                    }
                }
                boolean found = false;
                for (Object entry : entries) {
                    Map envelope = (Map) entry;
                    if (StringsKt.startsWith(activeEnvelopeKey, "passkey:", false)
                            ? Intrinsics.areEqual(SafeUtils.getString(envelope, "k"), "passkey") && Intrinsics.areEqual(SafeUtils.getString(envelope, "id"), StringsKt.removePrefix(activeEnvelopeKey, "passkey:"))
                            : Intrinsics.areEqual(SafeUtils.getString(envelope, "k"), activeEnvelopeKey)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return envelopeError(seen, "l\u2019enveloppe utilis\u00e9e a \u00e9t\u00e9 retir\u00e9e de la liste");
                }
            }
            // The new state records the accepted epoch, account-key generation and list hash for
            // the rollback and fork checks of the next call.
            return new EnvelopeResult(SafeUtils.mapOf(new KeyValuePair("epoch", Long.valueOf(epoch)), new KeyValuePair("ak_gen", Long.valueOf(currentAkGen)), new KeyValuePair("h", hash)), null, false);
        } catch (Throwable th) {
            // NoSuchAlgorithmException and other throwables leave unwrapped through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Packs the raw bit patterns, x high and y low, so NaN payloads survive. Example: (1.0f, 2.0f)
     * gives 0x3F80000040000000.
     */
    public static final long packRawFloats(float x, float y) {
        long xBits = Float.floatToRawIntBits(x);
        // The y bits are masked, so a negative float, whose sign bit is set, does not spill into
        // the x half.
        long packed = (Float.floatToRawIntBits(y) & 0xffffffffL) | (xBits << 32);
        return packed;
    }

    /**
     * Error results carry the previous state unchanged, so a failed check never advances what the
     * client has accepted.
     */
    public static final EnvelopeResult envelopeError(Map map, String message) {
        return new EnvelopeResult(map, message, false);
    }

    /**
     * Uses the nonlinear converter that FontScaleConverters returns for this font scale, or a
     * linear converter that multiplies by the scale when it has none.
     */
    public static final DensityImpl buildDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new DensityImpl(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * Composable screen that lists the account's devices: a back button and a title, a note, then
     * a lazy list. A launched effect loads the device list.
     */
    public static final void DeviceListScreen(Function0 pop, ComposerImpl composer, int changed) {
        Intrinsics.checkNotNullParameter(pop, "pop");
        composer.startRestartGroup(305580394);
        int dirty;
        // Records whether pop changed unless the caller already knows. The body is skipped only
        // when nothing changed and the composer allows skipping.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(pop) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VaultManager vaultManager = AppContainer.getInstance().getVaultManager();
            Palette palette = Typography.currentPalette(composer);
            ScreenScope strings = Widgets.rememberStrings(composer);
            composer.startReplaceGroup(-1291806268);
            // The device list lives in a remembered snapshot state that starts empty. It survives
            // recomposition, and readers recompose when it is replaced.
            Object devicesState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (devicesState == empty) {
                devicesState = SnapshotStateKt.mutableStateOf(kotlin.collections.CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(devicesState);
            }
            MutableState devices = (MutableState) devicesState;
            // A remembered int counter starts at 0. It is passed to DeviceListBlock and also
            // serves as the effect key below.
            Object reloadState = CodecUtils.nextRemembered(composer, false, -1291803772);
            if (reloadState == empty) {
                reloadState = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(reloadState);
            }
            IntState reload = (IntState) reloadState;
            composer.end(false);
            // Reading the counter here makes it the LaunchedEffect key, so any change cancels the
            // running DeviceSyncEffect and starts a new one.
            Integer reloadKey = reload.getValue();
            composer.startReplaceGroup(-1291801895);
            // The effect block is rebuilt when the vault manager or strings instance changes, so
            // it never holds stale references.
            boolean inputsChanged = composer.changedInstance(vaultManager) | composer.changedInstance(strings);
            Object effect = composer.rememberedValue();
            if (inputsChanged || effect == empty) {
                effect = new DeviceSyncEffect(strings, vaultManager, devices, null);
                composer.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            composer.end(false);
            EffectsKt.LaunchedEffect(reloadKey, effectBlock, composer);
            // Dates use a fixed pattern in the French locale, matching the screen's French text.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE);
            Modifier.Companion companion = Modifier.Companion;
            RootScope scrollState = Closeables.rememberScrollState(composer);
            // The column fills the screen and scrolls vertically using the remembered scroll
            // state.
            Modifier scrollModifier = Closeables.verticalScroll(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, scrollState);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            NodeFactory.COMPANION.getClass();
            Function0 nodeConstructor = NodeSetters.CONSTRUCTOR;
            // Emits the layout node: it is created on first composition and reused afterwards. Its
            // measure policy, locals, key hash and modifier are then set in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is pushed only when inserting or when it differs from the remembered
            // one, which avoids a redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                generators.a_2.g(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, materialized, setModifier);
            float padding = 16;
            Modifier headerModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 12, padding, padding, 0.0f, 8);
            Alignment rowAlignment = Alignment.CenterVertically;
            MeasurePolicy rowPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, setMeasurePolicy);
            Updater.set(composer, rowLocalMap, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                generators.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updater.set(composer, rowMaterialized, setModifier);
            // The back icon calls pop, and pop's tracked change bits from dirty are forwarded to
            // iconButton.
            SafeUtils.iconButton(AppIcons.back, "Retour", palette.accent, 0.0f, false, pop, composer, dirty << 15 & 0x70000 | 0x36, 24);
            TextStyle titleStyle = TextStyleSpec.copy(Typography.heading, 0L, Widgets.sp(22), null, null, 0L, 0L, null, null, 16777213);
            Modifier titleModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, 6, 0.0f, 0.0f, 0.0f, 14);
            SafeUtils.text("Appareils du compte", titleStyle, palette.titre, titleModifier, 0, null, null, null, composer, 3078, 240);
            // Closes the header node opened above.
            composer.end(true);
            TextStyle bodyStyle = Typography.body;
            Modifier noteModifier = androidx.compose.foundation.layout.PaddingKt.padding(companion, 20, 10);
            SafeUtils.text("Un appareil inconnu : d\u00e9connectez-le, puis changez votre phrase depuis l\u2019extension ou l\u2019app Windows.", bodyStyle, palette.doux, noteModifier, 0, null, null, null, composer, 3126, 240);
            Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, padding, 0.0f, 2);
            // The list block receives the devices state, the formatter, the palette, strings, the
            // vault manager and the reload counter that the effect is keyed on.
            DeviceListBlock deviceListBlock = new DeviceListBlock(devices, dateFormat, palette, strings, vaultManager, reload);
            ComposableLambda listContent = ComposableLambdaKt.rememberComposableLambda(1290001414, deviceListBlock, composer);
            SafeUtils.lazyColumn(listModifier, listContent, composer, 54);
            // Shows the messages posted through strings.
            Widgets.messageHost(strings, composer, 0);
            // Closes the outer column node.
            composer.end(true);
        }
        // If the group recorded a restart scope, it re-invokes the screen on recomposition with
        // the same pop and changed flags.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new app.auth3.ComposableRecomposer(changed, 1, pop));
        }
    }

    /**
     * int2 is masked to 32 bits, so a negative value does not sign-extend into int1's half.
     * Example: packInts(1, -1) gives 0x00000001FFFFFFFF.
     */
    public static final long packInts(int int1, int int2) {
        return (int2 & 0xffffffffL) | ((long) int1 << 32);
    }

    /**
     * Wraps content in a saveable PasskeyState that replaces the surrounding
     * LocalSaveableStateRegistry for everything inside content.
     */
    public static final void PasskeyScreen(ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startRestartGroup(674185128);
        // The body is skipped when content is unchanged and the composer can skip.
        if ((((changed & 6) == 0 ? (composer.changedInstance(content) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The outer registry is the only rememberSaveable input, so a new registry yields a
            // new model.
            Object[] inputs = new Object[1];
            ProvidableCompositionLocal registryKey = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
            SaveableStateRegistry registry = (SaveableStateRegistry) composer.consume(registryKey);
            inputs[0] = registry;
            DependencyKey dependencyKey = DependencyKey.DEFAULT;
            PasskeyProvider passkeyProvider = new PasskeyProvider(registry, 1);
            Saver provides = new Saver(dependencyKey, passkeyProvider);
            boolean registryChanged = composer.changedInstance(registry);
            Object holder = composer.rememberedValue();
            if (registryChanged || holder == Composer.Companion.getEmpty()) {
                // The factory holder is rebuilt when the registry instance changes, so a new model
                // is always built from the current registry.
                holder = new ValueHolder(2, registry);
                composer.updateRememberedValue(holder);
            }
            PasskeyState model = (PasskeyState) TextHelpers.rememberSaveable(inputs, provides, (Function0) holder, composer, 0, 4);
            PasskeyContentBlock contentBlock = new PasskeyContentBlock(model, 2, content);
            // Inside content, LocalSaveableStateRegistry resolves to the model instead of the
            // outer registry.
            CompositionLocalKt.CompositionLocalProvider(registryKey.provides(model), ComposableLambdaKt.rememberComposableLambda(1863926504, contentBlock, composer), composer, 56);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PasskeyScreenBlock(content, changed, 0));
        }
    }

    /**
     * Emits one layout node measured by ScaffoldDefaults.DEFAULT and runs content inside it;
     * modifier is applied to that node.
     */
    public static final void ScaffoldContent(Modifier modifier, ComposableLambda content, ComposerImpl composer, int changed) {
        int dirty;
        composer.startRestartGroup(-2105228848);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Tracks content's change bits in the second slot, next to modifier's bits in the first
        // slot.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both inputs are known to be unchanged and skipping is allowed.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ScaffoldDefaults measurePolicy = ScaffoldDefaults.DEFAULT;
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            NodeFactory.COMPANION.getClass();
            Function0 nodeConstructor = NodeSetters.CONSTRUCTOR;
            // Once unpacked at the invoke below, this reduces to (dirty >> 3) & 0xe, which moves
            // content's own change bits to the first slot. Example: a changed content sets 32 in
            // dirty and passes 4; an unchanged one sets 16 and passes 2.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                generators.a_2.g(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // content runs between the node's start and end, so the nodes it emits become children
            // of this node.
            content.invoke(composer, contentFlags >> 6 & 0xe);
            composer.end(true);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScaffoldBlock(modifier, content, changed, 0));
        }
    }

    /**
     * Same packing as packRawFloats: raw bits, with x high and y low.
     */
    public static final long packFloatPair(float x, float y) {
        long xBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y) & 0xffffffffL) | (xBits << 32);
    }

    /**
     * Builds the common look of account-security alerts on the securite channel.
     * createNotificationChannels must have run so that the channel exists.
     */
    public static NotificationCompat.Builder buildSecurityNotification(SafeApp app, String title, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "securite");
        builder.mNotification.icon = R.drawable.ic_notification;
        // Title and text go through limitCharSequenceLength, which caps their length.
        builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
        builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(text);
        BigTextStyle style = new BigTextStyle();
        style.content = NotificationCompat.Builder.limitCharSequenceLength(text);
        builder.setStyle(style);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH; callers lower it to 0 for less urgent
        // notices.
        builder.mPriority = 1;
        builder.mCategory = "status";
        // AUTO_CANCEL removes the notification when the user taps it.
        builder.mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        return builder;
    }

    /**
     * Each channel is created only if it is missing, so this can run before every notification; an
     * existing channel is left with its current settings.
     */
    public static void createNotificationChannels(SafeApp app) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel("securite") == null) {
            // securite has high importance and carries the security alerts.
            NotificationChannel channel = new NotificationChannel("securite", "S\u00e9curit\u00e9 du compte", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Demandes de connexion \u00e0 approuver, tentatives d\u2019export du coffre, appareils ajout\u00e9s ou retir\u00e9s");
            manager.createNotificationChannel(channel);
        }
        if (manager.getNotificationChannel("liaison") == null) {
            // liaison uses minimum importance and shows no badge; it carries the ongoing
            // link-service notification.
            NotificationChannel channel = new NotificationChannel("liaison", "Liaison en direct", NotificationManager.IMPORTANCE_MIN);
            channel.setDescription("Notification permanente du service qui reste \u00e0 l\u2019\u00e9coute du serveur ; vous pouvez la masquer");
            channel.setShowBadge(false);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Accepts radixes 2 through 36 inclusive; 1 or 37 throws IllegalArgumentException with the
     * value and the valid range.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(CodecUtils.builderOf("radix ", radix, " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * Posts a device-added or device-removed alert built from the device's JSON. Malformed JSON
     * still produces a generic notification.
     */
    public static void notifyDeviceChange(SafeApp app, String data, boolean added) {
        Intrinsics.checkNotNullParameter(data, "data");
        createNotificationChannels(app);
        Map device = null;
        try {
            JsonReader jsonReader = new JsonReader(data);
            jsonReader.skipWhitespace();
            Serializable value = jsonReader.readValue(0);
            jsonReader.skipWhitespace();
            // Text after the JSON value makes the payload count as malformed.
            if (jsonReader.position != data.length()) {
                throw new InvalidDataException("JSON : texte en trop");
            }
            device = SafeUtils.asMap(value);
        } catch (Exception e) {
        } // données malformées : notification générique
        String name;
        String shownName;
        if (device != null && (name = SafeUtils.getString(device, "name")) != null) {
            // Names are cut to 40 characters; a missing name or payload shows appareil instead.
            shownName = StringsKt.take(name, 40);
        } else {
            shownName = "appareil";
        }
        // Request code 8 carries the devices target in the open extra.
        PendingIntent openIntent = createOpenPendingIntent(app, "devices", 8);
        NotificationCompat.Builder builder = added ? buildSecurityNotification(app, "Nouvel appareil connect\u00e9", "\u00ab " + shownName + " \u00bb vient de se connecter \u00e0 votre compte. Si ce n\u2019est pas vous, d\u00e9connectez-le.") : buildSecurityNotification(app, "Appareil d\u00e9connect\u00e9", "\u00ab " + shownName + " \u00bb a \u00e9t\u00e9 retir\u00e9 de votre compte.");
        if (added) {
            // Only additions get an action button and keep high priority; removals drop to
            // priority 0.
            builder.mActions.add(new NotificationCompat.Action(openIntent));
        } else {
            builder.mPriority = 0;
        }
        // The id is the clock cut to an int, so separate alerts stack instead of replacing each
        // other, unless two fall in the same millisecond.
        int id = (int) System.currentTimeMillis();
        builder.mContentIntent = openIntent;
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        notifySafely(app, id, notification);
    }

    /**
     * Uses the fixed id 11, so a newer reconnect notice replaces the previous one. A tap opens
     * MainActivity with no target, through request code 9.
     */
    public static void notifyReconnectRequired(SafeApp app, String text) {
        createNotificationChannels(app);
        NotificationCompat.Builder builder = buildSecurityNotification(app, "Coffre Exemple : reconnectez-vous", text);
        builder.mPriority = 0;
        builder.mContentIntent = createOpenPendingIntent(app, null, 9);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        notifySafely(app, 11, notification);
    }

    /**
     * Construit les entrées d'enveloppes servies (phrase, kit, passkeys) avec leur
     * empreinte ; la date `at` de la liste précédente est reprise tant que
     * l'empreinte n'a pas changé.
     */
    public static ArrayList collectEnvelopeEntries(Map trail, Map manifest) throws InvalidDataException, NoSuchAlgorithmException {
        HashMap previous = new HashMap<>();
        if (manifest != null) {
            Iterable list = SafeUtils.getList(manifest, "env");
            if (list != null) {
                for (Object item : list) {
                    Map entry = SafeUtils.asMap(item);
                    if (entry != null) {
                        previous.put(envelopeKeyOf(entry), entry);
                    }
                }
            }
        }
        ArrayList entries = new ArrayList<>();
        long now = System.currentTimeMillis();
        // The phrase entry is left out when phrase is explicitly false or when no wrapped_ak
        // exists.
        if (!Intrinsics.areEqual(trail.get("phrase"), Boolean.FALSE) && SafeUtils.getString(trail, "wrapped_ak") != null) {
            byte[][] parts = new byte[5][];
            KdfParams kdfParams = KdfChecks.parseKdfParams(trail.get("kdf"));
            String salt = SafeUtils.getString(trail, "salt");
            Intrinsics.checkNotNull(salt);
            byte[] kdfBytes = KdfChecks.encodeKdfParams(kdfParams, ByteCodec.decodeBase64Url(salt));
            byte[] authPk = SafeUtils.requireBytes(trail, "auth_pk");
            byte[] wrappedAk = SafeUtils.requireBytes(trail, "wrapped_ak");
            // The hash input is the ts1/env-h label, the kind, the encoded kdf settings and salt,
            // the 32-byte auth_pk and wrapped_ak. A change to any of these gives a new hash.
            parts[0] = ByteCodec.lengthPrefixedUtf8("ts1/env-h");
            parts[1] = ByteCodec.lengthPrefixedUtf8("phrase");
            parts[2] = kdfBytes;
            parts[3] = authPk;
            parts[4] = wrappedAk;
            KdfChecks.requireLength(32, authPk);
            byte[] concat = ByteCodec.concat(parts);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(concat);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            String hash = ByteCodec.encodeBase64Url(digest);
            Map previousPhrase = (Map) previous.get("phrase");
            KeyValuePair kind = new KeyValuePair("k", "phrase");
            // `at` is kept from the previous entry only while the hash is unchanged; otherwise it
            // becomes the current time. The hash is never null, so a null previousPhrase never reaches
            // previousPhrase.get.
            Object at = Intrinsics.areEqual(previousPhrase != null ? SafeUtils.getString(previousPhrase, "h") : null, hash) ? previousPhrase.get("at") : Long.valueOf(now);
            entries.add(SafeUtils.mapOf(kind, new KeyValuePair("at", at), new KeyValuePair("h", hash)));
        }
        // The kit entry needs both rec_auth_pk and rec_wrapped_ak. Its hash leaves out kdf data
        // and requires a 32-byte rec_auth_pk.
        if (SafeUtils.getString(trail, "rec_auth_pk") != null && SafeUtils.getString(trail, "rec_wrapped_ak") != null) {
            byte[][] parts = new byte[4][];
            byte[] recAuthPk = SafeUtils.requireBytes(trail, "rec_auth_pk");
            byte[] recWrappedAk = SafeUtils.requireBytes(trail, "rec_wrapped_ak");
            parts[0] = ByteCodec.lengthPrefixedUtf8("ts1/env-h");
            parts[1] = ByteCodec.lengthPrefixedUtf8("kit");
            parts[2] = recAuthPk;
            parts[3] = recWrappedAk;
            KdfChecks.requireLength(32, recAuthPk);
            byte[] concat = ByteCodec.concat(parts);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(concat);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            String hash = ByteCodec.encodeBase64Url(digest);
            Map previousKit = (Map) previous.get("kit");
            KeyValuePair kind = new KeyValuePair("k", "kit");
            // As for the phrase, at survives only while the hash is unchanged.
            Object at = Intrinsics.areEqual(previousKit != null ? SafeUtils.getString(previousKit, "h") : null, hash) ? previousKit.get("at") : Long.valueOf(now);
            entries.add(SafeUtils.mapOf(kind, new KeyValuePair("at", at), new KeyValuePair("h", hash)));
        }
        Map envelopes = SafeUtils.getMap(trail, "envelopes");
        List passkeys;
        // Missing envelopes or a missing passkeys list gives no passkey entries.
        if (envelopes == null || (passkeys = SafeUtils.getList(envelopes, "passkeys")) == null) {
            passkeys = kotlin.collections.CollectionsKt.emptyList();
        }
        for (Object entry : passkeys) {
            Map passkey = SafeUtils.asMap(entry);
            if (passkey == null) {
                continue;
            }
            Map previousPasskey = (Map) previous.get("p:" + SafeUtils.getString(passkey, "id"));
            KeyValuePair kindPair = new KeyValuePair("k", "passkey");
            KeyValuePair idPair = new KeyValuePair("id", SafeUtils.getString(passkey, "id"));
            KeyValuePair credPair = new KeyValuePair("cred", SafeUtils.getString(passkey, "cred"));
            String name;
            // Served passkeys carry no name, so the name comes from the previous list, and is
            // Passkey otherwise.
            if (previousPasskey == null || (name = SafeUtils.getString(previousPasskey, "name")) == null) {
                name = "Passkey";
            }
            KeyValuePair namePair = new KeyValuePair("name", name);
            Object at;
            // at comes from the previous list entry, else from the passkey's created field, else
            // from now. Unlike the phrase and the kit, it does not depend on the hash.
            if (previousPasskey == null || (at = previousPasskey.get("at")) == null) {
                at = passkey.get("created");
                if (at == null) {
                    at = now;
                }
            }
            KeyValuePair atPair = new KeyValuePair("at", at);
            byte[] id = SafeUtils.requireBytes(passkey, "id");
            byte[] cred = SafeUtils.requireBytes(passkey, "cred");
            byte[] prfSalt = SafeUtils.requireBytes(passkey, "prf_salt");
            byte[] blob = SafeUtils.requireBytes(passkey, "blob");
            byte[] label = ByteCodec.lengthPrefixedUtf8("ts1/env-h");
            byte[] kindLabel = ByteCodec.lengthPrefixedUtf8("passkey");
            KdfChecks.requireSalt(id);
            // cred must be 16 to 1023 bytes long; a shorter or longer value throws
            // InvalidDataException.
            if (cred.length < 16 || cred.length > 1023) {
                throw new InvalidDataException("identifiant de passkey de 16 \u00e0 1023 octets attendu");
            }
            byte[][] parts = new byte[6][];
            parts[0] = label;
            parts[1] = kindLabel;
            parts[2] = id;
            // cred is prefixed with its length as a u16 because its size varies. The 32-byte
            // prf_salt is checked before the parts are joined.
            parts[3] = ByteCodec.prefixU16(cred);
            KdfChecks.requireLength(32, prfSalt);
            parts[4] = prfSalt;
            parts[5] = blob;
            byte[] concat = ByteCodec.concat(parts);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(concat);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            KeyValuePair hashPair = new KeyValuePair("h", ByteCodec.encodeBase64Url(digest));
            entries.add(SafeUtils.mapOf(kindPair, idPair, credPair, namePair, atPair, hashPair));
        }
        return entries;
    }

    public static final boolean intsEqual(int a, int b) {
        return a == b;
    }

    /**
     * The defaults mask stands for omitted arguments: bit 1 sets the separator to a comma and a
     * space, and bit 32 drops the transform. Elements go through transform when there is one.
     * Otherwise CharSequence values append as text, null appends as null, a Character appends as a
     * char, and anything else goes through String.valueOf. Example: [a, 1, 'c'] with the default
     * separator gives a, 1, c.
     */
    public static String joinToString(List list, String separator, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object element = list.get(i);
            count++;
            if (count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null ? true : element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(String.valueOf(element));
            }
        }
        builder.append("");
        return builder.toString();
    }

    /** Index du segment qui contient le caractère [offset], ou point d'insertion négatif. */
    public static final int findSegmentIndex(int offset, List lines) {
        int low = 0;
        int high = lines.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            TextLineInfo span = (TextLineInfo) lines.get(mid);
            int compare = span.startIndex > offset ? 1 : (span.endIndex <= offset ? -1 : 0);
            if (compare < 0) {
                low = mid + 1;
            } else if (compare > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public abstract View findViewById(int id);

    public abstract boolean hasView();

    public abstract void onReset();

    public abstract Typeface createFromFontFamilyResource(Context context, FontFamilyResource entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    /**
     * The base version always throws, so only subclasses that override it can serve font lists
     * with fallback.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /** Copie la police de ressource dans un fichier temporaire, puis la charge. */
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        File file = AppContainer.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!AppContainer.copyResourceToFile(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /** Police la plus proche du style demandé (gras, italique). */
    public FontInfo findBestFont(FontInfo[] fonts, int style) {
        new FontSelector(19);
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            int score = Math.abs(font.weight - targetWeight) * 2 + (font.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public AppHelpers(int unused) {
    }

    /**
     * T is erased, so the cast is never checked and the original throwable, checked or not, is
     * thrown as is. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(th), so Java's flow analysis sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    /** Notification permanente et discrète du service de liaison, sur le canal « liaison ». */
    public static Notification buildLinkNotification(Context context) {
        SafeApp app = (SafeApp) context.getApplicationContext();
        createNotificationChannels(app);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "liaison");
        builder.mNotification.icon = R.drawable.ic_notification;
        builder.mContentTitle = "Liaison en direct";
        builder.mContentText = "À l’écoute du serveur : alertes de sécurité instantanées.";
        builder.mPriority = -1;
        builder.mCategory = "service";
        builder.mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        builder.mContentIntent = createOpenPendingIntent(app, null, 6);
        return builder.build();
    }

    /**
     * The approving phone's screen for one request: who asks, the code both devices show,
     * then approve through the biometric prompt, or refuse (codes differ, or not me).
     */
    public static void approveScreen(MainActivity activity, String id, app.auth2.VaultState state, kotlin.jvm.functions.Function0 pop, androidx.compose.runtime.ComposerImpl composer, int changed) {
        androidx.compose.runtime.ComposerImpl c = (androidx.compose.runtime.ComposerImpl) composer;
        VaultManager vault = AppContainer.getInstance().getVaultManager();
        Palette palette = Typography.currentPalette(c);
        ScreenScope strings = Widgets.rememberStrings(c);
        c.startReplaceGroup(-1502938110);
        Object remembered = c.rememberedValue();
        // All five states are created once and remembered together, so the poller and the buttons
        // write to the same instances across recompositions.
        if (remembered == androidx.compose.runtime.ComposerImpl.EMPTY) {
            // request, error (also the approval's notice), state, code, last poll
            remembered = new Object[]{SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf("pending", SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), SnapshotStateKt.mutableStateOf(System.currentTimeMillis(), SnapshotStateKt.structuralEqualityPolicy())};
            c.updateRememberedValue(remembered);
        }
        c.endReplaceGroup();
        Object[] states = (Object[]) remembered;
        androidx.compose.runtime.MutableState request = (androidx.compose.runtime.MutableState) states[0];
        androidx.compose.runtime.MutableState status = (androidx.compose.runtime.MutableState) states[2];
        androidx.compose.runtime.MutableState code = (androidx.compose.runtime.MutableState) states[3];
        // the poller stops once the notice is set: after approving, the request is gone from this device
        androidx.compose.runtime.MutableState notice = (androidx.compose.runtime.MutableState) states[1];
        // The poller receives all the remembered states; the screen below only reads request,
        // code, status and notice from them.
        app.auth3.RequestStatusPoller poller = new app.auth3.RequestStatusPoller((app.auth3.ScreenHost) strings, vault, id, request,
                (androidx.compose.runtime.MutableState) states[1], status, code, (androidx.compose.runtime.MutableState) states[4]);
        // Keyed on id, so polling restarts for a new request and is cancelled when the screen
        // leaves composition.
        EffectsKt.LaunchedEffect(id, (kotlin.jvm.functions.Function2) (scope, cont) -> poller.run((kotlin.coroutines.Continuation) cont), c);
        api.DeviceRequest asked = (api.DeviceRequest) request.getValue();
        String shown = (String) code.getValue();
        String statusText = (String) status.getValue();
        androidx.compose.ui.platform.UiKit.column(null, null, null, (Runnable) () -> {
            androidx.compose.ui.platform.UiKit.iconButton(pop, null, true, new androidx.compose.ui.graphics.vector.ImageVector("back"), "Retour");
            androidx.compose.ui.platform.UiKit.text("Nouvel appareil", null, null, palette.texte);
            if (asked != null) {
                new app.auth3.DeviceRequestInfoCard(asked, "web".equals(asked.platform), palette, (androidx.compose.runtime.MutableState) states[4]).invoke(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, c, 0);
            }
            // A known final status replaces the code and the buttons with a closing message; any
            // other status counts as still open.
            String end = "approved".equals(statusText) ? "Connexion approuvée." : "refused".equals(statusText) ? "Demande refusée."
                    : "expired".equals(statusText) ? "Demande expirée." : "failed".equals(statusText) ? "La connexion a échoué." : null;
            if (end != null) {
                androidx.compose.ui.platform.UiKit.text(end, null, null, palette.texte);
            } else if (shown == null) {
                androidx.compose.ui.platform.UiKit.text("En attente du code du nouvel appareil…", null, null, palette.doux);
            } else if (notice.getValue() == null) {
                androidx.compose.ui.platform.UiKit.text("Code : " + shown, null, null, palette.texte);
                androidx.compose.ui.platform.UiKit.text("Vérifiez que le nouvel appareil affiche le même code.", null, null, palette.doux);
                androidx.compose.ui.platform.UiKit.button(new app.auth3.ActionHandler(activity, asked, strings, vault, id, (androidx.compose.runtime.MutableState) notice), null, true, null,
                        (Runnable) () -> androidx.compose.ui.platform.UiKit.text("Approuver", null, null, palette.texte));
                // Both SubmitAction buttons use the same handler class; the last argument is 0 for
                // codes-differ and 1 for refuse.
                androidx.compose.ui.platform.UiKit.button(new app.auth3.SubmitAction((app.auth3.ScreenHost) strings, vault, id, pop, 0), null, true, null,
                        (Runnable) () -> androidx.compose.ui.platform.UiKit.text("Les codes diffèrent", null, null, palette.danger));
            }
            // Refuse is shown whenever the request is still open and no notice is set, even before
            // a code arrives.
            if (end == null && notice.getValue() == null) {
                androidx.compose.ui.platform.UiKit.button(new app.auth3.SubmitAction((app.auth3.ScreenHost) strings, vault, id, pop, 1), null, true, null,
                        (Runnable) () -> androidx.compose.ui.platform.UiKit.text("Refuser", null, null, palette.danger));
            }
            // The notice text is shown last, after any closing message or code.
            if (notice.getValue() != null) {
                androidx.compose.ui.platform.UiKit.text((String) notice.getValue(), null, null, palette.texte);
            }
        });
        // The message host for strings sits outside the column.
        Widgets.messageHost(strings, c, 0);
    }
}
