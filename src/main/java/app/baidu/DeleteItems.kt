package app.baidu

import kotlinx.serialization.Serializable

/**
 * Items defaults to a fresh empty mutable list per instance.
 */
@Serializable
class DeleteItems(var items:MutableList<String> = ArrayList())
{
    /** The outcomes of a queued transfer (transferLambda) other than a delete's list of paths. */
    companion object {
        @JvmField val Upload = DeleteItems()
        @JvmField val Download = DeleteItems()
        @JvmField val Failed = DeleteItems()
        @JvmField val None = DeleteItems()
    }
}
