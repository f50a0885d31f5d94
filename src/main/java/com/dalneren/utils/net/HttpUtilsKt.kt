/*
 * String extensions that hand URL decoding and parameter encoding to Ktor.
 */
package com.dalneren.utils.net

import io.ktor.http.decodeURLPart
import io.ktor.http.encodeURLParameter

fun String.decodeURL(): String {
    return decodeURLPart()
}

fun String.encodeURL(): String {
    return encodeURLParameter()
}
