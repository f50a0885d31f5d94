package unnamed

/** Joins file path parts with one '/' between them. */
object PathJoiner {
    fun join(parent: String, child: String): String {
        if (parent.isEmpty()) return child
        if (child.isEmpty()) return parent
        // Only one slash is kept at the join: "a/" and "/b" give "a/b".
        return parent.trimEnd('/') + "/" + child.trimStart('/')
    }
}
