/*
 * Holds the decoded JSON reply to a create-directory request; every property has a default, so
 * keys missing from the reply leave zero or an empty string.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of the Baidu create-directory request.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduCreateDirResponse")
class CreateDirResponse(
  @JvmField
  var ctime: Long = 0,
  @JvmField
  @SerialName("fs_id")
  var fsId: Long = 0,
  @JvmField
  @SerialName("isdir")
  var isDir: Int = 0,
  @JvmField
  var mtime: Long = 0,
  @JvmField
  var path: String = ""
) {
  var status: Int = 0

  var errno: Int = 0

  var category: Int = 0
}
