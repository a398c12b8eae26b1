@file:JvmName("ClipboardHelper")

package app.auth2

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle

// Copie dans le presse-papiers, avec marquage « sensible » optionnel et effacement différé.
// Chaque copie incrémente clipboardClearGen : un effacement programmé n'agit que si aucune
// copie plus récente n'a eu lieu et que le presse-papiers contient encore notre élément.
@Volatile
var clipboardClearGen = 0

/**
 * Delayed clears run on the main thread, whatever thread did the copy.
 */
@JvmField
val mainHandler = Handler(Looper.getMainLooper())

@Suppress("NewApi")
fun copyToClipboard(ctx: Context, text: String, clearSeconds: Int, isPassword: Boolean) {
    val mgr = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Orlano Vault", text)
    // The extras are attached before setPrimaryClip, so the copied clip carries the sensitive
    // flag.
    if (isPassword) {
        val description = clip.description
        val extras = PersistableBundle()
        // Avant Android 13 la constante n'existe pas dans le SDK : on utilise sa valeur littérale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
        } else {
            extras.putBoolean("android.content.extra.IS_SENSITIVE", true)
        }
        description.extras = extras
    }
    mgr.setPrimaryClip(clip)
    clipboardClearGen++
    val gen = clipboardClearGen
    // A delay of zero or less never clears. Multiplying by 1000L computes in Long, so 30 becomes
    // 30 000 ms and large values do not overflow Int.
    if (clearSeconds > 0) {
        mainHandler.postDelayed({
            val current = mgr.primaryClip
            if (gen == clipboardClearGen && current != null && current.description.label == "Orlano Vault") mgr.setPrimaryClip(ClipData.newPlainText("", ""))
        }, clearSeconds * 1000L)
    }
}
