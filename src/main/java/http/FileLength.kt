package http

import io.ktor.http.contentLength
import response.ItemHolder

/** The length of the file part a response carries (its Content-Length), or null when unknown. */
fun ItemHolder.getFileLength(): Long? = response.contentLength()
