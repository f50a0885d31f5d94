package app.screen

/**
 * By default a feature is VIP only: base is false and vip is true.
 */
data class VipFeature(
    val name: String,
    val icon: Any? = null,
    val baseDesc: String? = null,
    val vipDesc: String? = null,
    val base: Boolean = false,
    val vip: Boolean = true
)
