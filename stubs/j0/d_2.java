// Stand-in for ColorSpaces.Srgb under the obfuscated name the code uses.
package j0;

public final class d_2 {
    public static final Object c = "sRGB IEC61966-2.1";
}
