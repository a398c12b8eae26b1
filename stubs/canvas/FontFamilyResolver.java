// Stand-in for FontFamily.Resolver under the name the code uses.
package canvas;

public interface FontFamilyResolver {
}
