/*
 * Mutable settings holder for a guide overlay; every field starts with a default and is set
 * directly, with nothing checked or derived here.
 */
package com.dalneren.utils.dialog

import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px

class GuideConfig {
    var x : Float = 0.0f
    var y : Float = 0.0f
    var viewWidth : Float = 0.0f
    var viewHeight : Float = 0.0f
    var key : String? = null
    var text : String? = null
    var button : String? = null
    var buttonAction : (()->Unit)? = null
    var showGuide = false
    var arrow = false
    var direction : GuideDirection = GuideDirection.Auto
    /**
     * Three times the theme padding after its px conversion.
     */
    var padding = defaultUITheme.padding.px * 3
    var showIconCircle = false
    var dimBackground = true
    var onDismiss : (()->Unit)? = null
}
