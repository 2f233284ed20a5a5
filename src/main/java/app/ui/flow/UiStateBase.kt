/*
 * Holds the current AppEvent state that the progress coroutines poll, starting at IDLE.
 */
package app.ui.flow

import app.core.AppEvent
import app.ui.MainActivity
import databinding.ActivityMainBinding

abstract class UiStateBase(context: MainActivity, binding: ActivityMainBinding) {
    var state: AppEvent = AppEvent.IDLE
}
