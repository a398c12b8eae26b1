// Stand-in for kotlin.jvm.functions.Function2 (a suspend CoroutineScope.() -> Unit block) under the name the code uses.
package functions;

public interface EffectBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
