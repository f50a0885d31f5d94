/*
 * Serializable holder for the window settings, with both fields defaulting to empty strings.
 */
package com.dalneren.utils.news

import kotlinx.serialization.Serializable

@Serializable
class HasWindowsData {
    var showWindows = ""
    var url = ""
}
