package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UiKit
import androidx.compose.ui.text.TextStyle

/** A line of text in the given style and colour. */
fun AppText(text: String, style: TextStyle, color: Long, modifier: Modifier = Modifier) {
    UiKit.text(text, modifier, style, color)
}

/** A button showing [text]; [kind] "second" is the secondary look. */
fun AppButton(text: String, modifier: Modifier = Modifier, kind: String = "primary", onClick: () -> Unit) {
    UiKit.button(onClick, modifier, true, kind, Runnable { UiKit.text(text, Modifier, null, 0L) })
}

fun AppTextField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String? = null) {
    UiKit.textField(value, onValueChange, Modifier, label, placeholder, false, true)
}

fun AppCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    UiKit.checkbox(checked, onCheckedChange, Modifier, true)
}
