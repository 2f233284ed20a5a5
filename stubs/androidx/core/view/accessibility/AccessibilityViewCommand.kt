// Stand-in for androidx.core's AccessibilityViewCommand (core AAR): an accessibility action run on a view.
package androidx.core.view.accessibility

import android.view.View

interface AccessibilityViewCommand {
    fun perform(view: View, arguments: CommandArguments?): Boolean

    abstract class CommandArguments
}
