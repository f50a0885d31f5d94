package app.screen

/** No-op lambda callback */
internal object NoOpCallback : () -> Unit { override fun invoke() {} }
