package app.mindmap.ui

import com.dalneren.utils.Utils

// The JSON forms the settings stores of this package (ShortcutManager, CardTableStore) call.

/** obj as JSON text, "" for null. */
inline fun <reified T> Utils.Companion.encodeToJsonString(obj: T?): String = gsonToString(obj)

/** The object the JSON text holds, or null (logged) when it can't be read; the receiver only names it in the log. */
inline fun <reified T> T.tryDecodeJsonStringToObject(json: String): T? = Utils.stringToGson(json, this)
