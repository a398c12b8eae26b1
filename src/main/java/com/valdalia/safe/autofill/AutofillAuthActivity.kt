/*
 * Runs the autofill authentication step as an activity. onCreate cancels at once unless vault data
 * is loaded, may set FLAG_SECURE, and then builds a ParsedFillRequest from one of two sources: a
 * pending-save token, or the system's AssistStructure. It hands that request to AuthScreenContent.
 * Two composable sheets cover the user paths: AutofillSheet filters vault entries for picking, and
 * AutofillSaveSheet shows the login, card or identity proposal made by buildProposal. Each sheet
 * stores its request in the shared request field, which appLabel reads, and every exit goes
 * through resp, which sets the result and finishes.
 */
package com.valdalia.safe.autofill

import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import android.view.autofill.AutofillManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdalia.safe.SafeApp
import api.VaultSession
import autofill.AuthScreenContent
import autofill.AutofillResponseBuilder
import autofill.FieldType
import autofill.NameComparator
import autofill.ParsedFillRequest
import autofill.StructureParser
import fill.EntryRow
import fill.PendingSaves
import fill.SaveProposal
import app.auth3.AppThemeKt
import app.auth3.Typography
import ui.AppButton
import ui.AppCheckbox
import ui.AppText
import ui.AppTextField
import app.safe.support2.asMap
import app.safe.support2.deepCopy
import app.safe.support2.listValue
import app.safe.support2.mapValue
import app.safe.support2.stringValue
import app.auth2.VaultManager
import widgets.BusyIndicator
import widgets.rememberBusyState
import java.io.IOException

/**
 * Feuille de remplissage automatique : recherche dans le coffre (mode « unlock ») ou proposition
 * d'enregistrement (mode « save »).
 */
class AutofillAuthActivity : A1.l_2() {

    companion object {
        /**
         * Every vault access in this class goes through this accessor, so each call asks the
         * application for its current vault.
         */
        @JvmStatic
        fun vault(): VaultManager = SafeApp.instance.getVault()

        /** Copie la valeur rognée du champ dans [map] si elle n'est pas vide. */
        @JvmStatic
        fun putTrimmed(request: ParsedFillRequest, map: LinkedHashMap<String, Any?>, key: String, type: FieldType) {
            // A value of "  Paris " is stored as "Paris". A blank or missing value writes nothing,
            // so an earlier entry under key stays as it was.
            val value = request.value(type)?.trim()?.takeIf { it.isNotEmpty() }
            if (value != null) map[key] = value
        }
    }

    /**
     * Each sheet assigns this at the start of composition. appLabel is lazy, so its value is fixed
     * by whatever this holds on its first read.
     */
    var request: ParsedFillRequest? = null

    // Libellé de l'app cible, repli quand aucun domaine web n'est connu
    val appLabel: String? by lazy {
        // Without a request or package name the label is null, and callers fall back to the
        // package name.
        val pkg = request?.packageName ?: return@lazy null
        try {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, 0)).toString()
        } catch (e: Exception) {
            null
        }
    }

    @Composable
    fun AutofillSaveSheet(request: ParsedFillRequest) {
        // This must be assigned before buildProposal runs, because buildProposal reads appLabel,
        // which depends on this field.
        this.request = request
        val colors = AppThemeKt.lightColors
        val busy = rememberBusyState()
        // remember builds the proposal once for the sheet. Any exception, including the
        // IOException buildProposal declares, counts as nothing to propose.
        val proposal = remember {
            try { buildProposal(request) } catch (e: Exception) { null }
        }
        // Rien à proposer : la feuille se ferme d'elle-même.
        LaunchedEffect(proposal) { if (proposal == null) resp(null) }
        // Nothing is drawn in this case; the LaunchedEffect above has already scheduled the close.
        if (proposal == null) return

        Column(Modifier.fillMaxSize().padding(24.dp)) {
            AppText(proposal.title, Typography.heading.copy(fontSize = 24.sp), colors.texte, Modifier.padding(top = 24.dp))
            AppText(proposal.subtitle, Typography.body, colors.doux, Modifier.padding(top = 10.dp))
            Spacer(Modifier.weight(1f))
            // The saved data is either a whole new item or an id plus the changed fields. Every
            // outcome of this sheet ends with resp(null), so the system never receives a dataset
            // from here.
            AppButton(if (busy.isBusy()) "Enregistrement\u2026" else proposal.action, onClick = {
                busy.launch { vault().save(proposal.data); resp(null) }
            })
            Spacer(Modifier.height(10.dp))
            // The label prefers the display form of the web domain, then the app label, then the
            // raw package name.
            val site = (if (request.webDomain != null) request.displayDomain() else null)
                ?: appLabel ?: request.packageName
            // The whole request goes to the vault's neverSave, then the sheet closes.
            AppButton("Jamais ici ($site)", kind = "second", onClick = {
                busy.launch { vault().neverSave(request); resp(null) }
            })
            Spacer(Modifier.height(10.dp))
            // This closes without touching the vault.
            AppButton("Pas maintenant", kind = "second", onClick = { resp(null) })
            BusyIndicator(busy)
        }
    }

    @Composable
    fun AutofillSheet(request: ParsedFillRequest) {
        this.request = request
        val colors = AppThemeKt.lightColors
        val busy = rememberBusyState()
        // The search starts with the web domain, so web forms open already filtered. Apps start
        // with an empty query, which lists every entry.
        var query by remember { mutableStateOf(request.webDomain ?: "") }
        // The default is true. The checkbox appears only for apps (no web domain), but the same
        // state is passed to every row either way.
        val rememberChoice = remember { mutableStateOf(true) }
        val entries = remember {
            try {
                // With no session or on a load failure the list is empty. Trashed entries are
                // dropped, and the list is loaded only once per sheet.
                vault().session?.let { VaultSession.listItems(it) }?.filter { !it.trashed } ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
        // Nom, identifiant ou une des URI contient la recherche (tout passe si elle est vide)
        val sorted = entries.filter { entry ->
            if (query.isBlank()) {
                true
            } else {
                val uris = listValue(entry.params, "uris") ?: emptyList()
                // The query is trimmed and compared case-insensitively, so " Mail " matches the
                // name "Webmail". A URI element that is not a map, or has no "u", adds a null that
                // any() skips. Matches are then ordered by NameComparator.
                listOf(
                    stringValue(entry.params, "name"),
                    stringValue(entry.params, "user"),
                    *uris.map { uri -> asMap(uri)?.let { stringValue(it, "u") } }.toTypedArray()
                ).any { it != null && it.contains(query.trim(), ignoreCase = true) }
            }
        }.sortedWith(NameComparator())

        Column(Modifier.fillMaxSize().padding(16.dp)) {
            AppText("Chercher dans Safe", Typography.heading.copy(fontSize = 22.sp), colors.texte)
            // This header shows the raw webDomain, while the save sheet shows displayDomain().
            AppText(request.webDomain ?: appLabel ?: request.packageName, Typography.caption, colors.doux,
                Modifier.padding(top = 4.dp, bottom = 12.dp))
            // Each keystroke updates query, which recomposes the sheet and refilters the full
            // entry list.
            AppTextField(query, { query = it }, "", placeholder = "Nom, identifiant, site")
            if (request.webDomain == null) {
                Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    AppCheckbox(rememberChoice.value, { rememberChoice.value = it })
                    AppText("Proposer cet \u00e9l\u00e9ment dans cette app la prochaine fois", Typography.caption,
                        colors.doux, Modifier.padding(start = 12.dp))
                }
            }
            LazyColumn(Modifier.weight(1f).padding(top = 8.dp)) {
                // Each row gets this activity so it can end the flow through resp, plus the shared
                // rememberChoice state.
                items(sorted) { entry ->
                    EntryRow(entry, busy, this@AutofillAuthActivity, request, rememberChoice, colors)
                }
            }
            BusyIndicator(busy)
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // The request goes to the vault's ignoreField before the sheet closes, and the
                // result is canceled.
                AppButton("Ne plus proposer sur ce champ", Modifier.weight(1f), "second", onClick = {
                    vault().ignoreField(request); resp(null)
                })
                AppButton("Fermer", Modifier.weight(1f), "second", onClick = { resp(null) })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is read with a safe call here, so a missing instance or unloaded data
        // cancels before any UI is built.
        if (SafeApp.instance?.vault?.dataLoaded != true) {
            setResult(Activity.RESULT_CANCELED); finish(); return
        }
        // If reading the setting throws, the screen is treated as secure. FLAG_SECURE keeps the
        // window out of screenshots and off non-secure displays.
        val secure = try { vault().settings.secureScreen() } catch (_: Exception) { true }
        if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // A missing mode is treated as "unlock".
        val mode = intent.getStringExtra("mode") ?: "unlock"
        // API 33 and later use the typed getParcelableExtra; older releases fall back to the
        // deprecated untyped form.
        val structure: AssistStructure? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, AssistStructure::class.java)
        } else @Suppress("DEPRECATION") intent.getParcelableExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE)

        // save → requête déposée sous un jeton ; sinon → analyse de la structure fournie par le système.
        val parsed: ParsedFillRequest? = if (mode == "save") {
            val token = intent.getStringExtra("token")
            // remove() takes the request out of the map, so a token works only once. A missing or
            // unknown token gives null. The lock is on the PendingSaves object itself.
            synchronized(PendingSaves) { if (token != null) PendingSaves.requests.remove(token) else null }
        } else if (structure != null) {
            // The vault is touched before the structure is parsed, and only on this path.
            vault().touch()
            StructureParser.parse(structure)
        } else {
            null
        }
        // Every path that yields no request ends with a canceled result.
        if (parsed == null) { setResult(Activity.RESULT_CANCELED); finish(); return }

        // Locked: the unlock screen first; then "unlock" answers with the datasets, "search" and "save" show their sheets.
        setContent { AuthScreenContent(this, mode, parsed, 1).invoke(ComposerImpl.current(), 0) }
    }

    /** Conclut la requête (donnée ou absence de). */
    fun resp(data: Parcelable?) {
        // A null argument means the user gave no data, and the system gets RESULT_CANCELED.
        if (data == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // The autofill framework reads EXTRA_AUTHENTICATION_RESULT as the dataset or response
            // that replaces the authenticated one.
            setResult(Activity.RESULT_OK, Intent().putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, data))
        }
        finish()
    }

    /** Prépare la proposition d'enregistrement (identifiant, carte ou identité), ou null si rien de neuf. */
    @Throws(IOException::class)
    fun buildProposal(request: ParsedFillRequest): SaveProposal? {
        // A vault without a session proposes nothing.
        val session = vault().session ?: return null
        val label = request.webDomain ?: appLabel ?: request.packageName

        // Branches are tried in order: login, then card, then identity. A form that has both
        // password and card fields is handled as a login only.
        if (request.hasAnyType(FieldType.PASSWORD, FieldType.NEW_PASSWORD)) {
            // The new password wins over the current one, so a change-password form saves the new
            // value. A password field with no value ends with null.
            val password = request.value(FieldType.NEW_PASSWORD) ?: request.value(FieldType.PASSWORD) ?: return null
            // The username falls back to email, then to "". Existing logins are compared with the
            // same "" default.
            val user = request.value(FieldType.USERNAME) ?: request.value(FieldType.EMAIL) ?: ""
            val uri = request.webUrl()?.trimEnd('/') ?: "androidapp://" + request.packageName
            // Only the first candidate whose stored user equals user is used.
            val existing = AutofillResponseBuilder.findMatchingLogins(this, vault(), request, System.currentTimeMillis() + 2000)
                .map { session.getItem(it.id) }
                .firstOrNull { (stringValue(it, "user") ?: "") == user }
            if (existing != null) {
                // An identical stored password means there is nothing new to save.
                if (stringValue(existing, "p") == password) return null
                val subtitle = stringValue(existing, "name") + " \u00b7 " +
                    (if (user.isEmpty()) "sans identifiant" else user)
                // The update payload holds only id and the new password, not a full item.
                return SaveProposal("Mettre \u00e0 jour le mot de passe ?", subtitle, "Mettre \u00e0 jour",
                    mapOf("id" to stringValue(existing, "id"), "p" to password))
            }
            val subtitle = label + " \u00b7 " + (if (user.isNotEmpty()) user else "sans identifiant")
            val name = request.webDomain?.removePrefix("www.") ?: appLabel ?: request.packageName
            return SaveProposal("Enregistrer l\u2019identifiant ?", subtitle, "Enregistrer",
                mapOf(
                    "t" to "login",
                    "name" to name,
                    "user" to user,
                    "p" to password,
                    "uris" to mutableListOf(mutableMapOf("u" to uri))
                ))
        }

        if (request.hasAnyType(FieldType.CC_NUMBER)) {
            val raw = request.value(FieldType.CC_NUMBER) ?: return null
            // Spaces and dashes are removed, so "1234 5678-90" becomes "1234567890".
            val number = raw.filter { it.isDigit() }
            // Carte déjà présente avec le même numéro : rien à proposer
            for (entry in VaultSession.listItems(session)) {
                if (stringValue(entry.params, "t") == "card" && stringValue(entry.params, "l4") == number.takeLast(4)) {
                    val stored = mapValue(session.getItem(entry.id), "card")
                        ?.let { stringValue(it, "number") }
                        ?.filter { it.isDigit() }
                    if (stored == number) return null
                }
            }
            val card = mutableMapOf<String, Any?>("number" to number)
            request.value(FieldType.CC_NAME)?.let { card["holder"] = it }
            request.value(FieldType.CC_EXP_MONTH)?.let { card["expM"] = it }
            request.value(FieldType.CC_EXP_YEAR)?.let { card["expY"] = it }
            // A combined expiry field overrides any separate month and year fields. It must read
            // as one or two digits, a slash with optional spaces, then two to four digits. A value
            // that does not match leaves the earlier values in place.
            request.value(FieldType.CC_EXP)?.let { exp ->
                val match = Regex("(\\d{1,2})\\s*/\\s*(\\d{2,4})").find(exp)
                if (match != null) {
                    card["expM"] = match.groupValues[1]
                    card["expY"] = match.groupValues[2]
                }
            }
            // The number is shown only by its last four digits.
            return SaveProposal("Enregistrer la carte ?", "\u2022\u2022\u2022\u2022 " + number.takeLast(4), "Enregistrer",
                mapOf(
                    "t" to "card",
                    "name" to "Carte \u2022\u2022\u2022\u2022 " + number.takeLast(4),
                    "card" to card
                ))
        }

        if (request.isIdentity()) {
            val identity = linkedMapOf<String, Any?>()
            putTrimmed(request, identity, "first", FieldType.IDENTITY_FIRST)
            putTrimmed(request, identity, "last", FieldType.IDENTITY_LAST)
            putTrimmed(request, identity, "email", FieldType.EMAIL)
            putTrimmed(request, identity, "phone", FieldType.IDENTITY_PHONE)
            putTrimmed(request, identity, "company", FieldType.IDENTITY_COMPANY)
            putTrimmed(request, identity, "addr1", FieldType.IDENTITY_STREET)
            putTrimmed(request, identity, "addr2", FieldType.IDENTITY_STREET2)
            putTrimmed(request, identity, "zip", FieldType.IDENTITY_ZIP)
            putTrimmed(request, identity, "city", FieldType.IDENTITY_CITY)
            putTrimmed(request, identity, "country", FieldType.IDENTITY_COUNTRY)
            // Nom complet découpé en prénom / nom si ces champs manquent
            request.value(FieldType.IDENTITY_NAME)?.trim()?.let { full ->
                if (identity["first"] == null && identity["last"] == null) {
                    // The full name is split only when neither first nor last was filled. "A B C"
                    // gives first "A" and last "B C"; a single word sets only first.
                    identity["first"] = full.substringBefore(' ')
                    val last = full.substringAfter(' ', "").takeIf { it.isNotEmpty() }
                    if (last != null) identity["last"] = last
                }
            }

            val identities = VaultSession.listItems(session).filter { stringValue(it.params, "t") == "identity" }
            for (entry in identities) {
                // Identity items without an "identity" map are skipped.
                val stored = mapValue(session.getItem(entry.id), "identity") ?: continue
                // Même identité : même e-mail, ou même nom et même adresse
                val sameEmail = stringValue(identity, "email") != null &&
                    stringValue(identity, "email").equals(stringValue(stored, "email"), ignoreCase = true)
                val sameNameAndAddress = stringValue(identity, "last") != null &&
                    stringValue(identity, "last").equals(stringValue(stored, "last"), ignoreCase = true) &&
                    stringValue(identity, "addr1") != null &&
                    stringValue(identity, "addr1").equals(stringValue(stored, "addr1"), ignoreCase = true)
                if (!sameEmail && !sameNameAndAddress) continue

                // New values are compared with stored strings. At the first difference, a deep
                // copy of the stored map is overlaid with every new value, and keys missing from
                // the form keep their stored values.
                for ((key, value) in identity) {
                    if (stringValue(stored, key) != value) {
                        @Suppress("UNCHECKED_CAST")
                        val merged = deepCopy(stored) as MutableMap<String, Any?>
                        merged.putAll(identity)
                        return SaveProposal("Mettre \u00e0 jour l\u2019identit\u00e9 ?", stringValue(entry.params, "name") ?: "",
                            "Mettre \u00e0 jour", mapOf("id" to entry.id, "identity" to merged))
                    }
                }
                // The first matching identity with no differences ends the search with null; later
                // identities are not checked.
                return null
            }

            // First and last are joined with a space. When both are missing, the name falls back
            // to "Identité".
            var name = listOfNotNull(stringValue(identity, "first"), stringValue(identity, "last")).joinToString(" ")
            if (name.isEmpty()) name = "Identit\u00e9"
            val subtitle = listOfNotNull(name, stringValue(identity, "email"), stringValue(identity, "city"))
                .joinToString(" \u00b7 ")
            return SaveProposal("Enregistrer cette identit\u00e9 ?", subtitle, "Enregistrer",
                mapOf("t" to "identity", "name" to name, "identity" to identity))
        }
        // A request with no password, card number or identity fields proposes nothing.
        return null
    }
}
