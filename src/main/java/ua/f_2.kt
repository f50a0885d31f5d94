package ua

import java.io.FileNotFoundException
import java.io.InputStream

/** Opens a file of the app's resources (a composeResources/... path) from the class path. */
object f_2 {
    /**
     * This never returns null: a missing resource or class loader throws FileNotFoundException
     * naming the path.
     */
    @JvmStatic
    fun b(path: String): InputStream =
        f_2::class.java.classLoader?.getResourceAsStream(path) ?: throw FileNotFoundException(path)
}
