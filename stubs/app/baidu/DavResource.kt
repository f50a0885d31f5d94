// Stand-in for sardine-android's DavResource (not served by Maven Central), which WebDavStorage
// uses from its own package.
package app.baidu

import java.net.URI
import java.util.Date

/**
 * One resource of a PROPFIND answer; a collection's content type is "httpd/unix-directory".
 */
class DavResource(
    val href: URI,
    val creation: Date?,
    val modified: Date?,
    val contentType: String?,
    val contentLength: Long,
) {
    /** The last segment of the path, decoded. */
    val name: String get() = href.path.orEmpty().trimEnd('/').substringAfterLast('/')

    override fun toString(): String = href.toString()
}
