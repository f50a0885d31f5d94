package app.mind.markdown

/** One heading, list item or image of a Markdown text, with the nodes nested below it. */
class MarkdownNode(
    var text: String,
    val type: MarkdownNodeType,
    val image: String? = null
) {
    /**
     * Starts empty; nested nodes are appended here in reading order.
     */
    val children = ArrayList<MarkdownNode>()
}

/** What a Markdown line was read as. */
enum class MarkdownNodeType { HEADING, ORDERED_LIST, UNORDERED_LIST, IMAGE }
