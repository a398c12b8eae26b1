// Stand-in for kotlin.coroutines.Continuation under the name the code uses.
package tasks;

public interface Resumable extends q2.Continuation {
}
