/*
 * When invoked, posts AD_REWARDED_LOAD with 0L, then AD_REWARDED_TIMEOUT carrying rewardedSec
 * converted to milliseconds.
 */
package app.ui.flow

import ads.EventBus
import app.App
import app.core.AppEvent
import app.ui.MainActivity

class RewardTimeoutAction(val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        EventBus.dispatchEvent(AppEvent.AD_REWARDED_LOAD, 0L)
        EventBus.dispatchEvent(
            AppEvent.AD_REWARDED_TIMEOUT,
            App.appConfig.app.loading.rewardedSec * 1000L,
        )
    }
}
