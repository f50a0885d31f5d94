/*
 * Serializable holder of a mutable ContentItem list, saved under a fixed serial name.
 */
package app.mindmap.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.core.ContentStorageData")
class ContentStorageData(var items: MutableList<ContentItem> = mutableListOf())
