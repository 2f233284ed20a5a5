// Stand-in for Material's CircularProgressIndicator: a determinate framework ProgressBar tinted with the indicator colour.
package com.google.android.material.progressindicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

class CircularProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    fun setIndicatorColor(vararg indicatorColors: Int) {
        progressTintList = ColorStateList.valueOf(indicatorColors[0])
    }
}
