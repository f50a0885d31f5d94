package com.dalneren.utils

/** The path with '/' as its separator. */
fun String.getPathCovert(): String = replace('\\', '/')
