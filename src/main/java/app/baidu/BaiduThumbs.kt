/*
 * Serializable holder for four URL strings, each defaulting to empty when absent.
 */
package app.baidu

import kotlinx.serialization.Serializable

@Serializable
class BaiduThumbs(var url1: String="", var url2: String="", var url3: String="", var icon: String="")
