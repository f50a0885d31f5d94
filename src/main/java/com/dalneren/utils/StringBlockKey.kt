package com.dalneren.utils

/**
 * The text for a string the code names by its key alone ("errorInternet"), where no string
 * resource holds that key: a short English label made from the key ("Error internet").
 */
fun stringBlock(key: String): String =
    key.replace(Regex("([a-z])([A-Z])"), "$1 $2").replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
