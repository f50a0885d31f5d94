// Stand-in for sardine-android's multistatus parser (not served by Maven Central), which
// WebDavStorage uses from its own package.
package app.baidu

import handler.ResponseParser
import handler.ResponseValidator
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.xml.parsers.DocumentBuilderFactory
import okhttp3.Response
import org.w3c.dom.Element

/**
 * Reads the resources of a PROPFIND (207 multistatus) answer, relative hrefs taken against the
 * request's URL.
 */
class ListResponseHandler : ResponseParser<List<DavResource>> {
    override fun parse(response: Response): List<DavResource> {
        ResponseValidator.validate(response)
        val base = response.request.url.toUri()
        val body = response.body.byteStream().use { stream ->
            DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(stream)
        }
        val answers = body.getElementsByTagNameNS(DAV, "response")
        return (0 until answers.length).map { i ->
            val answer = answers.item(i) as Element
            fun text(name: String) = answer.getElementsByTagNameNS(DAV, name).item(0)?.textContent?.trim()
            val collection = answer.getElementsByTagNameNS(DAV, "collection").length > 0
            DavResource(
                href = base.resolve(URI.create(text("href").orEmpty())),
                creation = text("creationdate")?.let { date(it, "yyyy-MM-dd'T'HH:mm:ss") },
                modified = text("getlastmodified")?.let { date(it, "EEE, dd MMM yyyy HH:mm:ss zzz") },
                contentType = if (collection) "httpd/unix-directory" else text("getcontenttype"),
                contentLength = text("getcontentlength")?.toLongOrNull() ?: -1L,
            )
        }
    }

    private fun date(value: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(value)
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val DAV = "DAV:"
    }
}
