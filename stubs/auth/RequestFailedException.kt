// Stand-in for sardine-android's exception for a failed WebDAV request (not served by Maven
// Central), which auth.SardineClient names.
package auth

import java.io.IOException

/**
 * A WebDAV request the server answered with [statusCode] other than 2xx.
 */
class RequestFailedException(message: String, val statusCode: Int) : IOException(message)
