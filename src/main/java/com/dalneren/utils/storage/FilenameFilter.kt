package com.dalneren.utils.storage

/**
 * The dir parameter is documented below as including the filename, unlike java.io.FilenameFilter.
 */
interface FilenameFilter {
    /**
     * Tests if a specified file should be included in a file list.
     *
     * @param dir  the directory, including the filename.
     * @param name the name of the file, without the parent directory.
     * @return `true` if and only if the specified file should be
     * included in the file list; `false` otherwise.
     */
    fun accept(dir: File, name: String): Boolean
}
