package com.dalneren.utils.net

import z7.c_2

fun String.decodeURL(): String {
    return c_2.c(this)
}

fun String.encodeURL(): String {
    return c_2.f(3, this)
}
