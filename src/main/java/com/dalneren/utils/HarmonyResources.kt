package com.dalneren.utils

import java.io.FileNotFoundException

/**
 * Reads the file [path] of the app's raw resources, the way the HarmonyOS build reads them; here
 * they are the mind module's compose resources on the class path.
 */
fun harmonyReadResource(path: String): ByteArray {
    // Both a null class loader and a missing resource end in FileNotFoundException naming path.
    val stream = Utils::class.java.classLoader?.getResourceAsStream("composeResources/mindmap.mind.generated.resources/$path")
        ?: throw FileNotFoundException(path)
    // use closes the stream even when reading fails.
    return stream.use { it.readBytes() }
}
