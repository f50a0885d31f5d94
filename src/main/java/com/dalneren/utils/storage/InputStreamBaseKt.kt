/*
 * Holds an optional factory for InputStreamNative instances, null until assigned.
 */
package com.dalneren.utils.storage

internal var inputStreamNative: (() -> InputStreamNative)? = null
