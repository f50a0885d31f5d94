package com.dalneren.utils.misc

/** Plain text as card HTML: markup characters escaped, each line break as <br>. */
fun String.toHtml(): String = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    .replace("\r\n", "\n").replace("\n", "<br>")
