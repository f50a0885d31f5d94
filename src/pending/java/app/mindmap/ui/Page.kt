package app.mindmap.ui

/** Actions and cards name the page they belong to Page; it is the MapPage. */
typealias Page = MapPage

/** A top-level card tree on a page, as MapPage and MindMap name it. */
typealias MapEntry = CardMap

typealias MapCard = CardMap

/** The entry list a page saves before and after deleting several cards. */
typealias PageEntry = CardMap

typealias MapItem = CardInfo

/** The page header stored in pageInfo.json. */
typealias MapInfo2 = MapPageInfo

/** The info of a card tree as the layout copies it onto a new tree. */
typealias LabelBuilder = CardInfo
