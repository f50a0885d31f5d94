package app.net.json

import kotlinx.serialization.Serializable

/** The body that app.user.loginCall posts to "/login"; no file names a field of it. */
@Serializable
class ControlPoint
