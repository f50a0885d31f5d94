package app.style

import app.mindmap.ui.CardMap

/** The page's maps as they were before a style edit (RestoreCardStyleAction puts them back). */
class StyleSnapshot(@JvmField val maps: List<CardMap>)
