// Stand-in for androidx.compose.ui.text.TextStyle: the style values carried (packed colour and sizes), nothing laid out.
package androidx.compose.ui.text

import app.text.bidi.TextStyleSpec

open class TextStyle(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontFamily: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Any?,
    @JvmField val lineHeight: Long,
    @JvmField val textDecoration: Any?
) {
    /**
     * Returns a TextStyleSpec rather than a TextStyle, and keeps textAlign and textDecoration
     * unchanged, though Compose's copy lets the caller set both.
     */
    fun copy(
        color: Long = this.color,
        fontSize: Long = this.fontSize,
        fontWeight: Any? = this.fontWeight,
        fontFamily: Any? = this.fontFamily,
        letterSpacing: Long = this.letterSpacing,
        lineHeight: Long = this.lineHeight
    ): TextStyleSpec =
        TextStyleSpec(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, textDecoration)

    override fun equals(other: Any?): Boolean =
        other is TextStyle && color == other.color && fontSize == other.fontSize && fontWeight == other.fontWeight &&
            fontFamily == other.fontFamily && letterSpacing == other.letterSpacing && textAlign == other.textAlign &&
            lineHeight == other.lineHeight && textDecoration == other.textDecoration

    override fun hashCode(): Int =
        listOf(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, textDecoration).hashCode()
}
