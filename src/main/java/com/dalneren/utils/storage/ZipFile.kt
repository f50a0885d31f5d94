/*
 * Declares zip, unzip and packaging operations, with a companion slot holding an implementation
 * assigned at run time.
 */
package com.dalneren.utils.storage

interface ZipFile {
    companion object {
        var iosNative: ZipFile? = null // dynamically initialized
    }

    fun zipFolder(context: Any, dest: String, files: List<String>, listener: ZipListener?): Boolean
    fun unzipFolder(zipPath: String, outPath: String): Boolean
    fun packageFiles(files: List<String>, zipFile: String): Boolean
}
