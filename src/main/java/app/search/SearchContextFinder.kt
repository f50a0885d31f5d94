package app.search

import com.dalneren.utils.XLog

object SearchContextFinder {

    /**
     * Finds context around keyword in text
     * @param text The string to search in
     * @param keyword The string to search for
     * @return List of pairs where first is index of match and second is context string
     */
    fun findMatches(
        text: String,
        keyword: String
    ): ArrayList<Pair<Int,String>> {
        val results = ArrayList<Pair<Int,String>>()
        var startIndex = text.indexOf(keyword, 0)
        /**
         * Create context around match using a fixed number of characters
         */
        fun getContext(start: Int, end: Int): Pair<String,String> {
            // Takes at most BIT_COUNT characters before the match; near the start it takes
            // everything before it.
            val contextStart = if (start > SearchCardResult.BIT_COUNT) {
                text.substring(start - SearchCardResult.BIT_COUNT, start)
            } else {
                text.substring(0, start)
            }
            
            // Takes at most BIT_COUNT characters after the match, or the rest of the text if that
            // is shorter.
            val contextEnd = if (end + SearchCardResult.BIT_COUNT < text.length) {
                text.substring(end, end + SearchCardResult.BIT_COUNT)
            } else {
                text.substring(end)
            }
            
            return contextStart to contextEnd
        }

        // An empty keyword makes indexOf return 0 on every call, so this return keeps the loop
        // from running forever.
        if (text.isEmpty() || keyword.isEmpty()) return results

        while (startIndex != -1) {
            XLog.dbg("startIndex: $startIndex")

            val endIndex = startIndex + keyword.length
            var (contextStart, contextEnd) = getContext(startIndex, endIndex)
            val currentPart = text.substring(startIndex, endIndex)

            // Handle further matches inside the trailing context
            if (contextEnd.contains(keyword)) {
                var searchStartIndex = endIndex
                while (contextEnd.contains(keyword)) {
                    val newStart = text.indexOf(keyword, searchStartIndex)
                    if (newStart < 0) break
                    
                    val newEnd = newStart + keyword.length + SearchCardResult.BIT_COUNT
                    contextEnd = if (newEnd < text.length) {
                        text.substring(newStart + keyword.length, newEnd)
                    } else {
                        text.substring(newStart + keyword.length)
                    }
                    searchStartIndex = newStart + keyword.length
                }
                
                // For "abcabc" and keyword "abc", the result is (0, "abcabc"). No trailing context
                // is added after the last merged match.
                val finalPart = text.substring(startIndex, searchStartIndex)
                results.add(startIndex to (contextStart + finalPart))
                // The search resumes after the last merged match, so merged matches are never
                // reported again.
                startIndex = text.indexOf(keyword, searchStartIndex)
                continue
            }

            results.add(startIndex to (contextStart + currentPart + contextEnd))
            startIndex = text.indexOf(keyword, endIndex)
        }

        return results
    }
}
