/*
 * Wraps a numeric index as a function whose invoke result depends on the index. Indices 0, 2, 3, 8
 * and 11 return MMKV "SETTING" storage, and 1 returns a network request. Indices 4–7, 9 and 10
 * dispatch an EventBus event and return Unit, 12 returns Any's class, and any other index returns
 * a store from getStore. The companion holds one named instance per index, and callers cast the
 * Any result themselves.
 */
package ads

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.core.AppEvent
import com.tencent.mmkv.MMKV

class ModuleProvider(private val index: Int) : () -> Any {

    companion object {
        val PREFS_SETTING_A = ModuleProvider(0)
        val NETWORK_CAPABILITIES = ModuleProvider(1)
        val PREFS_SETTING_B = ModuleProvider(2)
        val PREFS_SETTING_C = ModuleProvider(3)
        val NOOP_FOUR = ModuleProvider(4)
        val NOOP_FIVE = ModuleProvider(5)
        val CONFIG_DOWNLOAD_SUCCESS = ModuleProvider(6)
        val CONFIG_DOWNLOAD_FAILED = ModuleProvider(7)
        val PREFS_SETTING_D = ModuleProvider(8)
        val PING_SUCCESS = ModuleProvider(9)
        val PING_FAILED = ModuleProvider(10)
        val PREFS_SETTING_E = ModuleProvider(11)
        val OBJECT_CLASS = ModuleProvider(12)
        val STORE_ONE = ModuleProvider(13)
        val STORE_TWO = ModuleProvider(14)
        val STORE_THREE = ModuleProvider(15)
        val STORE_FOUR = ModuleProvider(16)
        val STORE_DEFAULT = ModuleProvider(17)
    }

    override fun invoke(): Any {
        return when (index) {
            0, 2, 3, 8, 11 -> getPrefs()
            1 -> NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .build()
            4, 5, 6, 7, 9, 10 -> {
                trackEvent()
                Unit
            }
            12 -> Any::class.java
            else -> getStore()
        }
    }

    fun trackEvent() {
        when (index) {
            // Indices 4 and 5 dispatch nothing. Every index not listed, 10 included, reaches else
            // and sends VPN_PING_FAILED.
            4, 5 -> {}
            6 -> EventBus.dispatchEvent(AppEvent.DOWNLOAD_CONFIG_SUCCESS, 0L)
            7 -> EventBus.dispatchEvent(AppEvent.DOWNLOAD_CONFIG_FAILED, 0L)
            9 -> EventBus.dispatchEvent(AppEvent.VPN_PING_SUCCESS, 0L)
            else -> EventBus.dispatchEvent(AppEvent.VPN_PING_FAILED, 0L)
        }
    }

    fun getPrefs(): MMKV {
        return when (index) {
            // Both branches open ID "SETTING" in multi-process mode, so the index doesn't change
            // which storage is returned.
            0, 2, 3, 8, 11 -> {
                MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
            }
            else -> {
                MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
            }
        }
    }

    fun getStore(): ea.g_2 {
        // Indices 13 to 16 each pick their own value, and 17 or any other index takes the else
        // branch.
        return when (index) {
            13 -> ha.y_2.b_3
            14 -> ha.t.b_3
            15 -> ha.p_2.b_3
            16 -> ha.w_2.b_3
            else -> ha.e_2.b_3
        }
    }
}
