// Stand-in for material3 ButtonColors under the name the code uses.
package o0;

public interface ButtonStyle {
}
