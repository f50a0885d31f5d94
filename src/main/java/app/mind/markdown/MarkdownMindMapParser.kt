package app.mind.markdown

import com.dalneren.utils.XLog
import com.dalneren.utils.misc.toHtml

/**
 * Markdown mind map parser
 */
object MarkdownMindMapParser {

    /**
     * Logs the node tree for debugging, two spaces of indent per depth level; a node without an
     * image prints an empty suffix.
     */
    object NodeDumper {
        fun dump(node: MarkdownNode, level: Int) {
            val indent = "  ".repeat(level)
            XLog.dbg("${indent}${node.text}[${node.type}]:${node.image ?: ""} @ ${level}")
            node.children.forEach { dump(it, level + 1) }
        }
    }

    /**
     * Any exception is logged and swallowed, so a malformed document returns whatever nodes were
     * built before the failure and never throws.
     */
    fun parse(markdown: String): ArrayList<MarkdownNode> {
        val root = ArrayList<MarkdownNode>()
        try {
            val lines = markdown.trim().split("\n")

            // Maintain header hierarchy
            val headerStack = mutableListOf<MarkdownNode>()
            // The level ('#' count) of each heading on headerStack, at the same index
            val headerLevels = mutableListOf<Int>()
            // Maintain list item hierarchy (for handling indentation and nesting)
            val listStack = mutableListOf<Pair<MarkdownNode, Int>>() // (node, indentLevel)

            // Last created node and the text that following plain lines are appended to
            var lastNonEmptyNode: MarkdownNode? = null
            // Holds the raw processed text of the last node so continuation lines can be joined
            // with newlines before conversion to HTML.
            var lastNonEmptyLine: String = ""

            for (line in lines) {
                val trimmed = line.trim()
                if (trimmed.isEmpty()) {
                    continue
                }

                // Filter common Markdown formatting markers
                val processed = trimmed
                    .replace("""\*\*(.*?)\*\*""".toRegex()) { "${it.groupValues[1]}" }
                    .replace("""\*(?!\s)(.*?)\*""".toRegex()) { "${it.groupValues[1]}" }         // italic
                    .replace("""~~(.*?)~~""".toRegex()) { "${it.groupValues[1]}" }         // strikethrough
                    .replace("""`(.*?)`""".toRegex()) { "${it.groupValues[1]}" }           // inline code
                    .replace("""__(.*?)__""".toRegex()) { "${it.groupValues[1]}" }         // underline
                    .replace("""\+\+(.*?)\+\+""".toRegex()) { "${it.groupValues[1]}" }     // highlight
                    .replace("""--(.*?)--""".toRegex()) { "${it.groupValues[1]}" }         // strikethrough

                // A line made only of markers, e.g. "****", becomes empty after stripping and is
                // skipped like a blank line.
                if (processed.isEmpty()) {
                    continue
                }

                // Leading whitespace: a tab counts 4, a space 1; two per level
                val indentLevel = line.takeWhile { it == ' ' || it == '\t' }.fold(0) { acc, c ->
                    acc + if (c == '\t') 4 else 1
                } / 2

                // Rebuilds the whole text from the accumulated lines each time, stripping the
                // leading "#" run so a heading keeps no hashes after continuation.
                fun appendToLast(toAppend: String) {
                    lastNonEmptyLine = "$lastNonEmptyLine\n$toAppend"
                    lastNonEmptyNode!!.text = lastNonEmptyLine.replaceFirst(Regex("#*"), "").toHtml()
                }

                // Check if it's a header
                if (processed.startsWith("#")) {
                    // The number of leading '#' gives the depth; "### A" has level 3 and the text
                    // "A".
                    val level = processed.takeWhile { it == '#' }.length
                    val text = processed.substring(level).trim()

                    // Clear higher-or-equal level headers from stack
                    while (headerLevels.isNotEmpty() && headerLevels.last() >= level) {
                        // Pops headings of the same or a higher level (as many '#' or more), so
                        // "#", "###", "###" gives two siblings. When levels skip, e.g. "#" then
                        // "###", the deeper heading still nests directly under the last one.
                        headerStack.removeAt(headerStack.size - 1)
                        headerLevels.removeAt(headerLevels.size - 1)
                    }

                    val node = MarkdownNode(text, MarkdownNodeType.HEADING)

                    if (headerStack.isEmpty()) {
                        root.add(node)
                    } else {
                        headerStack.last().children.add(node)
                    }
                    headerStack.add(node)
                    headerLevels.add(level)
                    // A heading starts a new section, so list items after it cannot nest under
                    // items of the previous section.
                    listStack.clear() // Reset list stack after header
                    lastNonEmptyNode = node
                    lastNonEmptyLine = processed

                    // Check if it's a list item
                } else if (processed.startsWith("* ") ||
                    processed.startsWith("- ") ||
                    processed.startsWith("▸ ") ||
                    processed.split(".", limit = 2).let { it.size == 2 && it[0].trim().toIntOrNull() != null }) {

                    // Handle different types of list markers
                    val marker = when {
                        processed.startsWith("* ") -> "* "
                        processed.startsWith("- ") -> "- "
                        processed.startsWith("▸ ") -> "▸ "
                        else -> ""
                    }

                    // All three bullet markers are two characters long, which is why substring(2)
                    // removes any of them.
                    val text = if (marker.isNotEmpty() && processed.startsWith(marker)) {
                        processed.substring(2).trim()
                    } else {
                        // Handle numbered lists (e.g., "1. text")
                        processed.substring(processed.indexOf('.') + 1).trim()
                    }

                    // Check if it's an ordered list
                    val isOrdered = !(marker.isNotEmpty() && processed.startsWith(marker))

                    // Check if the list item content is an image
                    val isImageItem = text.trim().matches(Regex("!\\[.*?]\\(.*?\\)"))

                    // Image list items are not pushed on listStack and don't touch it, so the
                    // items after them nest relative to the earlier list entries.
                    val node = if (isImageItem) {
                        // If the list item content is an image, create an image node
                        parseImage(text).also { imageNode ->
                            if (listStack.isNotEmpty()) {
                                listStack.last().first.children.add(imageNode)
                            } else if (headerStack.isNotEmpty()) {
                                headerStack.last().children.add(imageNode)
                            } else {
                                root.add(imageNode)
                            }
                        }
                    } else {
                        // Determine actual level based on indentation
                        val type = if (isOrdered) MarkdownNodeType.ORDERED_LIST else MarkdownNodeType.UNORDERED_LIST
                        val node = MarkdownNode(text, type)
                        // Items at the same or deeper indent are popped; with indents 0,1,1 the
                        // second 1 becomes a sibling of the first, both children of the 0 item.
                        while (listStack.isNotEmpty() && listStack.last().second >= indentLevel) {
                            listStack.removeAt(listStack.size - 1)
                        }

                        if (listStack.isEmpty()) {
                            // Top level list item, added under the last heading
                            if (headerStack.isEmpty()) {
                                root.add(node)
                            } else {
                                // The lastOrNull fallback never fires here because the empty case
                                // was handled above.
                                headerStack.lastOrNull()?.children?.add(node) ?: root.add(node)
                            }
                        } else {
                            // Nested list item
                            listStack.last().first.children.add(node)
                        }

                        // Each item records its indent so later lines can find their parent by
                        // comparing indents.
                        listStack.add(Pair(node, indentLevel))
                        node
                    }
                    lastNonEmptyNode = node
                    lastNonEmptyLine = text

                } else if (processed.trim().matches(Regex("!\\[.*?]\\(.*?\\)"))) {
                    // A standalone image attaches to the innermost open list item, else the
                    // current heading, else the top level.
                    val imageNode = parseImage(processed)

                    if (listStack.isNotEmpty()) {
                        // If there's a list item, add image to the previous list item
                        listStack.last().first.children.add(imageNode)
                    } else if (headerStack.isNotEmpty()) {
                        headerStack.last().children += imageNode
                    } else {
                        root += imageNode
                    }
                    lastNonEmptyNode = imageNode
                    lastNonEmptyLine = processed
                } else {
                    // Plain text with no earlier node is recorded but discarded, because no node
                    // exists to receive it.
                    if (lastNonEmptyNode != null) {
                        appendToLast(processed)
                    } else {
                        lastNonEmptyLine = processed
                    }
                }
            }

        } catch (e: Exception) {
            XLog.error("MarkdownMindMapParser.parse: $e")
        }
        return root
    }

    /**
     * Parse image node
     */
    fun parseImage(imageText: String): MarkdownNode {
        // The path regex takes the first parenthesised group anywhere in the text, and a missing
        // part yields an empty string.
        val altRegex = Regex("""!\[(.*?)\]""")
        val pathRegex = Regex("""\((.*?)\)""")

        val altMatch = altRegex.find(imageText)
        val pathMatch = pathRegex.find(imageText)

        val altText = altMatch?.groupValues?.get(1) ?: ""
        val imagePath = pathMatch?.groupValues?.get(1) ?: ""

        return MarkdownNode(
            text = altText,
            type = MarkdownNodeType.IMAGE,
            image = imagePath
        )
    }

}
