package fenbevo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalneren.mind.fenbevo.Boundary")
data class Boundary(
    val id: String? = null,
    val properties: BoundaryProperties?
)
