package app.config

/**
 * The API's answer to a config request, read with App.gson. The lists are index-aligned: slot i
 * holds an encrypted app config (what AppConfigStore.loadConfig decrypts) and the VPN core config
 * that goes with it. Byte arrays travel as JSON arrays of numbers.
 */
class ConfigResponse(
    val appConfigs: List<ByteArray> = emptyList(),
    val xrayConfigs: List<ByteArray> = emptyList(),
)
