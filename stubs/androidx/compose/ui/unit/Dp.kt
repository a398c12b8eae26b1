// Stand-in for androidx.compose.ui.unit.dp: a Dp is carried as its Float value.
package androidx.compose.ui.unit

val Int.dp: Float get() = toFloat()
