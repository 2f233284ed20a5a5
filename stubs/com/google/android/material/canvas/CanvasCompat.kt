// Stand-in for Material's CanvasCompat and its CanvasOperation callback.
package com.google.android.material.canvas

import android.graphics.Canvas

class CanvasCompat {
    interface CanvasOperation {
        fun run(canvas: Canvas)
    }
}
