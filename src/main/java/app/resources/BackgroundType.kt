package app.resources

import kotlinx.serialization.Serializable

/** The background pattern of a page (MapInfo2.backgroundType). */
@Serializable
enum class BackgroundType {
    /**
     * Encoded by constant name, so renaming a constant stops older data from decoding.
     */
    empty, point, line, grid
}
