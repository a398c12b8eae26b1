/*
 * Builds an item map from the form values and the stored fields, resolves or creates its folder,
 * upserts it into the vault session, publishes the state and then runs the callback on the main
 * thread. The type is read from typeState once, when run starts. It picks which section is merged
 * with the form values: login uris, card or identity.
 */
package app.auth3

import androidx.compose.runtime.MutableState
import api.FolderAction
import app.auth2.VaultManager
import app.safe.support2.SafeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CipherItemSaver(
    private val itemId: String?,
    private val fields: Map<String, Any?>?,
    private val values: Map<String, Any?>,
    private val vault: VaultManager,
    private val typeState: MutableState<String>,
    private val action: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    @Suppress("UNCHECKED_CAST")
    private fun nestedMap(key: String): MutableMap<String, Any?> {
        val source = fields ?: return SafeUtils.newMap()
        return SafeUtils.deepCopy(SafeUtils.getMap(source, key) ?: return SafeUtils.newMap()) as MutableMap<String, Any?>
    }

    private fun fillFields(target: MutableMap<String, Any?>, keys: Array<String>) {
        for (key in keys) {
            // A missing or empty form value removes the key from the section, so a cleared input
            // drops the stored value rather than saving an empty string; e.g. a card number of ""
            // deletes "number".
            val text = (values[key] as String?) ?: ""
            if (text.isEmpty()) target.remove(key) else target[key] = text
        }
    }

    suspend fun run() {
        val type = typeState.value
        val data = mutableMapOf<String, Any?>()
        if (itemId != null) data["id"] = itemId
        data["t"] = type
        data["name"] = (values["name"] as String?)?.trim()
        data["notes"] = values["notes"]
        // Any value other than the string "1", including null, is stored as null rather than
        // false.
        data["fav"] = if (values["fav"] == "1") true else null
        when (type) {
            "login" -> {
                data["user"] = values["user"]
                data["p"] = values["p"]
                data["totp"] = (values["totp"] as String?)?.trim()

                val uris = (fields?.let { SafeUtils.getList(it, "uris") } ?: listOf()).map { SafeUtils.deepCopy(it) }.toMutableList()
                val uri = ((values["uri"] as String?)?.trim()) ?: ""
                // Only the first uri is tied to the form. With no stored uris, a non-empty input
                // adds one. An empty input removes the first stored uri, and any other input
                // replaces its u; e.g. stored [a, b] with input "" leaves [b].
                if (uris.isEmpty() && uri.isNotEmpty()) {
                    uris.add(SafeUtils.pairsToMap("u" to uri))
                } else if (uris.isNotEmpty()) {
                    if (uri.isEmpty()) uris.removeAt(0)
                    else SafeUtils.asMap(uris[0])?.set("u", uri)
                }
                // An empty uri list is saved as null.
                data["uris"] = if (uris.isEmpty()) null else uris
            }
            "card" -> {
                val card = nestedMap("card")
                fillFields(card, arrayOf("holder", "number", "expM", "expY", "code"))
                data["card"] = card
            }
            "identity" -> {
                val identity = nestedMap("identity")
                fillFields(identity, arrayOf("first", "last", "email", "phone", "company", "addr1", "addr2", "zip", "city", "country"))
                data["identity"] = identity
            }
        }
        val save = LinkedHashMap(data)
        val session = vault.session!!
        val folderName = VaultScreens.fieldValue(values, "folder")
        // Resolve the folder id by name, creating the folder when it does not exist yet
        save["f"] = synchronized(session) {
            // A blank folder name stores null. Otherwise an existing folder found by path is used,
            // or a new one is created while the session's monitor is held.
            if (folderName.isBlank()) null else (session.getFolders().findByPath(folderName)?.id ?: run {
                // created is handed to FolderAction, and afterwards its element is read back as
                // the new folder's id.
                val created = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                session.updateMeta(FolderAction(created, 0, folderName))
                created.element as String?
            })
        }
        vault.session!!.upsert(save)
        vault.publishState()
        // The callback runs on the main dispatcher only after the upsert and publishState have
        // finished.
        withContext(Dispatchers.Main) { action() }
    }
}
