package app.dto

enum class AdFormat {
    INTERSTITIAL,
    REWARDED,
    BANNER,
}
