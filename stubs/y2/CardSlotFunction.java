// Stand-in for kotlin.jvm.functions.Function3 under the name the code uses.
package y2;

public interface CardSlotFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
