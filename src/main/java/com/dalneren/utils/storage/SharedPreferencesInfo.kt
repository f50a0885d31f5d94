/*
 * Holds every preference as a string-to-string map, serialized as JSON.
 */
package com.dalneren.utils.storage

import kotlinx.serialization.Serializable

@Serializable
class SharedPreferencesInfo {
  var map: MutableMap<String, String> = HashMap()
}
