// Stand-in for Crashlytics' settings value built by ValueFactory.defaultRefreshSettings.
package settings

import limits.CountLimits
import options.FeatureSwitches

class RefreshSettings(
    expiresAtMillis: Long,
    limits: CountLimits,
    switches: FeatureSwitches,
    first: Double,
    second: Double,
    third: Int,
)
