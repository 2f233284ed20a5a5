package app.dto

/**
 * The list the checker probes, loaded from AppConfig.checker.url. Defaults let Gson build it when
 * fields are missing.
 */
data class CheckerConfig(
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val name: String = "",
        val url: String = "",
    )
}
