/*
 * Defines the string keys that Permission switches on, plus a nullable global IOSPermission
 * holder.
 */
package com.dalneren.utils.system

val PERMISSION_STORAGE = "storage"
val PERMISSION_CAMERA = "camera"
val PERMISSION_IMAGE = "image"

var iosPermission: IOSPermission? = null
