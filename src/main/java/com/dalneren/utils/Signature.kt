/*
 * An empty singleton object whose annotation silences a regex redundant-escape inspection.
 */
package com.dalneren.utils

@Suppress("RegExpRedundantEscape")
object Signature
