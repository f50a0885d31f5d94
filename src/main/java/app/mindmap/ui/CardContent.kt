/*
 * Bundles a card with its text, its base, card and page directories, and a children flag.
 */
package app.mindmap.ui

import app.resources.Card

data class CardContent(
    val card: Card,
    val text: String,
    val baseDir: String,
    val cardDir: String,
    val pageDir: String,
    val withChildren: Boolean
)
