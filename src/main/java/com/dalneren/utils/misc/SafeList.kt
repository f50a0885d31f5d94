package com.dalneren.utils.misc

/** [safeList] in the call form `safeList(list)`. */
fun <T> safeList(list: Collection<T>): List<T> = list.safeList()
