package ua

import java.io.FileNotFoundException
import java.io.InputStream

/** Opens a file of the app's resources (a composeResources/... path) from the class path. */
object ResourceFile {
    @JvmStatic
    fun open(path: String): InputStream =
        ResourceFile::class.java.classLoader?.getResourceAsStream(path) ?: throw FileNotFoundException(path)
}
