/*
 * Holds the decoded LaTeX reply; JSON key image_url fills imageUrl, both defaulting empty.
 */
package app.formula

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.ai.LaTexResult")
class LaTexResult(
    var formula: String = "",
    @SerialName("image_url") var imageUrl: String = ""
) {
}
