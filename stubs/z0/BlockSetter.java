// Stand-in for a ComposeUiNode setter (LayoutNode, value) -> Unit under the name the code uses.
package z0;

public interface BlockSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
