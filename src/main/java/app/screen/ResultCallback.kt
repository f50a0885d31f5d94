package app.screen

import app.search.SearchCardResult
import menu.BookItem

/**
 * Receives each search hit with its book; a null result means the book's title matched.
 */
typealias ResultCallback = (BookItem, SearchCardResult?) -> Unit
