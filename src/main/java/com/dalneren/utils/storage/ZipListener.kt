/*
 * Lets a zip caller skip files and observe each file as it is added.
 */
package com.dalneren.utils.storage

interface ZipListener {
    fun zipFile(file: File)
    fun ignore(file: File): Boolean
}
