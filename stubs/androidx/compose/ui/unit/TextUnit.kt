// Stand-in for androidx.compose.ui.unit.sp: a TextUnit packed in a Long (unit type in the high word, float bits low).
package androidx.compose.ui.unit

val Int.sp: Long get() = 0x1_0000_0000L or (java.lang.Float.floatToRawIntBits(toFloat()).toLong() and 0xffffffffL)
