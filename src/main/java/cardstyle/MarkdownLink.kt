package cardstyle

/** A markdown link, [text](url): read by screen.user.StateSetter's kind 1. */
val markdownLinkRegex = Regex("""\[(.*?)]\((.*?)\)""")
