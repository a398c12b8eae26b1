// Stand-in for the text layout cache of ui-text under the name the code uses.
package cache;

public interface CacheRegistry {
}
