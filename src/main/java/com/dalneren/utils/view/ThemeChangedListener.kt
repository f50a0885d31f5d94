/*
 * Keeps a shared registry of dark-mode listeners; subclasses override the no-op onDarkChanged.
 */
package com.dalneren.utils.view

open class ThemeChangedListener {

    companion object {
        internal var listeners = mutableListOf(ThemeChangedListener())
        fun addListener(listener: ThemeChangedListener) {
            // Uses equals, so registering a listener twice has no effect.
            if (listener in listeners) return
            listeners += listener
        }

        fun removeListener(listener: ThemeChangedListener) {
            listeners.remove(listener)
        }
    }

    open fun onDarkChanged(dark: Boolean) {}

}
