// Stand-in for the Compose runtime's Kotlin-facing functions; without the compiler plugin they use the composer current on the thread.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

private fun composer(): ComposerImpl = checkNotNull(ComposerImpl.current()) { "not composing on this thread" }

fun <T> remember(calculation: () -> T): T = Effects.remember(composer(), arrayOf(), calculation) as T

fun <T> mutableStateOf(value: T, policy: Any? = null): MutableState<T> = SnapshotMutableStateImpl(value) as MutableState<T>

operator fun <T> MutableState<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    Effects.launchedEffect(composer(), block as Function2<Any?, Any?, Any?>, key1)
}

fun rememberCoroutineScope(): CoroutineScope = Effects.rememberCoroutineScope(composer())

fun SideEffect(effect: () -> Unit) {
    composer().recordSideEffect { effect() }
}

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Effects.remember(composer(), arrayOf(key1)) { DisposableEffectImpl(effect) }
}
