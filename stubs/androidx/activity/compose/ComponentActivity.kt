// Stand-in for androidx.activity.compose.setContent: composes content on the activity's ComposeHost.
@file:Suppress("UNUSED_PARAMETER")

package androidx.activity.compose

import android.app.Activity
import androidx.compose.runtime.ComposeHost

fun Activity.setContent(parent: Any? = null, content: () -> Unit) {
    ComposeHost.setContent(this, parent) { _, _ -> content() }
}
