package ads

import app.App
import app.dto.AppConfig
import com.tencent.mmkv.MMKV
import gartalor.Gartalor
import logging.Logger2

object AppConfigStore {
    val TAG: String = app.core.CodeNames.moduleName(app.core.CodeNames.MMKV)
    val PREFS = lazy { ModuleProvider.PREFS_SETTING_A.invoke() as MMKV }

    /**
     * Each slot has its own key. A stored non-empty user token is also copied to
     * "pref_user_token", so it stays available apart from the slot.
     */
    fun loadConfig(slot: Int): AppConfig {
        val mmkv = PREFS.value
        val key = "pref_config_app$slot"
        val bytes = mmkv.getBytes(key, null)

        if (bytes != null) {
            try {
                val json = String(Gartalor.c(bytes), Charsets.UTF_8)
                val config = App.gson.fromJson(json, AppConfig::class.java)
                
                if (config.userToken.isNotEmpty()) {
                    PREFS.value.encode("pref_user_token", config.userToken)
                }
                Logger2.info(TAG, "load config: cached")
                
                return config
            } catch (e: Exception) {
                Logger2.error(TAG, e)
            }
        }

        // Missing or unreadable cache falls back to the default config
        PREFS.value.remove(key)
        return AppConfig()
    }

    fun prefs(): MMKV = PREFS.value

    /**
     * The index is stored first and then read back, so App.appConfig is loaded from the slot that was
     * persisted.
     */
    fun selectConfig(slot: Int) {
        PREFS.value.encode("pref_config_active", slot)
        val activeIndex = PREFS.value.decodeInt("pref_config_active", 0)
        
        App.appConfig = loadConfig(activeIndex)
        
        // params are rebuilt on every selection, so "uid" appears only when a non-empty token has
        // been saved.
        App.params = linkedMapOf("app" to "com.raxolvpn", "ver" to "1.7.18")

        val userToken = PREFS.value.getString("pref_user_token", "")!!
        if (userToken.isNotEmpty()) {
            App.params["uid"] = userToken
        }
    }

    /**
     * Only slot 0 is rewritten. If reading, parsing or writing fails, the stored slot stays as it
     * was.
     */
    fun updateApiUrl(url: String) {
        try {
            val json = String(
                Gartalor.c(PREFS.value.getBytes("pref_config_app0", null)),
                Charsets.UTF_8
            )
            val config = App.gson.fromJson(json, AppConfig::class.java)
            
            val updatedConfig = config.copy(
                app = config.app.copy(
                    api = config.app.api.copy(url = url)
                )
            )
            
            PREFS.value.encode(
                "pref_config_app0",
                Gartalor.e(
                    App.gson.toJson(updatedConfig).toByteArray(Charsets.UTF_8)
                )
            )
            
            Logger2.info(TAG, "updated api url: $url")
        } catch (e: Exception) {
            Logger2.warn(TAG, "error updateApiUrl: $e")
        }
        
        // Slot 0 becomes active even when the update failed.
        selectConfig(0)
    }
}
