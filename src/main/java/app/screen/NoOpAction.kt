package app.screen

/** No-op lambda instance */
internal object NoOpAction : () -> Unit {
    /**
     * A shared instance for places that need a callback that does nothing.
     */
    override fun invoke() = Unit
}
