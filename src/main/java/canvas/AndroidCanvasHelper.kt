/*
 * Unwraps a Compose Canvas to its Android Canvas, which fails unless it is an AndroidCanvas.
 */
package canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

object AndroidCanvasHelper {
    val sharedCanvas = Canvas()
    
    fun toNativeCanvas(canvas: ComposeCanvas): Canvas {
        return (canvas as AndroidCanvas).internalCanvas
    }
}
