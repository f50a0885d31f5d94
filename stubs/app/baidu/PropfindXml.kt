// Stand-in for the XML writer sardine-android takes from Simple XML (not served by Maven Central
// with sardine's models), which WebDavStorage uses from its own package.
package app.baidu

import com.thegrizzlylabs.sardineandroid.model.Propfind
import java.io.Writer

/**
 * Writes PROPFIND bodies as XML.
 */
object PropfindXml {
    fun persister(): PropfindXml = this

    fun write(propfind: Propfind, writer: Writer) {
        // Only allprop is written and any named properties are dropped, unlike Simple XML, which
        // serializes the whole Propfind.
        val body = if (propfind.allprop != null) "<D:allprop/>" else ""
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><D:propfind xmlns:D=\"DAV:\">$body</D:propfind>")
    }
}
