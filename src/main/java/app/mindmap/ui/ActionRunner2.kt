package app.mindmap.ui

import com.dalneren.utils.Utils

import app.cardstyle.openLink

/**
 * A zero-argument task whose action is chosen by kind. arg must have the type that kind expects,
 * or the cast throws.
 */
class ActionRunner2(
    val arg: Any?,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (arg as Callback).invoke()
                Unit
            }
            3 -> {
                val t = arg as Mind
                // Runs the task on a new thread and returns Unit at once.
                Utils.runInNewThread { t.imageSaveTask() }
                Unit
            }
            else -> {
                // Any kind other than 0 and 3 treats arg as a string passed to openLink.
                openLink(arg as String)
                Unit
            }
        }
    }
}
