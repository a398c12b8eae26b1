/*
 * Turns an otpauth or steam URI, or a bare base32 secret, into OtpParams, then computes a code
 * from them. The secret, algorithm, digit count, period and Steam flag set by parseOtpUri choose
 * the HMAC, the counter and the encoding in generateTotpCode.
 */
package app.auth

import api.ByteCodec
import api.OtpCode
import api.OtpParams
import java.net.URI
import java.net.URLDecoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Reads an `otpauth://totp/…` or `steam://…` URI, or a bare base32 secret (SHA1, 6 digits, 30 s). */
fun parseOtpUri(uri: String): OtpParams {
    val text = uri.trim()
    if (text.startsWith("steam://", ignoreCase = true)) {
        // The 8-character scheme prefix is cut off, and Steam codes get 5 characters.
        return OtpParams(ByteCodec.decodeBase32(text.substring(8)), "SHA1", 5, 30, "Steam", null, true)
    }
    if (!text.startsWith("otpauth://", ignoreCase = true)) {
        return OtpParams(ByteCodec.decodeBase32(text), "SHA1", 6, 30, null, null, false)
    }
    val parsed = URI(text)
    require(parsed.host.equals("totp", ignoreCase = true)) { "Seul TOTP est pris en charge" }
    // Keys are lowercased and values URL-decoded; pairs without '=' are dropped, and a repeated
    // key keeps its last value.
    val query = (parsed.rawQuery ?: "").split('&').filter { '=' in it }.associate {
        it.substringBefore('=').lowercase() to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
    val label = parsed.path.removePrefix("/")
    val steam = query["encoder"].equals("steam", ignoreCase = true)
    return OtpParams(
        ByteCodec.decodeBase32(requireNotNull(query["secret"]) { "Secret manquant" }),
        (query["algorithm"] ?: "SHA1").uppercase(),
        if (steam) 5 else query["digits"]?.toInt() ?: 6,
        query["period"]?.toInt() ?: 30,
        query["issuer"] ?: label.substringBefore(':', "").ifEmpty { null },
        label.substringAfter(':').ifEmpty { null },
        steam,
    )
}

/** The RFC 6238 code at [nowMs], with the seconds left in its period. */
fun generateTotpCode(params: OtpParams, nowMs: Long): OtpCode {
    val seconds = nowMs / 1000
    // At nowMs 59_000 with period 30, seconds is 59 and counter is 1.
    val counter = seconds / params.periodSeconds
    val mac = Mac.getInstance("Hmac" + params.algorithm)
    mac.init(SecretKeySpec(params.secret, "RAW"))
    val hash = mac.doFinal(ByteArray(8) { (counter ushr (56 - 8 * it)).toByte() })
    val offset = hash[hash.size - 1].toInt() and 15
    // The low 4 bits of the last hash byte pick an offset, and the four bytes from there form a
    // non-negative 31-bit value.
    var value = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
        ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
    val code = if (params.steam) {
        val alphabet = "23456789BCDFGHJKMNPQRTVWXY"
        buildString { repeat(params.digits) { append(alphabet[value % alphabet.length]); value /= alphabet.length } }
    } else {
        var modulo = 1
        repeat(params.digits) { modulo *= 10 }
        (value % modulo).toString().padStart(params.digits, '0')
    }
    // Seconds left in the period: at 59 s with period 30, 30 - 29 = 1.
    return OtpCode((params.periodSeconds - seconds % params.periodSeconds).toInt(), params.periodSeconds, code)
}
