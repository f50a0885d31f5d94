/*
 * Gathers static path-string helpers and filesystem operations over the storage File wrapper in a
 * companion object, so callers use them without an instance. equalsPath, getParentPath and
 * getFileName normalize slash-separated paths with removeDoubleSeparator and removeLastSeparator.
 * Copy and move routines recurse through directories: copyDirectory calls copyFile for each file,
 * and moveFile hands folders to moveDirectory. checkDirSizeAndDelete and checkDirTimeAndDelete
 * remove folders through deleteDirectory, which refuses any path outside the app root. The only
 * shared state is the VERBOSE flag, which deleteDirectory reads for debug logging.
 */
package com.dalneren.utils

import com.dalneren.utils.storage.ByteInputStream
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.OutputStream
import com.dalneren.utils.storage.currentRooPath
import com.dalneren.utils.storage.userHome

class FileUtils {

    companion object {

        // 控制是否输出详细日志
        var VERBOSE = false


        /**
         * Compares the paths after collapsing double slashes and dropping one trailing slash, so
         * "/a//b/" and "/a/b" both become "/a/b" and match. Backslashes are not converted and case
         * matters.
         */
        fun equalsPath(path1: String, path2: String) :Boolean{
            return  removeLastSeparator(removeDoubleSeparator(path1)) == removeLastSeparator(
                removeDoubleSeparator(path2)
            )
        }

        // 获取文件路径名字，比如/a/b/test.json -> /a/b
        fun getParentPath(path: String) : String {
            // An empty path is returned unchanged.
            if (path.isEmpty()) {
                return path
            }

            // Dropping a trailing slash first makes "/a/b/" yield "/a" rather than "/a/b".
            val nPath = removeLastSeparator(path)
            val p = nPath.lastIndexOf("/")
            // p > 0 rules out a slash at index 0, so "/a" gives "". A path with no slash (p = -1)
            // also gives "".
            if (p > 0 && p < nPath.length) {
                return nPath.substring(0,p)
            }

            return ""
        }

        // 获取不带后缀的文件名字,比如/a/b/test.json ->test
        fun getFileNameWithoutSuffix(path: String) : String {
            if (path.isEmpty()) {
                return path
            }

            // No trailing slash is removed here, so for "/a/b/" p is the last index and the result
            // is "".
            val p = path.lastIndexOf("/")

            if (p > 0 && p < path.length) {
                var name = path.substring(p+1)
                // p2 > 0 keeps dot-leading names whole, so ".nomedia" stays as it is. Only the
                // last dot is cut, so "test.tar" comes from "test.tar.gz".
                val p2 = name.lastIndexOf(".")
                if (p2 > 0 && p2 < name.length) {
                    name = name.substring(0,p2)
                }
                return  name
            } else {
                // Only a path with no slash at all reaches the dot check. "/test.json" has p = 0
                // and is returned unchanged, with its leading slash.
                if (p < 0) {
                    val p3 = path.lastIndexOf(".")
                    if (p3 > 0 && p3 < path.length) {
                        return path.substring(0,p3)
                    }
                }
            }

            return  path
        }

        // 获取文件名称(带后缀）, 比如/a/b/test.json -> test.json
        fun getFileName(path: String) : String {
            if (path.isEmpty()) {
                return path
            }

            // The trailing slash is removed first, so "/a/b/" returns "b".
            var r = removeLastSeparator(path)

            val p = r.lastIndexOf("/")

            if (p > 0 && p < r.length) {
               r = r.substring(p+1)
            }

            // A leading slash survives to here only when the sole slash is at index 0, for example
            // "/test.json" becomes "test.json".
            if (r.startsWith("/")) {
                return r.substring(1)
            }
            return r
        }

        // 去掉文件名后最后的点或者点及后面，（如test.json->test)
        fun removeFileSuffix(name: String):String{
            if (name.isEmpty()) {
                return name
            }

            // A dot at index 0, or no dot, leaves the name unchanged. Slashes are not considered,
            // so "/a.b/c" becomes "/a".
            val p = name.lastIndexOf(".")
            if (p > 0 && p < name.length) {
                return name.substring(0,p)
            }
            return name
        }

        // 返回文件后缀（点.后面的内容)
        fun getFileExtension(path: String) : String {
            // Returns the text after the last dot anywhere in the string, or "" when there is
            // none. Folders are not skipped, so "/a.b/c" yields "b/c".
            return path.substringAfterLast(".","")
        }

        // 把路径中的 \ 转为 /
        fun pathConvert(path: String): String {
            return path.replace("\\", "/")
        }

        // 把路径中的 // 替换为 /
        fun removeDoubleSeparator(path: String): String {
            // Makes one left-to-right pass over non-overlapping matches, so "///" becomes "//".
            return Regex("//").replace(path, "/")
        }

        // 去掉路径开头的 /
        fun removeFirstSeparator(path: String): String {
            // Strips only one slash, so "//a" becomes "/a".
            if (path.startsWith("/")) {
                return path.substring(1, path.length)
            }
            return path
        }

        // 去掉路径结尾的 /
        fun removeLastSeparator(path: String): String {
            // Strips only one slash, so "a//" becomes "a/".
            if (path.endsWith("/")) {
                return path.substring(0, path.length - 1)
            }
            return path
        }


        /**
         * 确保文件的上级目录全部存在
         */
        fun checkAndCreateParent(file: File): Boolean {
            // Returns true only when this call created a missing parent. An existing parent, or a
            // file with no parent, gives false, so false does not mean the parent is absent.
            var result = false
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                result = parent.mkdirs()
            }
            return result
        }


        fun appendToFile(path: String, content: String): Boolean {
            // Appends by reading the whole current content and rewriting the file with content at
            // the end, so the cost grows with file size.
            val exist = Utils.readFromFile(path)
            return Utils.writeToFile(path, exist + content)
        }

        fun createNewFile(pagePath: String): Boolean {
            return File(pagePath).createNewFile()
        }

        fun deleteFile(file: File) {
            file.delete()
        }


        /**
         * maxSize is a byte budget for the direct children of file. The oldest entries are kept
         * while their running total stays within the budget, and newer ones are deleted.
         */
        fun checkDirSizeAndDelete(file:File,maxSize:Int) {
            if (!file.exists() && !file.isDirectory) {
                return
            }
            // Only direct children are ranked. A subdirectory counts as one entry with its
            // recursive size and is deleted as a whole.
            var files = file.listFiles()
            if (files != null) {
                var list = mutableListOf<File>()
                for (file in files) {
                    list.add(file)
                }
                try {
                    if (list.size > 1) {
                        // Sorting by ascending lastModified puts the oldest entries first, so they
                        // are counted first and survive.
                        list.sortBy({ it.lastModified() })
                    }
                } catch (e: Exception) {
                    // 排序失败时保持原有顺序
                }

                // 按修改时间从早到晚累计占用空间，累计超过 maxSize 之后的文件都删除
                var deleteList = mutableListOf<File>()
                // 存储已经占据的空间
                var count = 0L
                // Example with maxSize 100 and entries of 60, 30, 20 and 5 bytes, oldest first:
                // the totals are 60, 90, 110 and 115, so the last two entries are deleted.
                list.forEach { fileItem ->
                    count += getTotalSizeOfFilesInDir(fileItem)
                    // The test is strictly greater, so a total exactly equal to maxSize is kept.
                    // count keeps growing after an entry is marked, so every later entry is marked
                    // too.
                    if (count > maxSize) {
                        deleteList.add(fileItem)
                    }
                }

                deleteList.forEach {
                    // Directories are removed with their contents; files are deleted directly.
                    if (it.isDirectory) {
                        // This goes through deleteDirectory, so its root-path guard decides
                        // whether the folder really goes.
                        deleteDirectory(it)
                    } else {
                        it.delete()
                    }
                }
            }
        }

        /**
         * A non-directory returns its own length(). A directory sums its children recursively, and
         * a directory that cannot be listed adds 0.
         */
        fun getTotalSizeOfFilesInDir(file: File): Long {
            if (!file.isDirectory) {
                return file.length()
            }
            val children = file.listFiles()
            var total: Long = 0
            if (children != null)
                for (child in children)
                    total += getTotalSizeOfFilesInDir(child)
            return total
        }

        /**
         * before is an age in the same unit as lastModified and Utils.currentTime(). With before =
         * 1000 and current = 5000, an entry modified at 3999 is deleted and one modified at 4000
         * is kept.
         */
        fun checkDirTimeAndDelete(file: File, before: Long) {
            if (!file.exists() && !file.isDirectory) {
                return
            }
            val files = file.listFiles()
            // 删除最后修改时间早于（当前时间 - before）的文件，.nomedia 除外
            val current = Utils.currentTime()
            // Only direct children are checked. A subdirectory is judged by its own lastModified
            // and then removed whole through deleteDirectory.
            files?.forEach {
                if (".nomedia" == it.name) {
                    return@forEach
                }
                if ((it.lastModified() + before) < current) {
                    if (it.isDirectory) deleteDirectory(it) else it.delete()
                }
            }
        }


        /**
         * Searches depth-first and returns the absolute path of the first non-directory entry
         * whose name equals file exactly. A match in a subdirectory wins over later siblings. A
         * missing dir or no match gives null, and folder names never count as matches.
         */
        fun findFile(dir: String, file: String): String? {
            val directory = File(dir)
            if (directory.exists()) {
                for (child in directory.listFiles()) {
                    if (child.isDirectory) {
                        var tempPath = findFile(child.absolutePath, file)
                        if (tempPath != null) {
                            return tempPath
                        }
                    } else {
                        if (child.name == file) {
                            return child.absolutePath
                        }
                    }
                }
            }

            return null
        }


        fun renameOrMoveFile(file: File, newFile: File): Boolean {
            // A missing source gives false without touching newFile. Otherwise an existing newFile
            // is deleted before renameTo, and the result of renameTo is returned.
            if (!file.exists()) {
                return false
            }
            if (newFile.exists()) {
                newFile.delete()
            }

            return file.renameTo(newFile)
        }

        fun copyDirectory(srcFile: File, dstFile: File): Boolean {
            // Copies with no listener and no excluded folder names.
            return copyDirectory(srcFile, dstFile, null)
        }

        /**
         * 复制文件
         * @param onProgress 进度回调，返回（当前读取进度bytes,文件总大小bytes）
         */
        fun copyFile(src: File, dst: File, onProgress: ((progress: Long, total: Long) -> Unit)? = null): String {
            // Streams src into dst and returns dst's absolute path. If any step throws, it logs
            // the error and returns "".
            var os: OutputStream? = null
            var ins: ByteInputStream? = null
            try {
                checkAndCreateParent(dst)
                // Copying a file onto itself returns its path at once, without any I/O. The parent
                // has already been ensured before this check.
                if (src.absolutePath == dst.absolutePath) return dst.absolutePath
                // A missing dst is created empty first. When src is a directory, dst is created as
                // a directory instead.
                if (!dst.exists()) {
                    if (src.isDirectory)
                        dst.mkdirs()
                    else
                        dst.parentFile?.mkdirs().also { dst.createNewFile() }

                }
                ins = ByteInputStream(src.absolutePath)
                os = OutputStream(dst.absolutePath)

                var count = 0L
                val ba = ByteArray(8192)
                val total = src.length()
                var len: Int = 0

                // The loop ends when read returns 0 or less. For a 20000-byte file the chunks are
                // 8192, 8192 and 3616 bytes, and onProgress sees 8192, 16384 and 20000 against a
                // total of 20000.
                while (ins.read(ba).also { len = it; }>0)
                {
                    os.write(ba,0,len)
                    count += len
                    onProgress?.invoke(count, total)
                }
                return dst.absolutePath
            } catch (e: Exception) {
                XLog.error("copyFile [${src.absolutePath}] to [${dst.absolutePath}]", e)
            } finally {
                // Both streams are nullable, so a failure before they are opened still reaches
                // this block safely.
                os?.flush()
                ins?.close()
                os?.close()
            }
            return ""
        }

        fun copyDirectory(
            srcFile: File,
            dstFile: File,
            listener: CopyingFileListener?
        ): Boolean {
            // Delegates with no exclusion list.
            return copyDirectory(srcFile, dstFile, listener, null)
        }

        /**
         * Copies srcFile's tree into dstFile and returns false at the first refused or failed
         * file; files copied before that stay in place. except is matched only against srcFile's
         * direct subdirectory names, because the recursive call passes no list.
         */
        fun copyDirectory(
            srcFile: File,
            dstFile: File,
            listener: CopyingFileListener?,
            except: List<String>?
        ): Boolean {

            // The same absolute path is refused with false before anything is created.
            if (srcFile.absolutePath == dstFile.absolutePath)
                return false;

            if (!srcFile.exists()) {
                return false
            }

            if (!dstFile.exists()) {
                dstFile.mkdirs()
            }
            try {
                val files = srcFile.listFiles()
                for (file in files) {
                    if (file.isFile()) {
                        // The listener sees each source file's path before that file is copied. A
                        // false answer stops the whole copy with false.
                        if (listener != null && !listener.inProcessFile(file.absolutePath)) {
                            return false
                        }
                        // copyFile signals failure with an empty string.
                        if (copyFile(file, File(dstFile.absolutePath + "/" + file.name)).isEmpty()) {
                            return false
                        }
                    } else {
                        // A subdirectory whose name is in except is skipped entirely. Entries that
                        // are neither files nor directories are ignored.
                        if (file.isDirectory && (except == null || !except.contains(file.name))) {
                            if (!copyDirectory(
                                file,
                                File(dstFile.absolutePath + "/" + file.fileName),
                                listener
                            )) return false
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while listing or copying becomes false, without logging.
                return false;
            }

            return true
        }

        /**
         * When dest is missing, the whole tree moves with a single renameTo. Otherwise each child
         * is moved into dest in turn, recursing into subdirectories so that folders already in
         * dest are merged.
         */
        fun moveDirectory(src: File, dest: File): Boolean {
            if (!src.exists()) {
                return false
            }

            // If dest already exists, move all the files and subdirectories
            // into dest, then delete src dir.
            if (!dest.exists()) {
                try {
                    // renameTo reports failure by its return value, which this branch returns.
                    return src.renameTo(dest)
                } catch (e: Exception) {
                    // An exception is logged and turned into false.
                    XLog.error("moveDirectory", e)
                }
                return false
            }

            for (file in src.listFiles()) {
                // Each child keeps its name under dest. An existing subfolder in dest is merged by
                // the recursive call, because its destFile exists.
                val destFile = File("${dest.absolutePath}/${file.name}")
                if (file.isDirectory) {
                    moveDirectory(file, destFile)
                } else {
                    file.renameTo(destFile)
                }
            }
            // The results of the child moves and of this delete are not checked, so once this
            // branch runs it returns true.
            src.delete()

            return true
        }

        /**
         * src为文件：
         * 1、如果dest是已存在的文件夹，将src文件挪到dest文件夹里，然后返回挪动后的路径
         * 2、否则将src文件重命名为dest，然后返回dest路径
         *
         * --------------------------------------------------------------
         *
         * src为文件夹：
         * 1、如果dest已存在，将src移动到dest下的同名文件夹中，然后删除src文件夹，返回移动后的路径
         * 2、如果dest不存在，将src移动为dest，返回dest路径
         *
         * --------------------------------------------------------------
         * @param src 被移动的文件或者文件夹
         * @param dest 移动位置，可能是文件夹路径也可能是文件路径
         * @return 移动后的路径，失败返回null
         */
        fun moveFile(src: File, dest: File): String? {
            if (!src.exists()) {
                return null
            }
            var destination = dest
            if (src.isDirectory) {
                if (destination.exists()) {
                    // An existing dest is treated as a container: "/x/src" moved onto an existing
                    // "/y" lands at "/y/src", and moveDirectory then renames or merges into that
                    // path.
                    destination = File("${destination.absolutePath}/${src.name}")
                } else {
                    // The !! requires dest to have a parent; if the parent is null, this throws a
                    // NullPointerException.
                    destination.parentFile!!.mkdirs()
                }
                if (moveDirectory(src, destination)) {
                    return destination.absolutePath
                }
                return null
            } else {
                if (destination.exists() && destination.isDirectory) {
                    val newPath = "${destination.absolutePath}/${src.name}"
                    if (src.renameTo(File(newPath))) {
                        return newPath
                    }
                    return null
                } else {
                    // Here dest is taken as the new file path itself, and its parent folders are
                    // created first.
                    destination.parentFile!!.mkdirs()
                    // Move file to new directory
                    return if (src.renameTo(destination)) {
                        destination.absolutePath
                    } else null
                }
            }
        }

        /**
         * Recursively deletes dir's contents and then dir itself, but only when the guard below
         * lets the path through; otherwise it silently does nothing.
         */
        fun deleteDirectory(dir: File) {

            val currentPath = dir.absolutePath

            // isDir holds exists(), not a directory test, so a missing path stops at the guard.
            val isDir = dir.exists()

            if (VERBOSE)
                XLog.dbg("deleteDirectory: $currentPath, $isDir")

            // 防止文件误删：路径必须位于应用根目录内；桌面端还必须位于用户目录之内且不等于用户目录
            // 控制只能删除在这个应用的目录下的文件或文件夹不能删除外部的避免APP重要资源被删
            if (currentPath.isNullOrEmpty()
                || currentPath == "/" // 或者是跟目录
                || currentPath.isEmpty()
                || !currentPath.startsWith(File.currentRooPath())
                || (
                    Utils.isDesktop() && (currentPath == File.userHome || !currentPath.startsWith(
                        File.userHome))
                )
                || !isDir) {
                // Example: with root "/data/app", "/tmp/x" stops here untouched. On desktop,
                // "/data/app/cache" is deleted only if it also starts with userHome and is not
                // userHome itself.
                return
            }

            // A directory that cannot be listed returns here, and dir itself is not deleted.
            val files = dir.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    // The recursive call applies the guard again to each subdirectory before
                    // removing its contents.
                    deleteDirectory(file)
                    file.delete()
                } else {
                    file.delete()
                }
            }
            // All delete results are ignored, and nothing reports whether anything was removed.
            dir.delete()
        }

        /**
         * 返回该目录下所有直接子文件夹的绝对路径
         */
        fun listDirs(rootFile: File): List<String> {
            val list = mutableListOf<String>()
            val files = rootFile.listFiles()
            // A null listing gives an empty list rather than null.
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        list.add(file.absolutePath)
                    }
                }
            }
            return list
        }

        /**
         * Returns only the non-directory entries of the whole tree, depth-first in listFiles
         * order. Folders themselves are left out, and a folder that cannot be listed adds nothing.
         */
        fun listFileDeep(rootFile: File): List<File> {
            val list = mutableListOf<File>()
            val files = rootFile.listFiles()
            if (files == null){
                return list
            }
            for (file in files) {
                if (file.isDirectory) {
                    list.addAll(listFileDeep(file))
                } else {
                    list.add(file)
                }
            }
            return list
        }

        fun listFiles(dir: File): List<File>? {
            // Unlike listDirs and listFileDeep, this passes a null listing straight on to the
            // caller.
            return dir.listFiles()
        }

        /**
         * Writes the whole array to dst in one call, creating parent folders and an empty dst
         * first when dst is missing. Returns dst's absolute path, or "" after logging an
         * exception.
         */
        fun copyFile(bytes: ByteArray, dst: File): String {
            var os: OutputStream? = null
            try {
                if (!dst.exists()) {
                    dst.parentFile?.mkdirs().also { dst.createNewFile() }
                }
                os = com.dalneren.utils.storage.OutputStream(dst.absolutePath)
                os.write(bytes)
                return dst.absolutePath
            } catch (e: Exception) {
                XLog.error("copyFile", e)
            } finally {
                os?.close()
            }
            return ""
        }


        /** 文件复制监听器 */
        interface CopyingFileListener {
            /**
             * copyDirectory calls this with each source file's absolute path before copying it.
             * Returning false cancels the copy, and copyDirectory then returns false.
             */
            fun inProcessFile(path: String): Boolean
        }


    }

}
