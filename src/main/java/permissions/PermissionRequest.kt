package permissions

/**
 * One permission request as Permission.handle runs it: the permission key (PERMISSION_CAMERA,
 * PERMISSION_STORAGE or PERMISSION_IMAGE), the message shown before the system prompt, and what
 * runs once it is granted or denied.
 */
class PermissionRequest(
    val permission: String,
    val message: String,
    val granted: () -> Unit,
    val denied: () -> Unit,
)
