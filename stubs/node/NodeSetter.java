// Stand-in for a ComposeUiNode setter (LayoutNode, value) -> Unit under the name the code uses.
package node;

public interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
