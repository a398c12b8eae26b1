// Stand-in for FontScaleConverterFactory.forScale under the name the code uses: no lookup tables, so null (linear) for every scale.
package fontscale;

public final class FontScaleConverters {
    public static FontScaleConverter forScale(float fontScale) {
        return null;
    }
}
