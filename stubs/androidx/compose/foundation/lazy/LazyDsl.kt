// Stand-in for LazyDslKt (LazyColumn and items) for Kotlin callers: the composer is the one current on the thread.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UiKit

fun LazyColumn(modifier: Modifier = Modifier, content: LazyListIntervalContent.() -> Unit) {
    UiKit.lazyColumn(modifier) { scope: LazyListIntervalContent -> scope.content() }
}

fun <T> LazyListIntervalContent.items(items: List<T>, itemContent: LazyItemScope.(item: T) -> Unit) {
    a.a(items.size, b2.m_2(null, null, { scope: LazyItemScope, index: Int, _: Any?, _: Int -> scope.itemContent(items[index]) }))
}
