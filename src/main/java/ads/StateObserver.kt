package ads

import app.core.AppEvent
import app.ui.flow.MainScreenUi
import app.ui.flow.UiStateAction

/**
 * EventBus observer that turns UI-state events into screen states. Kind 2 drives the main
 * screen (target is its MainScreenUi); events that are no screen state are ignored.
 */
class StateObserver(private val target: Any, private val kind: Int) : (AppEvent) -> Unit {

    override fun invoke(event: AppEvent) {
        when (kind) {
            2 -> showState(target as MainScreenUi, event)
        }
    }

    private fun showState(ui: MainScreenUi, event: AppEvent) {
        val uiKind = when (event) {
            AppEvent.AD_REWARDED_LOAD -> 0
            AppEvent.IDLE -> 1
            AppEvent.UI_LOADING -> 2
            AppEvent.UI_LOADING_NO_PROGRESS -> 3
            AppEvent.UI_CONNECTING -> 4
            AppEvent.UI_CONNECTED -> 5
            AppEvent.UI_CONNECTED_TURBO -> 6
            AppEvent.UI_DISCONNECTING -> 7
            AppEvent.UI_LOADING_AD_SHORT -> 8
            AppEvent.UI_DISCONNECTING_SHORT -> 9
            else -> return
        }
        // The progress loops stop as soon as state leaves the one they were started for.
        ui.state = event
        // While busy the big circle ignores taps; idle and connected set their own tap meaning.
        if (uiKind != 1 && uiKind != 5 && uiKind != 6) {
            ui.connectOnTap = false
            ui.disconnectOnTap = false
        }
        UiStateAction(ui, uiKind).invoke()
    }
}
