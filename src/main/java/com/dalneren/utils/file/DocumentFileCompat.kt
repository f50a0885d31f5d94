package com.dalneren.utils.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.dalneren.utils.ComposeContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Where the shared external storage lies. */
object SimpleStorage {
    val externalStoragePath: String
        get() = Environment.getExternalStorageDirectory().absolutePath
}

/**
 * Finds DocumentFiles for paths: a path under the app's data directory or the external storage
 * is that file; any other path is taken relative to the external storage.
 */
object DocumentFileCompat {
    /** The app's data directory, or "/data" while no context is set. */
    val dataDirPath: String
        get() = getDefaultContext()?.let { getDataDirectory(it).path } ?: "/data"

    /** The app's context as ComposeContext holds it. */
    fun getDefaultContext(): Context? = ComposeContext.context as? Context

    /**
     * applicationInfo.dataDir, the app's own data folder.
     */
    fun getDataDirectory(context: Context): File = File(context.applicationInfo.dataDir)

    /**
     * Without a context the path is taken as it is, not joined to the external storage.
     */
    fun getDocumentFile(path: String): DocumentFile? =
        getDefaultContext()?.let { getDocumentFile(it, path) } ?: DocumentFile.fromFile(File(path))

    fun getDocumentFile(context: Context, path: String): DocumentFile? {
        val external = SimpleStorage.externalStoragePath
        // A path under neither root is joined to the external storage: "/Download/a" becomes
        // "<external>/Download/a".
        val file = if (path.startsWith(getDataDirectory(context).path) || path.startsWith(external)) File(path)
        else File(external, path.trimStart('/'))
        return DocumentFile.fromFile(file)
    }
}

/** Whether the document is a plain file on disk (a file:// uri). */
fun isLocalFile(file: DocumentFile): Boolean = file.uri.scheme == "file"

/**
 * The document's path: the file's own path, or for a storage document ("primary:Download/a")
 * the path under that storage.
 */
fun getFilePath(file: DocumentFile): String {
    if (isLocalFile(file)) return file.uri.path ?: ""
    // A uri that is not a document uri gives its whole string as the path.
    val id = documentId(file.uri) ?: return file.uri.toString()
    val storage = id.substringBefore(':')
    // Takes what follows the last colon, so a middle id ("primary:x:Download") is dropped.
    val inside = id.substringAfterLast(':')
    // "primary:Download/a" gives "<external>/Download/a"; "1A2B:Music" gives
    // "/storage/1A2B/Music".
    val root = if (storage == "primary") SimpleStorage.externalStoragePath else "/storage/$storage"
    return if (inside.isEmpty()) root else "$root/$inside"
}

fun getFileName(file: DocumentFile): String = file.name ?: File(getFilePath(file)).name

/** The storage the document lies on: "primary" (external storage), "data" (app data) or its id. */
fun getStorageId(file: DocumentFile): String {
    // For a document uri the storage is the id's part before the colon, or "" when the uri has no
    // id.
    if (!isLocalFile(file)) return documentId(file.uri)?.substringBefore(':') ?: ""
    val path = getFilePath(file)
    val context = DocumentFileCompat.getDefaultContext()
    return when {
        path.startsWith(SimpleStorage.externalStoragePath) -> "primary"
        // The data directory is checked only with a context; without one a data path falls to the
        // last branch.
        context != null && path.startsWith(DocumentFileCompat.getDataDirectory(context).path) -> "data"
        else -> path.removePrefix("/storage/").substringBefore('/')
    }
}

fun getStorageId(file: DocumentFile, context: Context): String = getStorageId(file)

/** The middle part of a storage document id "storage:middle:path" ("" when it has none). */
fun getMiddleId(file: DocumentFile): String {
    val parts = (if (isLocalFile(file)) null else documentId(file.uri))?.split(':') ?: return ""
    // Only an id of three or more parts has a middle: "primary:x:Download" gives "x".
    return if (parts.size > 2) parts[1] else ""
}

/** The path of the document's folder inside its storage ("Download/maps" for a map in it). */
fun parentBasePath(file: DocumentFile, context: Context): String {
    val parent = File(getFilePath(file)).parent ?: return ""
    val root = when (getStorageId(file)) {
        "primary" -> SimpleStorage.externalStoragePath
        "data" -> DocumentFileCompat.getDataDirectory(context).path
        else -> "/storage/${getStorageId(file)}"
    }
    // "<external>/Download/maps/a.map" has the parent "<external>/Download/maps", which gives
    // "Download/maps".
    return parent.removePrefix(root).trim('/')
}

/**
 * The document's own parent when it has one, else the parent of its path as a file on disk.
 */
fun parentDocumentFile(file: DocumentFile, context: Context): DocumentFile? =
    file.parentFile ?: File(getFilePath(file)).parentFile?.let { DocumentFile.fromFile(it) }

/** The document named [name] inside the folder [file] (for a file on disk, whether it exists or not). */
fun child(file: DocumentFile, context: Context, name: String): DocumentFile? =
    if (isLocalFile(file)) DocumentFile.fromFile(File(getFilePath(file), name)) else file.findFile(name)

fun mkdirs(file: DocumentFile, context: Context): Boolean {
    // True also when the folder was already there, where mkdirs alone returns false.
    if (isLocalFile(file)) return File(getFilePath(file)).let { it.mkdirs() || it.isDirectory }
    // An existing document counts only when it is a folder.
    if (file.exists()) return file.isDirectory
    val parent = parentDocumentFile(file, context) ?: return false
    // Missing parents are made first, recursively, up to one that exists.
    if (!parent.exists() && !mkdirs(parent, context)) return false
    return parent.createDirectory(getFileName(file)) != null
}

fun createFile(file: DocumentFile, context: Context): Boolean {
    // The parent folders are made first; a file that already exists counts as success.
    if (isLocalFile(file)) return File(getFilePath(file)).let { it.parentFile?.mkdirs(); it.createNewFile() || it.isFile }
    val parent = parentDocumentFile(file, context) ?: return false
    return parent.createFile("*/*", getFileName(file)) != null
}

fun openInputStream(file: DocumentFile, context: Context): InputStream? =
    if (isLocalFile(file)) FileInputStream(getFilePath(file)) else context.contentResolver.openInputStream(file.uri)

/**
 * "wa" opens the document for appending, as append does for a file on disk.
 */
fun openOutputStream(file: DocumentFile, context: Context, append: Boolean = false): OutputStream? =
    if (isLocalFile(file)) FileOutputStream(getFilePath(file), append)
    else context.contentResolver.openOutputStream(file.uri, if (append) "wa" else "w")

/** Renames the document in its folder; the renamed document, or null when that failed. */
fun rename(file: DocumentFile, context: Context, name: String): DocumentFile? =
    if (file.renameTo(name)) file else null

/**
 * The JvmName keeps this extension apart from the top-level function, which has the same JVM
 * signature.
 */
@JvmName("mkdirsOf")
fun DocumentFile.mkdirs(context: Context): Boolean = com.dalneren.utils.file.mkdirs(this, context)

@JvmName("createFileOf")
fun DocumentFile.createFile(context: Context): Boolean = com.dalneren.utils.file.createFile(this, context)

@JvmName("openInputStreamOf")
fun DocumentFile.openInputStream(context: Context): InputStream? = com.dalneren.utils.file.openInputStream(this, context)

@JvmName("openOutputStreamOf")
fun DocumentFile.openOutputStream(context: Context, append: Boolean = false): OutputStream? =
    com.dalneren.utils.file.openOutputStream(this, context, append)

/**
 * getDocumentId throws for a uri that is not a document uri; that becomes null here.
 */
private fun documentId(uri: Uri): String? =
    try { DocumentsContract.getDocumentId(uri) } catch (e: IllegalArgumentException) { null }
