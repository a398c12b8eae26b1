// Stand-in for the Material colour scheme of the theme (e = background) under the obfuscated name the code uses.
package app.auth3;

public final class w0 {
    private static final w0 LIGHT = new w0(canvas.H_2.d(0xFFFEF7FFL));
    private static final w0 DARK = new w0(canvas.H_2.d(0xFF141218L));

    public final long e;

    private w0(long background) {
        this.e = background;
    }

    public static w0 b(Object composer) {
        android.content.res.Configuration config = (android.content.res.Configuration)
                androidx.compose.runtime.ComposerImpl.current().consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.a);
        return (config.uiMode & 48) == 32 ? DARK : LIGHT;
    }
}
