/*
 * Resolves and reads bundled resources under one fixed prefix. getUri looks for the path in the
 * app's assets, then the instrumentation context's assets, then the class path, and returns a URI
 * for the first hit; readBytes goes straight to the class path.
 */
package com.dalneren.utils.utils.generated.resources

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.util.Log
import androidx.test.platform.app.InstrumentationRegistry
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.URL
import com.dalneren.utils.ComposeContext

internal object Res {

    fun getUri(path: String): String {
        val resourcePath = "composeResources/com.dalneren.utils.utils.generated.resources/" + path
        val context: Context? = ComposeContext.context as? Context
        val assets: AssetManager? = context?.assets
        // A null context or asset manager is turned into FileNotFoundException so it falls through
        // to the same fallback as a missing asset.
        val stream: InputStream = try {
            assets?.open(resourcePath) ?: throw FileNotFoundException("Current AssetManager is null.")
        } catch (e: FileNotFoundException) {
            // Fall back to the instrumentation context's assets (tests)
            val testAssets: AssetManager? = try {
                // NoClassDefFoundError means the test library is absent at runtime; testAssets
                // then stays null and the next lookup throws into the class path branch.
                InstrumentationRegistry.getInstrumentation().context.assets
            } catch (error: NoClassDefFoundError) {
                Log.d("ResourceReader", "Android Instrumentation context is not available.")
                null
            }
            try {
                testAssets?.open(resourcePath) ?: throw FileNotFoundException("Current AssetManager is null.")
            } catch (notFound: FileNotFoundException) {
                // Not an asset: resolve it as a class path resource
                val classLoader = Res::class.java.classLoader
                    ?: throw IllegalStateException("Cannot find class loader")
                val resource: URL = classLoader.getResource(resourcePath) ?: throw FileNotFoundException(resourcePath)
                return resource.toURI().toString()
            }
        }
        stream.close()
        return Uri.parse("file:///android_asset/$resourcePath").toString()
    }

    suspend fun readBytes(path: String): ByteArray {
        val resourcePath = "composeResources/com.dalneren.utils.utils.generated.resources/" + path
        return (Res::class.java.classLoader.getResourceAsStream(resourcePath) ?: throw FileNotFoundException(resourcePath)).use { it.readBytes() }
    }

    internal object drawable

    internal object string

    internal object font

    internal object array

    internal object plurals
}
