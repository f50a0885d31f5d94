package com.dalneren.utils.storage

/** On Android the random-access stream is the buffered OutputStream over the platform file. */
actual class RandomAccessOutputStream actual constructor(filePath: String, append: Boolean, random: Boolean) :
    OutputStream(filePath, append, random)
