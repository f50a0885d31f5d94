package app.mindmap.ui

class CardActionThunk(private val targetL : Mind, private val targetI : Int) : () -> Unit {
    override fun invoke() {
        // Mode 0 updates on the calling thread. (The other mode ran a library task that the
        // served library lacks; no caller selects it.)
        when (targetI) {
            0 ->
                targetL.update()

        }
    }
}
