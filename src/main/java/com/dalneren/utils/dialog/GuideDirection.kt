/*
 * Placement choices for a guide, with Auto as the GuideConfig default.
 */
package com.dalneren.utils.dialog

enum class GuideDirection{
    Auto,
    Top,
    Bottom,
    Left,
    Right
}
