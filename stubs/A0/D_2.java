// Stand-in for PositionCalculator (E = screenToLocal) under the obfuscated name the code uses.
package A0;

public interface D_2 {
    long E(long positionOnScreen);
}
