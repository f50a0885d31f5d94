/*
 * Serializable description of one platform's release: build number, download source, checksum and
 * update flags.
 */
package app.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name independent of the Kotlin package.
 */
@Serializable
@SerialName("net.PlatformAppVersionData")
class PlatformAppVersionData {
  // 内部版本号
  var version: Int = 0

  // 下载地址
  var url: String = ""

  // 平台
  var platform: String = ""

  // md5
  var md5: String = ""

  // 是否检查更新
  var check: String = ""

  // 是否强制更新
  var force: Int = 0

  // 更新信息
  var message: String = ""

  var path: String = ""

  // 是否是应用市场来更新
  var market: Boolean = false
}
