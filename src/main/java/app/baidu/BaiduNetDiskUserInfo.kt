/*
 * Models a user-info JSON reply, mapping snake_case keys such as netdisk_name and vip_type onto
 * Kotlin properties.
 */
package app.baidu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys fall back to empty strings or zero.
 */
@Serializable
@SerialName("com.dalneren.mind.telsalia.baidu.BaiduNetDiskUserInfo")
class BaiduNetDiskUserInfo(
    @SerialName("baidu_name")
    var baiduName: String = "",
    @SerialName("netdisk_name")
    var netdiskName: String = "",
    @SerialName("avatar_url")
    var avatarUrl: String = "",
    @SerialName("vip_type")
    var vipType: Int = 0,
    @SerialName("uk")
    var uk: Int = 0
)
