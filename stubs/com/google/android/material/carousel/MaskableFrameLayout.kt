// Stand-in for Material's MaskableFrameLayout and its renamed clipped-draw callback.
package com.google.android.material.carousel

import android.graphics.Canvas

class MaskableFrameLayout {
    companion object {
        fun a(layout: MaskableFrameLayout, canvas: Canvas) {}
    }
}
