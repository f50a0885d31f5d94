package com.dalneren.utils.animator

import com.dalneren.utils.ComposeContext

/** The [ValueAnimator] the map and cards animate with, made for the app's compose context. */
class AnimatorMisc(context: ComposeContext) : ValueAnimator()
