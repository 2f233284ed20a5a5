// Stand-in for Material's BottomSheetDragHandleView and its renamed accessibility action handler.
package com.google.android.material.bottomsheet

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

class BottomSheetDragHandleView {
    companion object {
        fun a(h: BottomSheetDragHandleView, view: View, args: AccessibilityViewCommand.CommandArguments?): Boolean = false
    }
}
