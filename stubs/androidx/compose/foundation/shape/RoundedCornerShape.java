// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape (also the rectangle and circle shapes): it carries its corner size.
package androidx.compose.foundation.shape;

public final class RoundedCornerShape implements F.d_2, shape.RoundedShape {
    public static final RoundedCornerShape RECTANGLE = new RoundedCornerShape("Rectangle", 0);
    public static final RoundedCornerShape CIRCLE = new RoundedCornerShape("Circle", 0);

    public final String name;
    public final float radius;

    public RoundedCornerShape(String name, float radius) {
        this.name = name;
        this.radius = radius;
    }

    public static RoundedCornerShape of(float radius) {
        return new RoundedCornerShape("Rounded", radius);
    }
}
