/*
 * Parses a query string into Parameters by scanning for '&' separators and the first '=' in each
 * pair. Keys and values are trimmed of whitespace, then appended to a ParametersBuilder.
 */
package app.http

import kotlin.text.isWhitespace

/*
 * Parses URL query string to [Parameters]. Pairs like "a=", "key" are supported.
 * At most 1000 pairs separated by '&' are read.
 */
fun parseQuery(query: String): Parameters {
    // An empty query gives Parameters.Empty.
    if (query.lastIndex < 0) return Parameters.Empty

    val builder = ParametersBuilder()
    val s = query
    val lastIndex = s.lastIndex

    var pairEntries = 0
    var pairStart = 0
    var lastEq = -1

    for (index in 0..lastIndex) {
        when (s[index]) {
            '&' -> {
                parsePair(builder, s, pairStart, lastEq, index)
                pairStart = index + 1
                pairEntries++
                lastEq = -1
            }

            '=' -> {
                // Only the first '=' splits a pair, so "a=b=c" gives key a with value "b=c".
                if (lastEq == -1) lastEq = index
            }
        }

        if (pairEntries == 1000) break
    }
    // After 1000 '&'-ended pairs the rest is dropped; otherwise the text after the last '&' is
    // parsed as the final pair.
    if (pairEntries != 1000)
        parsePair(builder, s, pairStart, lastEq, query.length)
    return builder.build()
}

fun parsePair(builder: ParametersBuilder, s: String, start: Int, equalsIndex: Int, end: Int) {
    // A pair without '=' adds its trimmed name with an empty value list; blank names are skipped.
    if (equalsIndex == -1) {
        val nameStart = trimStart(start, end, s)
        val nameEnd = trimEnd(nameStart, end, s)
        if (nameEnd > nameStart) {
            val name = s.substring(nameStart, nameEnd)
            builder.appendAll(name, emptyList())
        }
        return
    }

    // 1. key is required
    val keyStart = trimStart(start, equalsIndex, s)
    val keyEnd = trimEnd(keyStart, equalsIndex, s)
    // A blank key such as " =x" drops the pair, while an empty value is kept as "".
    if (keyEnd <= keyStart) {
        return
    }

    val name = s.substring(keyStart, keyEnd)

    // 2. value
    var valueStart = trimStart(equalsIndex + 1, end, s)
    var valueEnd = trimEnd(valueStart, end, s)
    val value = s.substring(valueStart, valueEnd)

    builder.append(name, value)
}

fun trimEnd(start: Int, end: Int, s: String): Int {
    var endIndex = end
    while (endIndex > start && s[endIndex - 1].isWhitespace()) {
        endIndex--
    }

    return endIndex
}

fun trimStart(start: Int, end: Int, s: String): Int {
    var startIndex = start
    while (startIndex < end && s[startIndex].isWhitespace()) {
        startIndex++
    }

    return startIndex
}
