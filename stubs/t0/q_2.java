// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under the obfuscated name the code uses.
package t0;

/**
 * Keeps a pointer change in final fields; unlike Compose's PointerInputChange, it has no
 * consume(), so consumed never changes.
 */
public final class q_2 {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    public final boolean consumed;
    public final int type;
    public final java.util.List historical;
    public final long scrollDelta;

    public q_2(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
            long previousPosition, boolean previousPressed, boolean consumed, int type, java.util.List historical,
            long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.consumed = consumed;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
