package app.screen

/** No-op lambda callback */
private object NoOpCallback : () -> Unit { override fun invoke() {} }
