package androidx.compose.animation.core

/**
 * The selector value picks the branch; every value above five lands in the last branch, which only
 * checks that the argument is a Boolean.
 */
class b0_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Kind 6 (ItemActionLambda) takes the last branch; kinds 0-4, which no caller selects,
            // called minified library members.
            // Takes capture group one, which must exist in the pattern that produced the match.
            5 -> (p1 as MatchResult).groupValues[1]
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
