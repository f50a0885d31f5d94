package app.net.json

import kotlinx.serialization.Serializable

/** The body app.user.loginCall posts to "/login"; the call names none of its fields. */
@Serializable
class ControlPoint
