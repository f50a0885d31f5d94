/*
 * Five kinds of window insets, listed in lowercase.
 */
package com.dalneren.utils

enum class InsetsType {
    ime,
    keyboard,
    navigation,
    status,
    system,
}
