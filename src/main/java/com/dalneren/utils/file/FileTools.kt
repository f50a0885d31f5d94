package com.dalneren.utils.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import com.dalneren.utils.FileUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.storage.toFile
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import unnamed.LogFormat
import unnamed.MessageBuilder

object FileTools {

    const val AUTHORITY: String = "media"

    const val DISPLAY_NAME: String = "_display_name"

    public val AUTHORITY_URI: Uri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY)

    val AppDownloadContentUri = getContentUri("external", "downloads", "mindhive")

    /**
     * Serves as the target for DIRECTORY_DOWNLOADS, as the fallback for any unrecognised
     * insertType, and as the collection queried by listAppDownloadFile.
     */
    val DownloadContentUri = getContentUri("external", "downloads")
    val ImagesContentUri = getContentUri("external", "images", "media")
    val AudioContentUri = getContentUri("external", "audio", "media")
    val VideoContentUri = getContentUri("external", "video", "media")

    /**
     * Shared mutable state read and overwritten by copyAppFileToStorage. A value set here only
     * seeds the generated folder name when none is stored yet; after that, each call replaces it
     * with the stored name.
     */
    var appName: String = "mindhive"


    /**
     * @param src     a source document.
     * @param dest    Destination document.
     * @param counter directory depth; the skipped folders are only checked at depth 0
     * @param listener listener notified for each file
     * @return false if src does not exist
     */
    fun checkNotes(context: Context, src: DocumentFile, dest: DocumentFile, counter: Int = 0, listener: FileListener? = null): Boolean {
        // Only a missing source returns false. A missing or non-directory dest is logged and its
        // subdirectories are skipped, yet the call still returns true.
        if (!src.exists()) {
            return false
        }
        if (!src.exists()) {
            return false
        }
        val dc = counter
        // Walks one level and recurses with depth plus one, so the backup/temp/tmpimage skip list
        // applies only to direct children of the top-level src.
        for (o in src.listFiles()) {
            if (o.isDirectory) {
                if (dc == 0) {
                    val displayName = getFileName(o)
                    if (displayName == "backup"
                            || displayName == "temp"
                            || displayName == "tmpimage") {
                        // 不备份这些文件夹
                        continue
                    }
                }
                if (dest.exists() && dest.isDirectory) {
                    val newDest = child(dest, context, getFileName(o))
                    newDest?.let {
                        // The recursive result is discarded, so a failure deeper in the tree never
                        // changes this call's result.
                        checkNotes(context, o, newDest, dc + 1, listener)
                    }
                } else {
                    LogFormat.log("dest not exists: ", getFilePath(dest), XLog)
                }
            } else {
                // The listener fires for every source file before the existence check, whether or
                // not the file is then copied.
                listener?.onFile(getFilePath(o))
                // A file is copied only when no java.io file exists at dest's path plus the source
                // name. Existing files are neither overwritten nor compared, so only missing files
                // are filled in, and copyFileTo's result is ignored.
                if (!File(getFilePath(dest) + "/" + getFileName(o)).exists()) {
                    LogFormat.log("dest not exists: ", File(getFilePath(dest) + "/" + getFileName(o)).absolutePath, XLog)
                    copyFileTo(context, o, dest)
                }
            }
        }
        return true
    }

    /**
     * Returns false at the first nested directory or file that fails. When dest is an existing
     * directory with a different name, the copy goes into a child named like src: copying Notes
     * into Backup writes Backup/Notes/..., while a dest already named Notes receives the contents
     * directly.
     */
    fun copyDirectory(context: Context, src: DocumentFile, dest: DocumentFile): Boolean {
        if (!src.exists()) {
            return false
        }
        if (!src.isDirectory) {
            return false
        }
        /* build output dir */
        var dest = dest
        // A missing dest is used as given; copyFileTo later calls mkdirs on it when it copies a
        // file into it.
        if (dest.exists()) {
            if (dest.isDirectory) {
                if (getFileName(dest) != getFileName(src)) {
                    dest = child(dest, context, getFileName(src)) ?: return false
                    if (!dest.exists()) {
                        if (!mkdirs(dest, context)) {
                            XLog.error("copyDirectory: mkdirs new directory failed")
                            return false
                        }
                    }
                }
            } else {
                return false
            }
        }
        /* copy */
        for (o in src.listFiles()) {
            if (o.isDirectory) {
                // If child returns null, the subdirectory is skipped without failing the copy.
                val newDest = child(dest, context, getFileName(o))
                // A failed nested copy fails the whole copy, as a failed file does.
                newDest?.let { if (!copyDirectory(context, o, it)) return false }
            } else {
                if (!copyFileTo(context, o, dest)) return false
            }
        }
        return true
    }

    /**
     * Writes src's content into an existing dest document. A directory on either side returns
     * false, and any exception is logged and reported as false.
     */
    fun copyFile(context: Context, src: DocumentFile, dest: DocumentFile): Boolean {
        try {
            if (src.isDirectory || dest.isDirectory) {
                return false
            }
            return DocumentFileUtils.copyFileStream(openInputStream(src, context), openOutputStream(dest, context))
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return false
    }

    /**
     * Copies src under its own name into destDirectory. The call fails when src is a directory or
     * missing, or when destDirectory exists but is not a directory.
     */
    fun copyFileTo(context: Context, src: DocumentFile, destDirectory: DocumentFile): Boolean {
        try {
            if (src.isDirectory || !src.exists()) {
                return false
            }
            if (destDirectory.exists()) {
                if (!destDirectory.isDirectory) {
                    return false
                }
            } else {
                // The mkdirs result is ignored, and copying proceeds regardless of it.
                mkdirs(destDirectory, context)
            }
            val out = child(destDirectory, context, getFileName(src)) ?: return false
            // Only non-local targets get createFile called when missing; local targets go straight
            // to openOutputStream.
            if (!isLocalFile(out)) {
                if (!out.exists()) {
                    createFile(out, context)
                }
            }
            return DocumentFileUtils.copyFileStream(openInputStream(src, context), openOutputStream(out, context))
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return false
    }

    /**
     * --- Path manipulation ----------------------------------------------------------------------
     */

    internal fun getDirectorySequence(path: String): List<String> {
        // Splits on '/' and drops blank pieces, so "/a//b/ " gives [a, b]. An empty or all-slash
        // path gives an empty list.
        return path.split('/').filter { it.isNotBlank() }
    }

    /**
     * --- DocumentFile creation
     */

    @Throws(FileNotFoundException::class)
    fun createFile(context: Context, documentFile: DocumentFile): Uri? {
        val path = getFilePath(documentFile)
        isLocalFile(documentFile)
        var name = FileUtils.getFileName(path)
        val parentFile = parentDocumentFile(documentFile, context)
        parentFile?.uri?.let {
            return DocumentsContract.createDocument(context.contentResolver, it, "*/*", name)
        }
        return null
    }


    /**
     * insertType
     *  Environment.DIRECTORY_PICTURES
     *  Environment.DIRECTORY_MUSIC
     *  Environment.DIRECTORY_MOVIES
     *  any other value (e.g. Environment.DIRECTORY_DOWNLOADS) is stored in Downloads
     */
    @JvmStatic
    fun copyAppFileToStorage(path: String, context: Context,insertType: String, name: String? = null, replace: Boolean = true, deleteSource: Boolean = false): Uri? {
        // Any exception, including a missing source path, is logged and turns into a null result.
        try {
            val displayName = FileUtils.getFileName(path);

            var type = ContentValues()
            type.put(DISPLAY_NAME, displayName);
            var mime = getMIMEType(path);
            type.put("datetaken", Utils.currentTime())
            var uri: Uri? = null;
            if (insertType == Environment.DIRECTORY_DOWNLOADS) {
                uri = DownloadContentUri;
            } else if (insertType == Environment.DIRECTORY_PICTURES) {
                mime = "image/*";
                uri = ImagesContentUri;
            } else if (insertType == Environment.DIRECTORY_MUSIC) {
                mime = "audio/*";
                uri = AudioContentUri;
            } else if (insertType == Environment.DIRECTORY_MOVIES) {
                mime = "video/*";
                uri = VideoContentUri;
            } else {
                uri = DownloadContentUri;
            }

            //将信息写入SharedPreferences
            val dafaultAppName = SharedPreferences.getDefault();
            // An empty string means no folder name has been stored yet; a new name is then made
            // once from appName plus a 5 character id and reused on later calls, so all copies
            // land in the same subfolder.
            var spAppName = dafaultAppName.getString("backup_appName", "");
            if (spAppName.length == 0) {
                spAppName = appName + "_" + Utils.getUUID(5)
                appName = spAppName
                SharedPreferences.getDefault().putString("backup_appName", appName).save();
            } else {
                appName = spAppName
            }

            type.put("mime_type", mime);
            // In the fallback case the top folder is Download, not insertType, so the deleted path
            // and relative_path match the Downloads collection. For example, DIRECTORY_DOCUMENTS
            // yields Download/<appName>.
            val topDir = if (uri == DownloadContentUri) Environment.DIRECTORY_DOWNLOADS else insertType
            var downloadFile = Environment.getExternalStoragePublicDirectory(topDir);

            val outputStream: OutputStream
            // With a non-empty name, the file goes one folder deeper: relative_path becomes
            // <topDir>/<appName>/<name>, and without a name it is <topDir>/<appName>.
            if (name != null && name.length > 0) {
                // Any existing file at the target path under the chosen folder is deleted first, so the
                // inserted row does not collide with a leftover file of the same name.
                FileUtils.deleteFile("${downloadFile}/${appName}/${name}/${displayName}".toFile());
                type.put("relative_path", "${topDir}/${appName}/${name}");
            } else {
                FileUtils.deleteFile("${downloadFile}/${appName}/${displayName}".toFile());
                type.put("relative_path", "${topDir}/${appName}");
            }
            // The source is opened before the MediaStore delete and insert, so a missing path
            // throws here and no row is deleted or inserted.
            val fis: FileInputStream = FileInputStream(path)

            // With replace set, rows under the chosen collection with the same display name in
            // the target folder are deleted; a failed delete is ignored.
            if (replace) {
                try {
                    // The relative_path argument gets a trailing slash, the form MediaStore
                    // stores, so rows in the target folder match.
                    context.contentResolver.delete(uri, DISPLAY_NAME + "=? AND relative_path=?", arrayOf(displayName, type.getAsString("relative_path") + "/"))
                } catch (e: Exception) {
                    // 旧文件不存在时忽略
                }
            }
            XLog.dbg("toUri: ${uri}")
            // A null insert result returns null before any bytes are written.
            uri = context.contentResolver.insert(uri!!, type)?: return null
            outputStream = context.contentResolver.openOutputStream(uri)!!
            val buf = ByteArray(8096) // 定义要使用的缓冲区
            var read: Int // 接收读取的个数
            fis.available()
            // Copies in 8096-byte chunks until read returns -1.
            while (fis.read(buf).also { read = it } != -1) { // 循环读取
                outputStream.write(buf, 0, read) // 输出全部的内容
            }
            outputStream!!.flush()
            fis.close()
            outputStream.close()
            // The source is deleted only after both streams are closed without error, and the
            // result of delete is ignored.
            if (deleteSource) {
                File(path).delete()
            }

            return uri;
        } catch (e: Exception) {
            XLog.errorCurrent(e)
            return null
        }
    }

    @JvmStatic
    private fun getMIMEType(filePath: String?): String {
        var type: String? = "*/*"
        val MetaRet = MediaMetadataRetriever()
        if (filePath != null) {
            try {
                MetaRet.setDataSource(filePath);
                type = MetaRet.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                if (type != null)
                    return type;
            } catch (e: Exception) {
                // 无法读取时使用默认类型
            }
        }
        return type ?: "*/*"
    }


    @JvmStatic
    fun copyMediaToData(context: Context, uri: Uri, path: String): Boolean {
        // Copies the content behind a single-document uri into a plain file at path, which
        // FileOutputStream creates or truncates. Any exception, including a null DocumentFile,
        // gives false.
        try {
            val documentFile = DocumentFile.fromSingleUri(context, uri)!!
            val out = File(path)
            val inputStream = openInputStream(documentFile, context)
            val outputStream = FileOutputStream(out)
            XLog.dbg("copy: ${inputStream}, ${outputStream}")
            return DocumentFileUtils.copyFileStream(inputStream, outputStream)
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return false
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createDirectory(context: Context, documentFile: DocumentFile): Uri? {
        // Delegates to the three-argument createFile with the directory MIME type, which selects
        // mkdirs on the local path.
        return createFile(context, documentFile, DocumentsContract.Document.MIME_TYPE_DIR)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun createFile(context: Context, documentFile: DocumentFile, mineType: String): Uri? {
        val path = getFilePath(documentFile)
        val isLocalFile = isLocalFile(documentFile)
        // Local documents are created with java.io, using mkdirs for the directory type and
        // createNewFile otherwise, with both results ignored. The raw path is returned parsed as a
        // Uri, not a content URI; other documents are created under the parent's URI with the
        // given type.
        if (isLocalFile) {
            if (DocumentsContract.Document.MIME_TYPE_DIR == mineType) {
                File(path).mkdirs()
            } else {
                File(path).createNewFile()
            }
            return Uri.parse(path);
        }
        var name = FileUtils.getFileName(path)
        val parentFile = parentDocumentFile(documentFile, context)
        parentFile?.uri?.let {
            return DocumentsContract.createDocument(context.contentResolver, it, mineType, name)
        }
        return null
    }

    @JvmStatic
    fun getContentUri(volumeName: String, path: String): Uri {
        return AUTHORITY_URI.buildUpon().appendPath(volumeName).appendPath(path).build()
    }

    @JvmStatic
    fun getContentUri(volumeName: String, path1: String, path2: String): Uri {
        return AUTHORITY_URI.buildUpon().appendPath(volumeName).appendPath(path1).appendPath(path2).build()
    }

    @JvmStatic
    fun getDocumentFile(file: File, isDirectory: Boolean, context: Context): DocumentFile {
        // Wraps the file with DocumentFile.fromFile.
        return DocumentFile.fromFile(file)
    }

    @JvmStatic
    fun getFromUri(context: Context, storageId: String, middle: String, path: String): DocumentFile? {
        // Builds tree/<storageId>%3A<middle>%3A<path>, where %3A is an encoded ':'. Uri.encode
        // also turns '/' into %2F, so storageId primary, middle x and path a/b give
        // .../tree/primary%3Ax%3Aa%2Fb.
        val tt = Uri.encode(path)
        val uri = Uri.parse(MessageBuilder.create("content://com.android.externalstorage.documents/tree/", storageId, "%3A", middle, "%3A")
                .append(tt).toString())
        return getTreeFromUri(context, uri)
    }

    @JvmStatic
    fun getRooFromUri(context: Context, storageId: String, middle: String, path: String): DocumentFile? {
        val tt = Uri.encode(path)
        val uri = Uri.parse(MessageBuilder.create("content://com.android.externalstorage.documents/tree/", storageId, "%3A", middle, "%3A")
                .append(tt).toString())
        // Builds the same URI as getFromUri but wraps it with the platform
        // DocumentFile.fromTreeUri instead of the reflective constructor.
        return DocumentFile.fromTreeUri(context, uri)
    }

    @JvmStatic
    fun getTreeFromUri(context: Context, uri: String, parent: DocumentFile? = null): DocumentFile? {
        return getTreeFromUri(context, Uri.parse(uri), parent)
    }

    /**
     * Builds a tree document through the library's non-public tree document constructor.
     */
    @JvmStatic
    fun getTreeFromUri(context: Context, uri: Uri, parent: DocumentFile? = null): DocumentFile? {
        try {
            // Loads the class named by the string, makes its (DocumentFile, Context, Uri)
            // constructor accessible and invokes it with parent, context and uri. A missing class
            // or constructor is logged and gives null.
            val declaredConstructor = Class.forName("androidx.documentfile.provider.e")
                    .getDeclaredConstructor(DocumentFile::class.java, Context::class.java, Uri::class.java)
            declaredConstructor.isAccessible = true
            val documentFile = declaredConstructor.newInstance(parent, context, uri)
            if (documentFile != null && documentFile is DocumentFile) {
                return documentFile
            }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return null
    }

    @JvmStatic
    fun renameTo(context: Context, src: DocumentFile, dest: DocumentFile): Uri? {
        try {
            // Uses a plain rename when both share a parent path. Otherwise it renames src in place
            // to dest's name, then moves it with DocumentsContract.moveDocument from src's parent
            // tree to dest's parent tree.
            val srcParentPath = parentBasePath(src, context)
            val destParentPath = parentBasePath(dest, context)
            val srcName1 = getFileName(src)
            val destName1 = getFileName(dest)
            // An existing dest is deleted before the rename or move, so the new name is free.
            if (dest.exists()) {
                XLog.error("renameTo: exists")
                dest.delete()
            }
            // In the same-parent case the result is dest.getUri(), not a URI returned by the
            // rename.
            if (srcParentPath == destParentPath && src.renameTo(destName1)) {
                return dest.getUri()
            }
            val srcStorageId = getStorageId(src, context)
            val destStorageId = getStorageId(dest, context)
            val srcMiddleId = getMiddleId(src)
            val destMiddleId = getMiddleId(dest)
            val srcParentDocumentFile = getFromUri(context, srcStorageId, srcMiddleId, parentBasePath(src, context))
            val destParentDocumentFile = getFromUri(context, destStorageId, destMiddleId, parentBasePath(dest, context))
            var oldName: Uri = src.getUri()
            val destTargetParent = parentDocumentFile(dest, context)
            destTargetParent?.let {
                if (it.exists()) {
                }
            }
            // After renaming first, the move only changes the parent. The renamed document's URI
            // is rebuilt from src's storage id, middle id and <srcParent>/<destName>.
            if (srcName1 != destName1) {
                val currentFile: DocumentFile? = rename(src, context, destName1)
                if (currentFile != null) {
                    val newFile = getFromUri(context, srcStorageId, srcMiddleId, "$srcParentPath/$destName1")
                    newFile?.let {
                        oldName = newFile.uri
                    } ?: run {
                        XLog.error("cannot get newName uri")
                        return null
                    }
                } else {
                    XLog.error("src rename failed")
                    return null
                }
            }
            if (dest.exists()) {
                dest.delete()
            }
            // The !! on both parent trees turns a missing tree into an exception caught below.
            // src.delete runs only when moveDocument returns a URI.
            return DocumentsContract.moveDocument(context.contentResolver, oldName, srcParentDocumentFile!!.uri, destParentDocumentFile!!.uri)?.also {
                src.delete()
            }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return null
    }

    @JvmStatic
    fun isOnExtSdCard(file: File, context: Context): Boolean {
        // Returns true for every file and context without inspecting either.
        return true
    }

    @JvmStatic
    fun listAppDownloadFile(context: Context): MutableList<String> {
        try {
            // Queries the whole Downloads collection with an empty selection, reading only _ID and
            // the DATA path. A null cursor gives an empty list.
            context.contentResolver.query(DownloadContentUri, arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA), "", null, null).use { it ->
                if (it == null) {
                    return mutableListOf()
                }

                val data = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                val list: ArrayList<String> = ArrayList();
                while (it.moveToNext()) {
                    // The path is added once for each row in the cursor, so each readable file
                    // appears once in the list.
                    val size = it.columnNames.size;
                    if (size > 0) {
                        val file = File(it.getString(data));
                        // Rows whose DATA path java.io cannot read are skipped, so the result
                        // holds absolute paths of readable files only.
                        if (file.canRead()) {
                            val absolutePath = file.absolutePath;
                            list.add(absolutePath);
                        }
                    }
                }
                return list;
            }
        } catch (e: Exception) {
            XLog.errorCurrent(e)
        }
        return mutableListOf()
    }

    /**
     * Callback for checkNotes, which passes each visited non-directory source path before deciding
     * whether to copy it.
     */
    interface FileListener {
        fun onFile(path: String)
    }
}
