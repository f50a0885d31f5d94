package app.dialog

import app.resources.Card

/** A row of the outline (tree) list: the map card it shows (TreeEditorListener). */
class CardItem(val card: Card)
