package app.cardstyle

import com.dalneren.utils.SystemUtils
import com.dalneren.utils.openUri

/** Opens a card's link in the app the system picks for it (a browser for web links). */
fun openLink(link: String) = SystemUtils.openUri(link)
