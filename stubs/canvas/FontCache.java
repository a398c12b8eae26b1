// Stand-in for the typeface cache of ui-text under the name the code uses.
package canvas;

public interface FontCache {
}
