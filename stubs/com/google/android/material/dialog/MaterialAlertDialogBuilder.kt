// Stand-in for Material's MaterialAlertDialogBuilder: it fills a framework AlertDialog.Builder.
package com.google.android.material.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Unlike Material's builder, which extends AppCompat's AlertDialog.Builder and draws a Material
 * background, this forwards to a framework builder with no Material styling.
 */
class MaterialAlertDialogBuilder(context: Context, overrideThemeResId: Int) {
    private val builder = android.app.AlertDialog.Builder(context, overrideThemeResId)

    fun setTitle(title: CharSequence?) = apply { builder.setTitle(title) }

    fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        apply { builder.setPositiveButton(text, listener) }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        apply { builder.setNegativeButton(text, listener) }

    fun setSingleChoiceItems(
        items: Array<out CharSequence>,
        checkedItem: Int,
        listener: DialogInterface.OnClickListener?
    ) = apply { builder.setSingleChoiceItems(items, checkedItem, listener) }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) =
        apply { builder.setOnDismissListener(listener) }

    fun create(): AlertDialog = AlertDialog(builder.create())

    fun show(): AlertDialog = create().also { it.show() }
}
