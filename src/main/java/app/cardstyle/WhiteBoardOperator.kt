package app.cardstyle

/**
 * The handle a screen keeps on its white board (rememberWhiteBoardOperator): the name the board's
 * content goes by, which the board's name check compares with the newest history entry.
 */
class WhiteBoardOperator {
    var name: String? = null
}
