// Stand-in for FontFamily.Resolver under the name the code uses.
package font;

public interface FontResolver {
}
