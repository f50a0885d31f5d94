package app.mindmap.ui

import app.element.Content

/** A content's label (its getLabel()) as a property, the form the shape recognizer logs. */
val Content.label: String get() = getLabel()
