// Stand-in for sardine-android's response parser interface (its impl.handler package, not served
// by Maven Central), which auth.SardineClient imports from the package handler.
package handler

import okhttp3.Response

/**
 * Turns a WebDAV response into a value.
 */
fun interface ResponseParser<T> {
    fun parse(response: Response): T
}
