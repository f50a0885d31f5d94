/*
 * Wraps one file that is reached either through java.io.File or through a DocumentFile, chosen
 * when the object is built, and forwards operations to whichever is set. Most methods try ioFile
 * first and fall back to documentFile. A wrapper holding neither answers with a neutral value:
 * false, 0, an empty string or array, or a null stream. Operations on the DocumentFile side take
 * their Context from DocumentFileCompat.getDefaultContext() and give the same neutral answer when
 * it is null. Children and parents are rebuilt through the path constructor, so each picks its own
 * backing from its path.
 */
package com.dalneren.utils.file

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.dalneren.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
    FileCompact wraps either a java.io.File or a DocumentFile and forwards file operations
    to whichever one is set.
 */
class FileCompact {

    /**
     * Set only by the path constructor. At most one of documentFile and ioFile is ever non-null.
     */
    var documentFile: DocumentFile? = null
        private set

    private var ioFile: File? = null

    constructor(file: File) { ioFile = file }

    /**
     * Paths under DocumentFileCompat.dataDirPath, or starting with "/Android/data", are resolved
     * to a DocumentFile; every other path becomes a java.io.File. If that lookup returns null,
     * neither field is set.
     */
    constructor(path: String) {
        if ( path.startsWith(DocumentFileCompat.dataDirPath) ||                         // internal
             path.startsWith("/Android/data") ) {                                // external
            documentFile = DocumentFileCompat.getDocumentFile(path)
        } else {
            ioFile = File(path)
        }
    }

    /**
        Creates the file named by this abstract pathname if, and only if, a file with this name does not yet exist.
     */
    @Throws(IOException::class)
    fun createNewFile(): Boolean {
        // java.io.File.createNewFile returns false when the file already exists.
        this.ioFile?.let { return it.createNewFile() }
        val documentFile = documentFile
        if (documentFile != null) {
            val context = DocumentFileCompat.getDefaultContext() ?: return false
            return documentFile.createFile(context)
        }
        return false
    }

    fun delete(): Boolean {
        this.ioFile?.let { return it.delete() }
        val documentFile = documentFile
        if (documentFile != null) {
            return documentFile.delete()
        }
        return false
    }

    fun defaultContext(): Context? {
        return DocumentFileCompat.getDefaultContext()
    }

    fun exists(): Boolean {
        this.ioFile?.let {
            return it.exists()
        }
        return documentFile?.exists() ?: false
    }


    /**
        Returns the absolute path, or an empty string if there is no file.
     */
    fun getAbsolutePath(): String {
        this.ioFile?.let { return it.absolutePath }
        val f = documentFile
        return if (f == null) "" else getFilePath(f)
    }

    /**
     * "a.tar.gz" gives "gz", and "README" gives "" because it has no dot.
     */
    fun getExtension() = getName().substringAfterLast('.', "")

    fun getFile(): File? {
        return ioFile
    }


    fun getName(): String {
        this.ioFile?.let { return it.name }
        val documentFile = documentFile
        return if (documentFile == null) "" else getFileName(documentFile)
    }

    fun getParent(): String {
        // File.parent is null for a root or a single-segment relative path; that null becomes "".
        this.ioFile?.let { val parent = it.parent ?: return ""; return parent }
        documentFile?.let {
            val context = defaultContext() ?: return ""
            return parentBasePath(it, context)
        }
        return ""
    }

    /**
        Returns the storage id of the file, such as "primary" or "data".
     */
    fun getStorageId(context: Context) : String {
        val p = this.ioFile
        if (p != null) {
            val path = p.absolutePath
            // The prefixes are checked in order. A path under neither, such as
            // "/storage/ABCD-1234/Music/x.mp3", gives "ABCD-1234". A path outside /storage, such
            // as "/sdcard/x", gives "" because it still starts with '/'.
            return if (path.startsWith(SimpleStorage.externalStoragePath)) {
                "primary"
            } else if (path.startsWith(DocumentFileCompat.getDataDirectory(context).path)) {
                "data"
            } else {
                // otherwise derive the id from the path
                path.removePrefix("/storage/").substringBefore('/')
            }
        }
        val isdf = documentFile
        if (isdf != null) {
            return getStorageId(isdf)
        }
        // cannot determine: return empty string
        return ""
    }

    fun getParentFile(): FileCompact {
        // Goes through the path constructor, so the parent's backing is chosen again from its own
        // path.
        val ap = getAbsolutePath()
        val pp = FileUtils.getParentPath(ap)
        return FileCompact(pp)
    }

    fun getUri(): Uri {
        val df=documentFile
        if (df != null)
            return df.uri
        else
            return Uri.parse("")
    }


    fun isDirectory(): Boolean {
        this.ioFile?.let { return it.isDirectory }
        return documentFile?.isDirectory ?: false
    }

    fun isFile(): Boolean {
        this.ioFile?.let { return it.isFile }
        return documentFile?.isFile ?: false
    }

    /**
     * copyFile uses the path-based copy only when this is true on both sides.
     */
    val isIoFile: Boolean
        get() {
            return (ioFile != null)
        }


    fun lastModified(): Long {
        this.ioFile?.let { return it.lastModified() }
        return documentFile?.lastModified() ?: 0L
    }

    fun length(): Long {
        this.ioFile?.let { return it.length() }
        return documentFile?.length() ?: 0L
    }

    fun list(): Array<String> {
        // File.list() can return null for a non-directory or on an I/O error; that null
        // becomes an empty array.
        this.ioFile?.let { return it.list() ?: arrayOf() }
        documentFile?.let {
            val secondList = ArrayList<String>()
            // Each document child contributes the name that getFileName returns.
            val children = it.listFiles()
            children?.forEach { f ->
                secondList.add(getFileName(f))
            }
            return secondList.toTypedArray()
        }
        return arrayOf()
    }

    /**
     * Since at most one backing is set, only one of the two branches below ever adds entries.
     */
    fun listFiles(): Array<FileCompact> {
        val secondList = ArrayList<FileCompact>()
        this.ioFile?.let {
            it.listFiles()?.forEach { f ->
                secondList.add(FileCompact(f))
            }
        }
        // Document children are rebuilt from their paths, so each one goes through the
        // constructor's prefix check again.
        documentFile?.let {
            val children = it.listFiles()
            children?.forEach { f ->
                secondList.add(FileCompact(getFilePath(f)))
            }
        }
        return secondList.toTypedArray()
    }

    fun listFiles(function: (FileCompact, String) -> Boolean): Array<FileCompact> {
        val secondList = ArrayList<FileCompact>()
        this.ioFile?.let {
            it.listFiles()?.forEach { f ->
                secondList.add(FileCompact(f))
            }
        }
        documentFile?.let {
            val children = it.listFiles()
            children?.forEach { f ->
                secondList.add(FileCompact(getFilePath(f)))
            }
        }
        return secondList.toTypedArray()
    }


    fun mkdirs(): Boolean {
        // java.io.File.mkdirs returns false when the directory already exists, as well as on
        // failure.
        this.ioFile?.let  {return it.mkdirs()}
        documentFile?.let {
            val context = DocumentFileCompat.getDefaultContext() ?: return false
            return it.mkdirs(context)
        }
        return false
    }

    @Throws(FileNotFoundException::class)
    fun openInputStream(): InputStream? {
        // FileInputStream throws FileNotFoundException for a missing or unreadable file.
        this.ioFile?.let { return FileInputStream(it) }
        documentFile?.let {
            val context = defaultContext() ?: return null
            return it.openInputStream(context)
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    fun openOutputStream(): OutputStream? {
        // FileOutputStream truncates an existing file before writing.
        this.ioFile?.let { return FileOutputStream(it) }
        documentFile?.let {
            val context = defaultContext() ?: return null
            // A missing document is created before it is opened. The result of createFile is not
            // checked, so the open call decides the outcome.
            if (!it.exists()) it.createFile(context)
            return it.openOutputStream(context)
        }
        return null
    }


    /**
     * When both sides wrap a java.io.File, this uses File.renameTo. Otherwise both must wrap a
     * DocumentFile and a context must exist, so a mixed pair returns false at one of the two elvis
     * checks.
     */
    fun renameTo(dest:FileCompact) : Boolean {
        if (isIoFile && dest.isIoFile ) {
            return ioFile!!.renameTo(dest.ioFile!!)

        } else {
            val s = documentFile ?: return false
            val t = dest.documentFile ?: return false
            val ctx = this.defaultContext() ?: return false
            // Success means FileTools.renameTo returned a non-null value.
            return FileTools.renameTo(ctx, s, t) != null
        }
    }


}
