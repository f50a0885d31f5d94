package com.dalneren.utils

/** 文件工具类 */

//<editor-fold desc=" 路线工具类 ">
/**
 * 把路径的 \ 转为 /
 */
val String.pathCovert: String
    get() = FileUtils.pathConvert(this)

/**
 * 去头部 /
 */
val String.removeFirstSeparator: String
    get() = FileUtils.removeFirstSeparator(this)

/**
 * 去尾部 /
 */
val String.removeLastSeparator: String
    get() = FileUtils.removeLastSeparator(this)

/**
 * 去掉路径中的 //
 */
val String.removeDoubleSeparator: String
    get() = FileUtils.removeDoubleSeparator(this)

/**
 * 返回文件名字（不带后缀）,比如/a/b/test.json 返回test
 */
val String.fileNameWithoutSuffix: String
    get() = FileUtils.getFileNameWithoutSuffix(this)

/**
 * Returns "" when the string has no dot.
 */
val String.fileExtension: String
    get() = FileUtils.getFileExtension(this)
//</editor-fold desc=" 路线工具类 ">
