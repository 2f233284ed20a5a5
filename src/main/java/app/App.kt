package app

import ads.AnalyticsDispatcher
import ads.AppConfigStore
import ads.EVENT_HANDLER
import ads.EVENT_LAUNCHER
import ads.EventBus
import ads.InterstitialManager
import android.app.Activity
import android.app.Application
import app.dto.AppConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import context.ContextHolder

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ContextHolder.init(this)
        // appConfig and params exist before any screen or service reads them.
        AppConfigStore.selectConfig(AppConfigStore.prefs().decodeInt("pref_config_active", 0))
        // Ads and analytics follow the events; the two keys differ so neither replaces the other.
        EventBus.addObserver(InterstitialManager::class, EVENT_HANDLER)
        EventBus.addObserver(AnalyticsDispatcher::class, EVENT_LAUNCHER)
    }

    companion object {
        /** The active config slot, set by AppConfigStore.selectConfig. */
        lateinit var appConfig: AppConfig

        /** The activity on screen, which the ad SDK shows in. */
        var currentActivity: Activity? = null

        val gson = Gson()

        /** Sent with every analytics event. */
        var params: LinkedHashMap<String, Any> = linkedMapOf()
    }
}
