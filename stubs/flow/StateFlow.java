// Stand-in for kotlinx.coroutines.flow.StateFlow under the name the code uses.
package flow;

public interface StateFlow extends kotlinx.coroutines.flow.StateFlow {
}
