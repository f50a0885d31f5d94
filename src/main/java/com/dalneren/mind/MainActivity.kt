package com.dalneren.mind

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dalneren.utils.ComposeContext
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
        instance = this
        scaleFactor = resources.displayMetrics.density
        ComposeContext.native = this
        ComposeContext.context = this
        setContent { App() }
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }
}
