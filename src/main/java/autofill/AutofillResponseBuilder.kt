/*
 * Builds the Android autofill responses for a parsed fill request, using the vault session to find
 * and fill matching items. buildFillResponse returns a locked response that launches
 * AutofillAuthActivity in "unlock" mode. buildSearchResponse runs findMatchingLogins, turns up to
 * a capacity of matches into datasets through buildDataset, and then appends a "search" picker
 * dataset. Both responses attach the SaveInfo from buildSaveInfo. On API 30+, inline suggestions
 * are added through pickInlineSpec and buildInlinePresentation on top of the RemoteViews from
 * buildRemoteViews. For apps, matching also checks web domains through Digital Asset Links and
 * caches the result in settings under "dal".
 */
package autofill

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.service.autofill.Dataset
import android.service.autofill.FillResponse
import android.service.autofill.InlinePresentation
import android.service.autofill.SaveInfo
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.view.inputmethod.InlineSuggestionsRequest
import android.widget.RemoteViews
import android.widget.inline.InlinePresentationSpec
import androidx.autofill.inline.UiVersions
import androidx.autofill.inline.v1.InlineSuggestionUi
import api.ByteCodec
import api.VaultEntry
import api.InvalidDataException
import app.auth.generateTotpCode
import app.auth.parseOtpUri
import app.auth2.SafeStateStore
import app.auth2.VaultManager
import app.auth3.VaultScreens.itemSummary
import app.core.JsonReader
import app.safe.support2.asMap
import app.safe.support2.listValue
import app.safe.support2.longValue
import app.safe.support2.mapValue
import app.safe.support2.stringValue
import com.valdalia.safe.MainActivity
import com.valdalia.safe.R
import com.valdalia.safe.autofill.AutofillAuthActivity
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

/**
 * Construit la réponse Autofill (Fill/SaveInfo) et les éléments de suggestion inline
 * à partir d'une requête de remplissage parsée et du coffre déverrouillé.
 */
object AutofillResponseBuilder {

    /**
     * Source of PendingIntent request codes, read and incremented only through nextRequestCode()
     * under the object's lock. Every auth intent targets the same activity and differs only in
     * extras, which PendingIntent matching ignores. Without a distinct code, FLAG_CANCEL_CURRENT
     * would cancel the sender of an earlier response.
     */
    private var nextRequestCode = 1

    // Trouve les identifiants correspondant au contexte de la requête (application ou page web).
    fun findMatchingLogins(ctx: Context, vault: VaultManager, request: ParsedFillRequest, deadline: Long): List<VaultEntry> {
        // A locked vault has no session, so nothing is offered.
        val session = vault.session ?: return emptyList()
        // Trashed items are excluded for every request type.
        val all = api.VaultSession.listItems(session).filter { !it.trashed }

        // Demande de numéro de carte : propose les cartes enregistrées.
        if (request.hasAnyType(FieldType.CC_NUMBER)) {
            // The card check runs before the identity and login checks, so a form with a
            // card-number field gets only cards even if it also has login fields.
            return all.filter { stringValue(it.params, "t") == "card" }
        }

        // Demande d'identité : propose les fiches d'identité.
        if (request.isIdentity()) {
            return all.filter { stringValue(it.params, "t") == "identity" }
        }

        // Sinon, ne propose que des identifiants pour un formulaire de connexion.
        if (!request.isLogin()) return emptyList()

        // Keyed by entry id, so an entry found by both the app-URI pass and the domain pass
        // appears once, in first-found order.
        val matches = LinkedHashMap<String, VaultEntry>()
        val packageName = request.packageName
        val webUrl = request.webUrl()

        // A non-null web URL means the request comes from a browser page, and app-URI and
        // asset-link matching are skipped entirely.
        if (webUrl != null) {
            // Depuis un navigateur : on cherche sur le domaine web.
            session.findEntriesForUrl(webUrl).forEach { matches[it.id] = it }
        } else {
            // Depuis une application : uris "androidapp://<package>".
            for (entry in all) {
                if (stringValue(entry.params, "t") != "login") continue
                val uris = (listValue(entry.params, "uris") ?: continue)
                val uri = uris.mapNotNull { asMap(it) }.firstOrNull {
                    stringValue(it, "u")?.equals("androidapp://$packageName", true) == true &&
                        stringValue(it, "m") != "never"
                }
                if (uri != null) matches[entry.id] = entry
            }
            // Chemin passerelle : les domaines 'https' associés à cette app (asset links) doivent
            // aussi être proposés sur l'app, même quand l'entrée ne liste que l'URI web. Source
            // des domaines : cache de moins de 24 h, sinon vérification réseau.
            val settings = vault.settings
            // The run block yields the domain list, and return@run leaves early with either the
            // cached list or a partial list.
            val domains: List<String> = run {
                // The cache entry is settings["dal"][packageName], a map holding "domains" and an
                // "at" timestamp in milliseconds.
                val cached = asMap(settings.readAll()["dal"])?.let { asMap(it[packageName]) }
                if (cached != null) {
                    val at = longValue(cached, "at") ?: 0L
                    // 24 × 3,600,000 = 86,400,000 ms. A missing "at" counts as 0, so that entry is
                    // always treated as stale and rechecked.
                    if (System.currentTimeMillis() - at < 24L * 3600_000L) {
                        return@run listValue(cached, "domains")?.map { it.toString() } ?: emptyList()
                    }
                }
                val packageManager = ctx.packageManager

                // Domaines web déclarés par l'application dans sa métadonnée « asset_statements ».
                val candidates: List<String> = try {
                    val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    // A missing meta-data bundle or key gives 0, which means no declared
                    // statements and no candidates.
                    val resId = appInfo.metaData?.getInt("asset_statements", 0) ?: 0
                    if (resId != 0) {
                        val text = packageManager.getResourcesForApplication(appInfo).getString(resId)
                        val reader = JsonReader(text)
                        reader.skipWhitespace()
                        val parsed = reader.readValue(0)
                        reader.skipWhitespace()
                        if (reader.position != text.length) throw InvalidDataException("JSON : texte en trop")
                        ((parsed as? List<*>) ?: ArrayList<Any?>())
                            .mapNotNull { statement -> asMap(statement)?.let { mapValue(it, "target") } }
                            .filter { stringValue(it, "namespace") == "web" }
                            .mapNotNull { stringValue(it, "site") }
                            .filter { it.startsWith("https://") }
                            .map { it.removePrefix("https://").substringBefore('/').lowercase() }
                            .distinct()
                            .take(5)
                    } else {
                        emptyList()
                    }
                } catch (e: Exception) {
                    // Any failure, such as an unknown package, a missing resource or bad JSON,
                    // leaves no candidates, so an empty domain list gets cached.
                    emptyList()
                }

                // Empreintes SHA-256 (hexadécimal) des certificats de signature de l'application.
                val signatures: Set<String> = try {
                    // A null signingInfo leaves the run block with an empty list, and that result
                    // is not cached.
                    val signingInfo = packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES,
                    ).signingInfo ?: return@run emptyList()
                    // With several signers, the current APK signers are used. Otherwise the
                    // certificate history is used, which covers rotated signing keys.
                    val signers = if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners
                    } else {
                        signingInfo.signingCertificateHistory
                    }
                    // Each certificate becomes the hex SHA-256 digest of its bytes, compared below
                    // against the fingerprints from assetlinks.json.
                    signers.map { ByteCodec.toHex(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }.toSet()
                } catch (e: Exception) {
                    // With no signatures, no candidate can pass verification.
                    emptySet()
                }

                // Ne garde que les domaines dont le fichier assetlinks.json délègue les identifiants
                // à cette application, signée par l'un des certificats attendus.
                val verified = ArrayList<String>()
                // Domains are fetched one after another, and the deadline is checked before each
                // fetch.
                for (domain in candidates) {
                    // Délai dépassé : on renvoie ce qui a été vérifié, sans mettre en cache.
                    if (System.currentTimeMillis() > deadline) return@run verified
                    val connection = try {
                        (URL("https://$domain/.well-known/assetlinks.json").openConnection() as HttpURLConnection).apply {
                            // Each fetch allows up to 2000 ms to connect and 2000 ms to read.
                            // Redirects are not followed, so a redirecting host returns a non-200
                            // code and is skipped.
                            connectTimeout = 2000
                            readTimeout = 2000
                            instanceFollowRedirects = false
                        }
                    } catch (e: Exception) {
                        // A malformed domain that cannot form a URL is skipped.
                        continue
                    }
                    try {
                        val body = try {
                            // Only a 200 response is read. The finally block disconnects even when
                            // reading throws.
                            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
                        } finally {
                            connection.disconnect()
                        }
                        if (body != null) {
                            val text = String(body, Charsets.UTF_8)
                            val reader = JsonReader(text)
                            reader.skipWhitespace()
                            val parsed = reader.readValue(0)
                            reader.skipWhitespace()
                            // The same strict single-value parse as for the app's own statements
                            // applies here.
                            if (reader.position != text.length) throw InvalidDataException("JSON : texte en trop")
                            val statements = (parsed as? List<*>)?.mapNotNull { asMap(it) }
                            if (statements != null) {
                                for (statement in statements) {
                                    val target = mapValue(statement, "target") ?: continue
                                    val relations = listValue(statement, "relation")?.map { it.toString() } ?: emptyList()
                                    // A statement counts only if its target names this exact
                                    // package (case-sensitive) and grants either the
                                    // login-credentials or the handle-all-URLs relation.
                                    if (stringValue(target, "namespace") == "android_app" &&
                                        stringValue(target, "package_name") == packageName &&
                                        relations.any {
                                            it == "delegate_permission/common.get_login_creds" ||
                                                it == "delegate_permission/common.handle_all_urls"
                                        }
                                    ) {
                                        val fingerprints = listValue(target, "sha256_cert_fingerprints") ?: emptyList()
                                        // Fingerprints are normalised by removing colons and
                                        // lowercasing, so "AB:CD:…" is compared as "abcd…". The
                                        // break adds the domain once, at its first matching
                                        // statement.
                                        if (fingerprints.any { signatures.contains(it.toString().replace(":", "").lowercase()) }) {
                                            verified.add(domain)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Fichier inaccessible ou invalide : domaine ignoré.
                    }
                }

                // Mémorise les domaines vérifiés (au plus 200 applications en cache).
                val entry = linkedMapOf<String, Any>("domains" to ArrayList(verified), "at" to System.currentTimeMillis())
                // Settings are reread at write time, and this package's entry is inserted or
                // replaced in the "dal" map.
                val settingsMap = settings.readAll()
                val dal = asMap(settingsMap["dal"]) ?: linkedMapOf()
                dal[packageName] = entry
                // Keys are removed from the front of the map's iteration order until at most 200
                // packages remain.
                while (dal.size > 200) {
                    dal.remove(dal.keys.first())
                }
                settingsMap["dal"] = dal
                // The cache is written back to the store under "app:settings". The deadline path
                // above returns before reaching this step.
                settings.store.put(settingsMap, "app:settings")
                verified
            }
            for (domain in domains) {
                session.findEntriesForUrl("https://$domain/").forEach { matches.putIfAbsent(it.id, it) }
            }
        }

        // Whatever the URL lookup returned, only items of type "login" are offered for a login
        // form.
        return matches.values.filter { stringValue(it.params, "t") == "login" }
    }

    // Construit un jeu de données pour une entrée donnée en mappant les types de champs demandés.
    fun buildDataset(ctx: Context, params: Map<String, Any>, request: ParsedFillRequest, inlineRequest: InlineSuggestionsRequest?, index: Int): Dataset? {
        // The builder is assigned only after values are known, because Dataset.Builder needs its
        // presentation at construction.
        val builder: Dataset.Builder
        // Maps each autofill id to its text in field order. A repeated id keeps the last value.
        val values = LinkedHashMap<AutofillId, String>()
        val card = mapValue(params, "card")
        val identity = mapValue(params, "identity")
        for (field in request.fields) {
            val value: String? = when (field.fieldType) {
                FieldType.USERNAME -> stringValue(params, "user")
                // For an email field, identity items give their identity email, while every other
                // item type falls back to the "user" value.
                FieldType.EMAIL -> if (stringValue(params, "t") == "identity") {
                    identity?.let { stringValue(it, "email") }
                } else stringValue(params, "user")
                FieldType.PASSWORD -> stringValue(params, "p")
                // A new-password field is never filled, so a stored password is not suggested as a
                // new one.
                FieldType.NEW_PASSWORD -> null
                FieldType.TOTP -> {
                    val uri = stringValue(params, "totp")
                    if (uri != null) {
                        try {
                            // The TOTP code is computed for the current time at the moment the
                            // dataset is built.
                            generateTotpCode(parseOtpUri(uri), System.currentTimeMillis()).value
                        } catch (e: Exception) {
                            null // URI d'OTP invalide : on ignore plutôt que de planter.
                        }
                    } else null
                }
                // Non-digits are stripped: "4111 1111-1111 1111" becomes "4111111111111111".
                FieldType.CC_NUMBER -> card?.let { stringValue(it, "number") }
                    ?.filter { it.isDigit() }
                // Month "03" and year "2027" give "03/27". A one-digit month stays as it is, so
                // "3" gives "3/27".
                FieldType.CC_EXP -> card?.let {
                    val m = stringValue(it, "expM")?.takeLast(2)
                    val y = stringValue(it, "expY")?.takeLast(2)
                    if (m != null && y != null) "$m/$y" else null
                }
                FieldType.CC_EXP_MONTH -> card?.let { stringValue(it, "expM") }
                    ?.takeLast(2)
                FieldType.CC_EXP_YEAR -> card?.let { stringValue(it, "expY") }
                    ?.let { if (it.length == 2) "20$it" else it }
                FieldType.CC_CVC -> card?.let { stringValue(it, "code") }
                FieldType.CC_NAME -> card?.let { stringValue(it, "holder") }
                // "Jean" and "Dupont" give "Jean Dupont". If both are absent, the result is an
                // empty string, which the check below drops.
                FieldType.IDENTITY_NAME -> identity?.let { id ->
                    listOfNotNull(stringValue(id, "first"), stringValue(id, "last")).joinToString(" ")
                }
                FieldType.IDENTITY_FIRST -> identity?.let { stringValue(it, "first") }
                FieldType.IDENTITY_LAST -> identity?.let { stringValue(it, "last") }
                FieldType.IDENTITY_PHONE -> identity?.let { stringValue(it, "phone") }
                FieldType.IDENTITY_STREET -> identity?.let { stringValue(it, "addr1") }
                FieldType.IDENTITY_STREET2 -> identity?.let { stringValue(it, "addr2") }
                FieldType.IDENTITY_ZIP -> identity?.let { stringValue(it, "zip") }
                FieldType.IDENTITY_CITY -> identity?.let { stringValue(it, "city") }
                FieldType.IDENTITY_COUNTRY -> identity?.let { stringValue(it, "country") }
                FieldType.IDENTITY_COMPANY -> identity?.let { stringValue(it, "company") }
            }
            // Null or empty values are skipped, so those fields stay untouched.
            if (!value.isNullOrEmpty()) values[field.autofillId] = value
        }
        // An item that fills no requested field yields null. The caller then skips it without
        // advancing the inline index.
        if (values.isEmpty()) return null
        val name = stringValue(params, "name") ?: "Example Vault"
        val subtitle = itemSummary(params)
        builder = Dataset.Builder(buildRemoteViews(ctx, name, subtitle))

        // API 30+ : ajoute une présentation inline si une est disponible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The index selects the inline spec for this suggestion's position. Without one, only
            // the RemoteViews presentation is used.
            pickInlineSpec(inlineRequest, index)?.let { spec ->
                buildInlinePresentation(ctx, spec, name, subtitle, isTinted = false)
                    ?.let { builder.setInlinePresentation(it) }
            }
        }

        for ((autofillId, value) in values) {
            builder.setValue(autofillId, AutofillValue.forText(value))
        }
        return builder.build()
    }

    // Construit une présentation de suggestion inline à partir d'une spécification de style.
    fun buildInlinePresentation(ctx: Context, spec: InlinePresentationSpec, title: String, subtitle: String?, isTinted: Boolean): InlinePresentation? {
        // The inline UI can only be built when the host's style declares UI version 1. Otherwise
        // null is returned and the caller falls back to RemoteViews.
        val specStyle = spec.getStyle()
        val styleKeys = UiVersions.getVersions(specStyle)
        if (!styleKeys.contains(UiVersions.INLINE_UI_VERSION_1)) return null
        // Request code 0 with the same intent and flags resolves to the same immutable
        // PendingIntent on every call. It opens MainActivity when the suggestion's attribution is
        // used.
        val attributionIntent = PendingIntent.getActivity(
            ctx, 0, Intent(ctx, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE,
        )
        val builder = InlineSuggestionUi.newContentBuilder(attributionIntent)
        builder.setStartIcon(Icon.createWithResource(ctx, R.mipmap.ic_launcher))
        builder.setTitle(title)
        if (!subtitle.isNullOrEmpty()) builder.setSubtitle(subtitle)
        builder.setContentDescription(title)
        // The built content slice, the spec and the tint flag together form the inline suggestion.
        return InlinePresentation(builder.build().slice, spec, isTinted)
    }

    fun buildRemoteViews(ctx: Context, title: String, subtitle: String?): RemoteViews {
        // The subtitle falls back to the fixed label when an item has no summary.
        val views = RemoteViews(ctx.packageName, R.layout.autofill_dataset_item)
        views.setTextViewText(R.id.item_title, title)
        views.setTextViewText(R.id.item_subtitle, subtitle ?: "Example Vault")
        return views
    }

    // Construit SaveInfo pour la proposition d'enregistrement des valeurs soumises.
    fun buildSaveInfo(vault: VaultManager, request: ParsedFillRequest): SaveInfo? {
        // L'apprentissage de cette application a été bloqué : rien à proposer.
        if (vault.settings.blockedApps().contains(request.appKey())) return null

        // Password forms take priority over card and identity forms. Password fields are required,
        // and username or email fields are optional.
        if (request.hasAnyType(FieldType.PASSWORD, FieldType.NEW_PASSWORD)) {
            val required = request.autofillIdsOfType(FieldType.PASSWORD, FieldType.NEW_PASSWORD)
            val builder = SaveInfo.Builder(
                SaveInfo.SAVE_DATA_TYPE_PASSWORD or SaveInfo.SAVE_DATA_TYPE_USERNAME, required.toTypedArray(),
            )
            val optional = request.autofillIdsOfType(FieldType.USERNAME, FieldType.EMAIL)
            if (optional.isNotEmpty()) builder.setOptionalIds(optional.toTypedArray())
            // La proposition d'enregistrement n'apparaît que lorsque tous les champs deviennent invisibles.
            builder.setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE)
            return builder.build()
        }
        // Card forms require the number field, while expiry, CVC and holder fields are optional.
        if (request.hasAnyType(FieldType.CC_NUMBER)) {
            val required = request.autofillIdsOfType(FieldType.CC_NUMBER)
            val builder = SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_CREDIT_CARD, required.toTypedArray())
            val optional = request.autofillIdsOfType(
                FieldType.CC_EXP, FieldType.CC_EXP_MONTH, FieldType.CC_EXP_YEAR, FieldType.CC_CVC, FieldType.CC_NAME,
            )
            if (optional.isNotEmpty()) builder.setOptionalIds(optional.toTypedArray())
            // Même déclenchement que pour les mots de passe.
            return builder.setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE).build()
        }
        // Identity forms declare no required ids, so only the optional ids set below take part in
        // saving.
        if (request.isIdentity()) {
            val fields = request.fields.filter {
                when (it.fieldType) {
                    FieldType.IDENTITY_NAME, FieldType.IDENTITY_FIRST, FieldType.IDENTITY_LAST,
                    FieldType.EMAIL, FieldType.IDENTITY_PHONE, FieldType.IDENTITY_STREET,
                    FieldType.IDENTITY_STREET2, FieldType.IDENTITY_CITY, FieldType.IDENTITY_ZIP,
                    FieldType.IDENTITY_COUNTRY, FieldType.IDENTITY_COMPANY -> true
                    else -> false
                }
            }
            val builder = SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_ADDRESS or SaveInfo.SAVE_DATA_TYPE_EMAIL_ADDRESS)
            // Champs d'identité tous optionnels, même déclenchement que pour les mots de passe.
            return builder.setOptionalIds(fields.map { it.autofillId }.toTypedArray())
                .setFlags(SaveInfo.FLAG_SAVE_ON_ALL_VIEWS_INVISIBLE).build()
        }
        // Any other form gets no save prompt.
        return null
    }

    // Renvoie la spécification inline pour l'élément s'il est disponible, ou null pour un RemoteViews en repli.
    fun pickInlineSpec(request: InlineSuggestionsRequest?, index: Int): InlinePresentationSpec? {
        // Inline suggestions exist only on API 30+ and when the keyboard sent a request.
        if (request == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val specs = request.inlinePresentationSpecs
        if (specs.isEmpty()) return null
        // The index is clamped to the last spec. With 3 specs, index 5 uses specs[2], so the last
        // style is reused for every extra suggestion.
        return specs[minOf(index, specs.size - 1)]
    }

    // --- Composants postés avec PendingIntent pour lancer l'activité d'authentification. ---
    private fun nextRequestCode(): Int = synchronized(this) { nextRequestCode++ }

    fun createAuthIntentSender(ctx: Context, mode: String, extra: (Intent) -> Unit): IntentSender {
        val intent = Intent(ctx, AutofillAuthActivity::class.java).putExtra("mode", mode)
        // The callback can add extras before the PendingIntent is created, because they are frozen
        // in it afterwards.
        extra(intent)
        var flags = PendingIntent.FLAG_CANCEL_CURRENT
        // From API 31 a mutability flag is mandatory. Mutable lets the system add its fill-in
        // extras when it launches the sender.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags = flags or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getActivity(ctx, nextRequestCode(), intent, flags).intentSender
    }

    // Construit une réponse qui bloque sur l'authentification.
    fun buildFillResponse(ctx: Context, vault: VaultManager, request: ParsedFillRequest, inlineRequest: InlineSuggestionsRequest?): FillResponse {
        // One authentication covers every field in the request, so focusing any of them shows the
        // locked suggestion.
        val label = ctx.getString(R.string.autofill_authentication_required)
        val responseBuilder = FillResponse.Builder()
        val ids = request.fields.map { it.autofillId }.toTypedArray()
        val presentation = buildRemoteViews(ctx, label, request.subtitle)
        // "unlock" mode with no extra data. After authentication, the activity is expected to
        // provide the real response.
        val authIntentSender = createAuthIntentSender(ctx, "unlock") { }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val spec = pickInlineSpec(inlineRequest, 0)
            val inline = if (spec != null) buildInlinePresentation(ctx, spec, label, null, false) else null
            if (inline != null) {
                // The inline variant is used only when both a spec and a version-1 inline UI are
                // available.
                responseBuilder.setAuthentication(ids, authIntentSender, presentation, inline)
            } else {
                responseBuilder.setAuthentication(ids, authIntentSender, presentation)
            }
        } else {
            responseBuilder.setAuthentication(ids, authIntentSender, presentation)
        }
        buildSaveInfo(vault, request)?.let { responseBuilder.setSaveInfo(it) }
        return responseBuilder.build()
    }

    // Construit une réponse proposant les entrées trouvées et un sélecteur de coffre.
    fun buildSearchResponse(ctx: Context, vault: VaultManager, request: ParsedFillRequest, inlineRequest: InlineSuggestionsRequest?, deadline: Long): FillResponse? {
        val session = vault.session ?: return null
        // With inline suggestions, one slot is left for the picker: a maximum of 5 gives 4 matches
        // plus the picker, with at least 1 match. Without inline suggestions, 6 matches are
        // allowed.
        val capacity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && inlineRequest != null)
            maxOf(1, inlineRequest.maxSuggestionCount - 1) else 6
        val responseBuilder = FillResponse.Builder()
        var dataIndex = 0
        // The cap is applied before datasets are built, so items that fill nothing still use up a
        // slot.
        for (match in findMatchingLogins(ctx, vault, request, deadline).take(capacity)) {
            val params = try {
                // An item that fails to load is skipped rather than failing the whole response.
                session.getItem(match.id)
            } catch (e: Exception) {
                continue
            }
            // dataIndex counts only the datasets actually added, so inline specs follow the
            // visible order.
            val dataset = buildDataset(ctx, params, request, inlineRequest, dataIndex)
            if (dataset != null) {
                responseBuilder.addDataset(dataset)
                dataIndex++
            }
        }

        // A picker entry sends the user into the vault with the concerned fields, so they can search and choose.
        val label = ctx.getString(R.string.autofill_open_vault)
        val datasetBuilder = Dataset.Builder(buildRemoteViews(ctx, label, null))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The picker takes the next inline position after the matches, clamped like the
            // others.
            pickInlineSpec(inlineRequest, dataIndex)?.let { spec ->
                buildInlinePresentation(ctx, spec, label, null, false)?.let { datasetBuilder.setInlinePresentation(it) }
            }
        }
        for (field in request.fields) {
            // Null values attach the picker to every field without filling anything. Its
            // authentication in "search" mode then lets the user choose the item.
            datasetBuilder.setValue(field.autofillId, null)
        }
        datasetBuilder.setAuthentication(createAuthIntentSender(ctx, "search") { })
        responseBuilder.addDataset(datasetBuilder.build())
        buildSaveInfo(vault, request)?.let { responseBuilder.setSaveInfo(it) }
        return responseBuilder.build()
    }
}
