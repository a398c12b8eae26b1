// Stand-in for the accessibility TextSegmentIterator (following / preceding boundaries) under the obfuscated name the code uses.
package K0;

public interface e_2 {
    int c(int offset);

    int d(int offset);

    int f(int offset);

    int g(int offset);
}
