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
) {
    // The pay screen's form: an id, the name, the normal and the pro column's texts, and
    // whether the normal tier lacks the feature (lock)
    var id: Int = 0
        private set

    constructor(id: Int, name: String, vipValue: String?, proValue: String?, lock: Boolean) :
        this(name, baseDesc = vipValue, vipDesc = proValue, base = !lock) {
        this.id = id
    }

    val vipValue: String? get() = baseDesc
    val proValue: String? get() = vipDesc
    val lock: Boolean get() = !base
}
