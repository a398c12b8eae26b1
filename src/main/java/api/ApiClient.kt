/*
 * Wraps HTTP calls to a server whose HTTPS origin is fixed at construction. request builds the
 * headers, sends an optional JSON body through openConnection, parses the reply as strict JSON and
 * turns error statuses into ApiException. When the stored bearer token is missing or close to
 * expiry, request first refreshes it through tokenRefresher, and a 401 "unauthorized" triggers one
 * refresh and retry. storeSession fills the token state that request reads, and requestMap and
 * sync build on request for map results and cursor status codes. streamEvents instead keeps one
 * server-sent event stream open and parses its lines into events for a handler.
 */
package api

import app.auth3.TokenRefresher
import app.core.JsonReader
import app.safe.support.AppHelpers
import app.safe.support2.SafeUtils
import app.safe.support2.asMap
import app.safe.support2.pairsToMap
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

class ApiClient(server: String) {
    /**
     * Normalized HTTPS origin; each request URL is this value followed by the path.
     */
    @JvmField
    val baseUrl: String

    /**
     * Volatile because the refresher and request can touch the token from different threads; null
     * means no session.
     */
    @Volatile
    var accessToken: String? = null
    @Volatile
    var tokenExpiry: Long = 0 // epoch seconds

    /**
     * Optional; when null, request never refreshes and never retries a 401.
     */
    @Volatile
    var tokenRefresher: TokenRefresher? = null

    init {
        // Surrounding whitespace and every trailing slash are stripped, so a path such as
        // "/v1/sync" joins without a double slash.
        var s = server.trim().trimEnd('/')
        if (!Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(s)) {
            s = "https://$s"
        }
        val normalized = try {
            KdfChecks.normalizeHttpOrigin(s)
        } catch (e: Exception) {
            throw IllegalArgumentException("Adresse du serveur invalide.")
        }
        // Plain http origins are refused even when given explicitly.
        if (normalized.startsWith("http://")) {
            URI(normalized).host
            throw IllegalArgumentException("Adresse en http:// refusée : le serveur doit être en https://.")
        }
        baseUrl = normalized
    }

    // --- vault API ---

    fun requestMap(
        method: String,
        path: String,
        body: Any? = null,
        auth: Any = true,
    ): Map<String, Any?> {
        // A null result or a non-object body both become an empty map.
        val result = request(method, path, body, auth) ?: return pairsToMap()
        val m = asMap(result)
        return m ?: pairsToMap()
    }

    /**
     * Performs one API call and returns the decoded response body. [auth] is `true` to send the
     * stored access token (refreshing it when needed), a JWT [String] for an explicit bearer, or
     * any other value for an anonymous call.
     *
     * @throws ApiException on an error status (>= 400, or a redirect other than 304).
     */
    @JvmOverloads
    fun request(
        method: String,
        path: String,
        body: Any? = null,
        auth: Any = true,
        extraHeaders: Map<String, String> = emptyMap(),
    ): Any? {
        var retried = false
        while (true) {
            // Headers are rebuilt on every pass so that a retry carries the newly refreshed token.
            val headers = HashMap<String, String>(extraHeaders)
            when (auth) {
                is String -> headers["Authorization"] = "Bearer $auth"
                true -> {
                    val refresher = tokenRefresher
                    // Refreshes when the token will expire within 30 s: with tokenExpiry 1000 and
                    // a clock of 970 500 ms, 1 000 000 − 970 500 = 29 500 < 30 000, so it
                    // refreshes.
                    if (refresher != null && (accessToken == null || tokenExpiry * 1000 - System.currentTimeMillis() < 30_000)) {
                        refresher.refresh()
                    }
                    // If there is still no token after any refresh, the call fails locally with a
                    // 401 and no request is sent.
                    val token = accessToken ?: throw ApiException(401, "no_session", "Non connecté.")
                    headers["Authorization"] = "Bearer $token"
                }
                else -> { /* anonymous */ }
            }

            val conn = openConnection(method, path, headers)
            val (status, raw) = try {
                if (body != null) {
                    val json = StringBuilder()
                    AppHelpers.appendJsonValue(json, body)
                    val data = ByteCodec.toUtf8Bytes(json.toString())
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.outputStream.use { it.write(data) }
                }
                val code = conn.responseCode
                // For statuses of 400 and above the body comes from errorStream, which may be
                // null; that case yields an empty string.
                val stream = if (code >= 400) conn.errorStream else conn.inputStream
                val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
                code to String(bytes, Charsets.UTF_8)
            } finally {
                // The connection is dropped whether the exchange succeeded or threw.
                conn.disconnect()
            }

            // An empty body, malformed JSON or trailing text after the value all give parsed =
            // null rather than an exception.
            val parsed = if (raw.isEmpty()) null else try {
                val reader = JsonReader(raw)
                reader.skipWhitespace()
                val value = reader.readValue(0)
                reader.skipWhitespace()
                if (reader.position != raw.length) throw InvalidDataException("JSON : texte en trop")
                value
            } catch (e: Exception) {
                null
            }

            // The retry happens at most once per call and only for stored-token calls; auth given
            // as a JWT string is never retried.
            if (status == 401 && SafeUtils.asMap(parsed)?.let { SafeUtils.stringValue(it, "error") } == "unauthorized" &&
                auth == true && !retried && tokenRefresher != null
            ) {
                accessToken = null
                retried = true
                // When the refresh fails, control falls through and the 401 is raised as an
                // ApiException below.
                if (tokenRefresher?.refresh() == true) continue
            }

            // Redirects are never followed by openConnection, so any 3xx except 304 is reported as
            // an error.
            if (status >= 400 || (status in 300..399 && status != 304)) {
                val error = SafeUtils.asMap(parsed)
                throw ApiException(
                    status,
                    error?.let { SafeUtils.stringValue(it, "error") } ?: "http_$status",
                    error?.let { SafeUtils.stringValue(it, "message") } ?: "Erreur $status",
                    error,
                )
            }
            // 304 returns null so that sync can tell an unchanged cursor apart from a body.
            if (status == 304) return null
            return parsed
        }
    }

    /**
     * Headers from the caller are applied last, so they replace the default Accept; streamEvents
     * relies on this for text/event-stream.
     */
    fun openConnection(method: String, path: String, headers: HashMap<String, String>): HttpURLConnection {
        val url = URL(baseUrl + path)
        val conn = url.openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        conn.requestMethod = method
        conn.useCaches = false
        conn.setRequestProperty("TS-Client", "android/0.1.1")
        conn.setRequestProperty("Accept", "application/json")
        for ((k, v) in headers) conn.setRequestProperty(k, v)
        return conn
    }

    /** Stores the access token and its expiry from a response. */
    fun storeSession(response: Map<String, Any?>) {
        accessToken = SafeUtils.stringValue(response, "access")
        // A missing "exp" stores 0, which makes the next stored-token request refresh at once when
        // a refresher is set.
        tokenExpiry = SafeUtils.longValue(response, "exp") ?: 0
    }

    /**
     * Sent anonymously, since auth = false selects neither bearer form.
     */
    fun postDeviceRequest(id: String, action: String, body: LinkedHashMap<String, Any?>): Map<String, Any?> =
        requestMap("POST", "/v1/auth/device-request/$id/$action", body, auth = false)

    // --- synchronisation des coffres ---

    @Volatile
    @JvmField
    var eventConnection: HttpURLConnection? = null

    /**
     * Opens the authenticated server-sent event stream and hands every event to [handler];
     * [onHeartbeat] runs for each comment line. Blocks until the stream ends or fails.
     */
    @Throws(java.io.IOException::class)
    fun streamEvents(token: String, hb: Int?, lastEventId: String?, onHeartbeat: ActionTask, handler: EventHandler) {
        val headers = HashMap<String, String>().apply {
            put("Authorization", "Bearer $token")
            put("Accept", "text/event-stream")
            if (!lastEventId.isNullOrEmpty()) put("Last-Event-ID", lastEventId)
        }
        // hb must be non-null; it is sent to the server and also sets the read timeout, for
        // example hb = 30 gives 75 000 ms.
        val conn = openConnection("GET", "/v1/events?hb=${hb!!}", headers)
        // Allows 45 s beyond the heartbeat interval before a read times out.
        conn.readTimeout = (hb + 45) * 1000
        // Holds the live stream connection while the stream is open; every exit path sets it back
        // to null.
        eventConnection = conn
        val reader = try {
            val status = conn.responseCode
            // Any status other than 200, including other 2xx codes, fails the call; a 401 is
            // tagged "unauthorized" so that callers can react the same way as in request.
            if (status != 200) {
                throw ApiException(
                    status,
                    if (status == 401) "unauthorized" else "http_$status",
                    "Flux d\u2019\u00e9v\u00e9nements refus\u00e9 ($status).",
                )
            }
            BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8))
        } catch (e: Throwable) {
            eventConnection = null
            conn.disconnect()
            throw e
        }
        var eventType = "message"
        var sawId = false
        // Events seen before any id line report the resumed id.
        var lastId: String? = lastEventId
        val pending = StringBuilder()
        // Dispatches the buffered event, then resets the type to "message" and clears the id flag
        // for the next event.
        fun flush() {
            if (pending.isNotEmpty()) {
                handler.invoke(eventType, pending.toString(), lastId)
            } else if (sawId) {
                // An event carrying only an id is still reported.
                handler.invoke("id", "", lastId)
            }
            pending.setLength(0)
            eventType = "message"
            sawId = false
        }
        try {
            while (true) {
                val line = reader.readLine() ?: break // stream closed by the server
                when {
                    line.isEmpty() -> flush() // blank line terminates an event
                    line.startsWith(":") -> onHeartbeat.invoke()
                    else -> {
                        val colon = line.indexOf(':')
                        // A line without a colon is a field name with an empty value; fields other
                        // than event, data and id are ignored.
                        val field = if (colon < 0) line else line.substring(0, colon)
                        var value = if (colon < 0) "" else line.substring(colon + 1)
                        // Only one leading space is removed, so "data:  x" keeps " x".
                        if (value.startsWith(" ")) value = value.removePrefix(" ")
                        when (field) {
                            "event" -> eventType = value
                            "data" -> {
                                // Successive data lines are joined with newlines, so "data: a"
                                // then "data: b" gives "a\nb".
                                if (pending.isNotEmpty()) pending.append('\n')
                                pending.append(value)
                            }
                            "id" -> {
                                // Ids longer than 40 characters are ignored and leave the previous
                                // lastId in place.
                                if (value.length <= 40) {
                                    sawId = true
                                    lastId = value
                                }
                            }
                        }
                        // Once the buffered data exceeds 65 536 characters, it is dropped and
                        // accumulation starts again.
                        if (pending.length > (1 shl 16)) pending.setLength(0)
                    }
                }
            }
        } finally {
            eventConnection = null
            conn.disconnect()
        }
    }

    /**
     * One incremental sync round. Returns (200, body), (304, null) when the server reports the
     * cursor sent in `If-None-Match` as current, or (410, null) when it rejects the cursor.
     */
    @Throws(ApiException::class)
    fun sync(since: Long): Pair<Int, Map<String, Any?>?> {
        val path = "/v1/sync?since=$since"
        // A positive cursor is sent quoted, so since = 42 sends If-None-Match: "42"; 0 sends no
        // header.
        val headers: Map<String, String> = if (since > 0) mapOf("If-None-Match" to "\"$since\"") else emptyMap()
        return try {
            val result = request("GET", path, null, true, headers)
            if (result == null) Pair(304, null)
            else Pair(200, asMap(result))
        } catch (e: ApiException) {
            // A 410 is returned as a status instead of thrown; every other API error propagates.
            if (e.status == 410) Pair(410, null) else throw e
        }
    }

    /**
     * Bit 4 forces no body, bit 8 forces auth = true and bit 16 forces no headers; with mask 12,
     * body is null and auth is true, while headers come from the argument.
     */
    companion object {
        /** request() for Java callers, with Kotlin's default mask: 4 no body, 8 auth true, 16 no extra headers. */
        @JvmStatic
        fun request(client: ApiClient, method: String, path: String, body: Any?, auth: Any?, headers: Map<String, String>?, mask: Int): Any? =
            client.request(
                method,
                path,
                if ((mask and 4) != 0) null else body,
                if ((mask and 8) != 0) true else auth ?: false,
                if ((mask and 16) != 0) emptyMap() else headers ?: emptyMap(),
            )
    }
}
