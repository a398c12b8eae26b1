// Stand-in for a composable slot of a list row under the name the code uses.
package textfont;

public interface ColorSource {
}
