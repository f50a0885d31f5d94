/*
 * Serializable wrapper holding per-platform version records, empty unless the data supplies some.
 */
package app.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.AppVersionData")
class AppVersionData {
  var app: List<PlatformAppVersionData> = ArrayList()
}
