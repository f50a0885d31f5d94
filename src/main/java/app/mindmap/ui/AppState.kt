package app.mindmap.ui

import com.dalneren.utils.storage.SharedPreferences

/** The app's state kept across runs. */
object AppState {
    /** The app's preferences, such as the folder of the last map opened ("lastMind"). */
    val prefs: SharedPreferences
        get() = SharedPreferences.default
}
