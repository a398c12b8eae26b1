/*
 * Encrypts and decrypts account metadata and item blobs, and merges an edited item into its
 * indexed and secret parts. The decrypt functions base64url-decode the blob, check the id bytes
 * with KdfChecks.requireSalt, and decrypt with UpdateVerifier.DEFAULT. They pass context bytes
 * built from a label, the ids and a counter, then require the plaintext to be exactly one JSON
 * object. normalizeItem works on deep copies of the previous parts and sends each edited key to
 * one part by itemKeys. It then rebuilds derived fields: the totp flag, card summary, expiry,
 * timestamps and password history.
 */
package api

import app.core.JsonReader
import app.safe.support.AppHelpers
import app.safe.support2.SafeUtils
import app.safe.support2.pairsToMap

object VaultItems {
    /**
     * Any "t" outside this list is reset to "login" by normalizeItem.
     */
    val itemTypes = listOf("login", "note", "card", "identity", "ssh", "document", "source")
    /**
     * A uri entry whose "m" is not listed here gets "host".
     */
    val uriMatchTypes = listOf("domain", "host", "prefix", "exact", "never")

    // Keys kept in the indexed part of an item; every other key goes to the secret part.
    val itemKeys = setOf(
        "v",
        "t",
        "name",
        "uris",
        "user",
        "totp",
        "del",
        "pwAt",
        "c",
        "m",
        "fav",
        "cb",
        "l4",
        "exp",
        "rp",
        "f",
    )
    /**
     * These are removed from the indexed part before being recomputed, so a stale card summary
     * does not survive a type change or cleared card data.
     */
    val cardKeys = listOf("cb", "l4", "exp")
    /**
     * Keys in this set are skipped entirely when merging edits.
     */
    val ignoredKeys = setOf("id", "vault", "rev", "hasTotp", "vaultName", "archived", "shared", "readOnly")

    /**
     * Example: "12/ab3" gives "123"; null gives an empty string.
     */
    fun digitsOnly(value: Any?): String = (value?.toString() ?: "").filter { it in '0'..'9' }

    /**
     * The rev passed here must be the one given to encryptMeta, because it is part of the context
     * bytes; plaintext is capped at 262144 bytes.
     */
    fun decryptMeta(blob: String, metaKey: ByteArray, accountId: ByteArray, rev: Int): Map<String, Any?> {
        val ct = ByteCodec.decodeBase64Url(blob)
        KdfChecks.requireSalt(accountId)
        val bytes = UpdateVerifier.DEFAULT.decryptBlock(
            metaKey,
            ct,
            ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/meta"), accountId, ByteCodec.encodeU32(rev)),
            262144,
            true,
        )
        val text = ByteCodec.decodeUtf8(bytes)
        val parser = JsonReader(text)
        parser.skipWhitespace()
        val value = parser.readValue(0)
        parser.skipWhitespace()
        // Rejects input such as `{}x`, where text follows the first JSON value.
        if (parser.position != text.length) throw InvalidDataException("JSON : texte en trop")
        // A top-level array or scalar throws instead of returning.
        return value as? MutableMap<String, Any?> ?: throw InvalidDataException("JSON : objet attendu")
    }

    fun encryptMeta(metaKey: ByteArray, accountId: ByteArray, rev: Int, meta: Map<String, Any?>): String {
        val json = buildString { AppHelpers.appendJsonValue(this, meta) }
        val bytes = ByteCodec.toUtf8Bytes(json)
        // Padded to a multiple of 32 bytes.
        val padLen = ((bytes.size + 32) / 32) * 32
        // This cap matches the 262144 limit in decryptMeta.
        if (padLen > 262144) throw IllegalArgumentException("Métadonnées trop grosses.")
        KdfChecks.requireSalt(accountId)
        return ByteCodec.encodeBase64Url(
            UpdateVerifier.encryptBlockDefault(
                metaKey,
                bytes,
                ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/meta"), accountId, ByteCodec.encodeU32(rev)),
                padLen,
                16,
            )
        )
    }

    /**
     * Indexed part: context tag byte 1 and an 8192-byte limit, while decryptSecretItem uses tag 2
     * and 65536, so each blob only opens in its own role.
     */
    fun decryptItem(kIdx: ByteArray, itemId: ByteArray, blob: String, vaultId: ByteArray, gen: Int): Map<String, Any?> {
        val ct = ByteCodec.decodeBase64Url(blob)
        KdfChecks.requireSalt(itemId)
        KdfChecks.requireSalt(vaultId)
        val bytes = UpdateVerifier.DEFAULT.decryptBlock(
            kIdx,
            ct,
            ByteCodec.concat(
                ByteCodec.lengthPrefixedUtf8("ts1/item"),
                itemId,
                vaultId,
                ByteCodec.encodeU8(1),
                ByteCodec.encodeU32(gen),
            ),
            8192,
            true,
        )
        val text = ByteCodec.decodeUtf8(bytes)
        val parser = JsonReader(text)
        parser.skipWhitespace()
        val value = parser.readValue(0)
        parser.skipWhitespace()
        if (parser.position != text.length) throw InvalidDataException("JSON : texte en trop")
        return value as? MutableMap<String, Any?> ?: throw InvalidDataException("JSON : objet attendu")
    }

    fun decryptSecretItem(kSec: ByteArray, itemId: ByteArray, blob: String, vaultId: ByteArray, gen: Int): Map<String, Any?> {
        val ct = ByteCodec.decodeBase64Url(blob)
        KdfChecks.requireSalt(itemId)
        KdfChecks.requireSalt(vaultId)
        val bytes = UpdateVerifier.DEFAULT.decryptBlock(
            kSec,
            ct,
            ByteCodec.concat(
                ByteCodec.lengthPrefixedUtf8("ts1/item"),
                itemId,
                vaultId,
                ByteCodec.encodeU8(2),
                ByteCodec.encodeU32(gen),
            ),
            65536,
            true,
        )
        val text = ByteCodec.decodeUtf8(bytes)
        val parser = JsonReader(text)
        parser.skipWhitespace()
        val value = parser.readValue(0)
        parser.skipWhitespace()
        if (parser.position != text.length) throw InvalidDataException("JSON : texte en trop")
        return value as? MutableMap<String, Any?> ?: throw InvalidDataException("JSON : objet attendu")
    }

    // Merges the edited item into the previous indexed and secret parts and returns both.
    fun normalizeItem(item: Map<String, Any?>, previous: Map<String, Any?>? = null, secret: Map<String, Any?>? = null): Pair<Map<String, Any?>, Map<String, Any?>> {
        val now = System.currentTimeMillis()
        // Deep copies keep the caller's maps unchanged; a null previous or secret starts from an
        // empty map.
        val nextItem = SafeUtils.deepCopyJson(previous ?: emptyMap<String, Any?>()) as MutableMap<String, Any?>
        val nextSecret = SafeUtils.deepCopyJson(secret ?: emptyMap<String, Any?>()) as MutableMap<String, Any?>
        item.forEach { (key, value) ->
            if (key in ignoredKeys) return@forEach
            if (key == "totp") {
                // The TOTP string always goes to the secret part, even though "totp" is in
                // itemKeys; the indexed "totp" is overwritten with a boolean below.
                if (value is String && value.isNotEmpty()) nextSecret["totp"] = value else nextSecret.remove("totp")
                return@forEach
            }
            val target = if (key in itemKeys) nextItem else nextSecret
            // Null or an empty string deletes the key, so a cleared field is removed rather than
            // stored as "".
            if (value == null || value == "") target.remove(key) else target[key] = SafeUtils.deepCopyJson(value)
        }

        nextItem["v"] = 1L
        if (nextItem["t"] !in itemTypes) nextItem["t"] = "login"
        // A missing or non-string name becomes "", and longer names are cut to 500 characters.
        nextItem["name"] = (nextItem["name"] as? String).orEmpty().take(500)

        (SafeUtils.listValue(nextItem, "uris"))?.mapNotNull { SafeUtils.asMap(it) }
            ?.filter { !SafeUtils.stringValue(it, "u").isNullOrEmpty() }
            ?.map { u -> (SafeUtils.deepCopyJson(u) as MutableMap<String, Any?>).also { m -> if (SafeUtils.stringValue(m, "m") !in uriMatchTypes) m["m"] = "host" } }
            ?.let { nextItem["uris"] = ArrayList(it) }

        // The indexed part only records whether a TOTP secret exists.
        nextItem["totp"] = nextSecret["totp"] != null
        cardKeys.forEach { nextItem.remove(it) }
        if (nextItem["t"] == "card") {
            val card = SafeUtils.mapValue(nextSecret, "card")
            val pairs = pairsToMap()
            if (card != null) {
                val number = digitsOnly(card["number"])
                var brand = (card["brand"] as? String).orEmpty()
                // Brand guessed from the card number prefix.
                if (brand.isEmpty()) brand = digitsOnly(number).let { digits ->
                    when {
                        Regex("^4").find(digits) != null -> "Visa"
                        Regex("^(5[1-5]|2(2[2-9]|[3-6]\\d|7[01]|720))").find(digits) != null -> "Mastercard"
                        Regex("^3[47]").find(digits) != null -> "American Express"
                        Regex("^(6011|65|64[4-9])").find(digits) != null -> "Discover"
                        Regex("^35(2[89]|[3-8])").find(digits) != null -> "JCB"
                        Regex("^3(0[0-5]|[689])").find(digits) != null -> "Diners Club"
                        Regex("^62").find(digits) != null -> "UnionPay"
                        Regex("^(5018|5020|5038|6304|6759|676[1-3])").find(digits) != null -> "Maestro"
                        else -> ""
                    }
                }
                brand.take(30).takeIf { it.isNotEmpty() }?.let { pairs["cb"] = it }
                // The last four digits are exposed only for numbers of at least 8 digits.
                if (number.length >= 8) pairs["l4"] = number.takeLast(4)
                val month = digitsOnly(card["expM"]).toIntOrNull() ?: 0
                // "27" becomes 2027, "2031" stays, and a 3-digit "123" becomes 0 and is rejected;
                // month 3 with 2027 gives "2027-03".
                val year = digitsOnly(card["expY"]).let { y -> when (y.length) { 2 -> y.toInt() + 2000; 4 -> y.toInt(); else -> 0 } }
                if (month in 1..12 && year in 2000..2199) pairs["exp"] = "%04d-%02d".format(year, month)
            }
            nextItem.putAll(pairs)
        } else if (nextItem["t"] == "identity") {
            val identity = SafeUtils.mapValue(nextSecret, "identity")
            // A docExp such as "2030-05-14" yields "2030-05"; values not starting with that
            // pattern set no expiry.
            val match = Regex("^(\\d{4})-(\\d{2})").find(identity?.let { SafeUtils.stringValue(it, "docExp") } ?: "")
            val exp = if (match == null) "" else "${match.groupValues[1]}-${match.groupValues[2]}"
            exp.takeIf { it.isNotEmpty() }?.let { nextItem["exp"] = it }
        }

        // The creation time is kept from the previous item, otherwise it is now.
        nextItem["c"] = previous?.let { SafeUtils.longValue(it, "c") } ?: now
        nextItem["m"] = now
        val previousPassword = secret?.let { SafeUtils.stringValue(it, "p") }
        // Any change from a non-empty old password, including removing it, puts the old one at the
        // front of hist with this time; older entries follow and the list is cut to five.
        if (!previousPassword.isNullOrEmpty() && nextSecret["p"] != previousPassword) {
            // Password history keeps the five most recent entries.
            nextSecret["hist"] = ArrayList((listOf(SafeUtils.pairsToMap("p" to previousPassword, "d" to now)) + (SafeUtils.listValue(secret!!, "hist")?.let { SafeUtils.deepCopyJson(it) as List<Any?> } ?: emptyList())).take(5))
            nextItem["pwAt"] = now
        } else if (previous == null && !(nextSecret["p"] as? String).isNullOrEmpty()) {
            nextItem["pwAt"] = now
        }
        return nextItem to nextSecret
    }
}
