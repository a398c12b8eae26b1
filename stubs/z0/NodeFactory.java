// Stand-in for ComposeUiNode.Constructor (a LayoutNode factory) under the name the code uses.
package z0;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}
