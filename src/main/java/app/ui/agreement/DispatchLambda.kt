/*
 * Function object that, by kind, casts its argument to String (0) or Int (1), throwing on a
 * mismatch or null, and returns Unit.
 */
package app.ui.agreement

class DispatchLambda(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as Int
                Unit
            }
            else -> Unit
        }
    }
}
