// Stand-in for ComposeUiNode.Constructor (a LayoutNode factory) under the name the code uses.
package node;

public interface NodeConstructor extends kotlin.jvm.functions.Function0<Object> {
}
