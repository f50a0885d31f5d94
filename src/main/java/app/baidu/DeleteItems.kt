package app.baidu

import kotlinx.serialization.Serializable

/**
 * Items defaults to a fresh empty mutable list per instance.
 */
@Serializable
class DeleteItems(var items:MutableList<String> = ArrayList())
