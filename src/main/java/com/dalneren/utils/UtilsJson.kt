package com.dalneren.utils

import kotlinx.serialization.encodeToString

// JSON in the call form `Utils.encodeJSON(obj)` / `Utils.decodeJSON<T>(text)` that callers use,
// with the formats of Utils.

inline fun <reified T> Utils.Companion.encodeJSON(obj: T): String = encodeJsonFormat.encodeToString(obj)

/**
 * reified T lets the serializer be found at compile time; text that doesn't match T throws from
 * decodeFromString.
 */
inline fun <reified T> Utils.Companion.decodeJSON(str: String): T = decodeJsonFormat.decodeFromString(str)
