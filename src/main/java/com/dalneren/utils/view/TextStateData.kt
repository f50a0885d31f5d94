package com.dalneren.utils.view

/// auxiliary data for TextState
class TextStateData() {
    /**
     * Every new TextStateData starts with this flag false.
     */
    var updating = false
}
