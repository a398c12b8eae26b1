// Stand-in for androidx.compose.ui.Modifier: a chain of plain data elements (see CombinedModifier).
package androidx.compose.ui

interface Modifier {
    infix fun then(other: Modifier): Modifier

    companion object : CombinedModifier(null, null, null)
}
