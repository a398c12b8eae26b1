// Stand-in for the foundation layout functions Kotlin callers use (Column, Row, Spacer, padding, height, fillMaxSize, weight).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UiKit

interface ColumnScope {
    fun Modifier.weight(weight: Float): Modifier = CombinedModifier.with(this, "weight", weight)
}

interface RowScope {
    /**
     * The fill argument is ignored in this stub, unlike Compose, where fill = false lets the
     * element take less than its weighted share.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = CombinedModifier.with(this, "weight", weight)

    companion object : RowScope
}

/** The RowScope instance Row content runs in. */
object RowScopeInstance : RowScope

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement = Arrangement.Top,
    horizontalAlignment: Alignment = Alignment.Start,
    content: ColumnScope.() -> Unit
) {
    UiKit.column(modifier, verticalArrangement, horizontalAlignment, Runnable { ColumnScopeInstance.INSTANCE.content() })
}

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement = Arrangement.Start,
    verticalAlignment: Alignment = Alignment.Top,
    content: RowScope.() -> Unit
) {
    UiKit.row(modifier, horizontalArrangement, verticalAlignment, Runnable { RowScope.content() })
}

fun Spacer(modifier: Modifier) {
    UiKit.spacer(modifier)
}

fun Modifier.padding(all: Float): Modifier = PaddingKt.padding(this, all)

fun Modifier.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    PaddingKt.padding(this, start, top, end, bottom)

fun Modifier.height(height: Float): Modifier = SizeKt.height(this, height)

fun Modifier.fillMaxSize(): Modifier = then(FillElement.SIZE)
