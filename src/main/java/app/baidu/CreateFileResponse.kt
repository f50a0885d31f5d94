/*
 * Holds the decoded JSON reply to a create-file request, mapping snake_case keys such as fs_id and
 * server_filename through @SerialName; missing keys keep their defaults.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of the Baidu create-file request.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduCreateFileResponse")
class CreateFileResponse(
  @JvmField
  var errno: Int = 0,
  @JvmField
  @SerialName("fs_id")
  var fsId: Long = 0,
  @JvmField
  var md5: String = ""
) {

  @SerialName("server_filename")
  var serverFilename: String = ""

  var category: Int = 0

  @JvmField
  var path: String = ""

  @JvmField
  var size: Long = 0

  @JvmField
  var ctime: Long = 0

  @JvmField
  var mtime: Long = 0

  /**
   * 0 -> file, 1 -> directory
   */
  @SerialName("isdir")
  var isDir: Int = 0

  var name: String = ""
}
