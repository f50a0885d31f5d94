/*
 * Names the four parts of the custom slider as enum keys.
 */
package com.dalneren.utils.view

internal enum class CustomSliderComponents { SLIDER, LABEL, INDICATOR, THUMB }
