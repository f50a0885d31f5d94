package com.dalneren.mind

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.mindmap.ui.KeyPreviewHandler
import com.dalneren.utils.ComposeContext
import com.dalneren.utils.system.ComposeKeyEvent
import com.dalneren.utils.system.KeyEventManager
import unnamed.App

/**
 * The program's start: the launcher activity. It publishes itself as the app's current activity
 * and context for the code that reaches them statically, and shows the app's root.
 */
class MainActivity : ComponentActivity() {
    companion object {
        /** The activity that is on screen now, null once it is destroyed. */
        var instance: MainActivity? = null

        /** Screen density of the running activity (pixels per dp). */
        @JvmField
        var scaleFactor = 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so the first composition can already reach the activity
        // statically.
        instance = this
        // For example, 2.75 on a 440 dpi screen (440 / 160).
        scaleFactor = resources.displayMetrics.density
        ComposeContext.native = this
        ComposeContext.context = this
        setContent { App() }
    }

    /**
     * Keys that no view takes (none holds the focus, as once a text field's editing ends) go to the
     * key listeners of KeyEventManager (the board's, the drawer's, a dialog's, the login page's),
     * unless a text field has the focus or the board's preview handler sent them already; a key's
     * up goes there only when its down did (tracked).
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!handOver(event)) return super.onKeyDown(keyCode, event)
        // Tracking lets onKeyUp hand over only the ups whose downs were handed over.
        event.startTracking()
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        event.isTracking && handOver(event) || super.onKeyUp(keyCode, event)

    /**
     * Identity check: an event the preview handler already sent is not sent twice.
     */
    private fun handOver(event: KeyEvent): Boolean =
        window.currentFocus?.onCheckIsTextEditor() != true && KeyPreviewHandler.heard !== event &&
            KeyEventManager.handleKeyEvent(ComposeKeyEvent(androidx.compose.ui.input.key.KeyEvent(event)))

    override fun onDestroy() {
        // Cleared only if no newer activity took its place, as after a recreate where the new
        // onCreate runs first.
        if (instance === this) instance = null
        super.onDestroy()
    }
}
