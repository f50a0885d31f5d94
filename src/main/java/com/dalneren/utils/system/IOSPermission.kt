/*
 * Checks a permission, or requests it with a message and reports granted or denied.
 */
package com.dalneren.utils.system

interface IOSPermission {

    fun hasPermission(permission: String): Boolean

    fun requestPermission(
        permission: String,
        message: String,
        granted: () -> Unit,
        denied: () -> Unit
    )

}
