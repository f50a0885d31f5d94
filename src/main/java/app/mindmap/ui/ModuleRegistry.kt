package app.mindmap.ui

import app.element.Content

/** Finds the content classes that stored contents name by class name. */
object ModuleRegistry {
    val classLoader = ContentClassLoader()

    class ContentClassLoader {
        /** The Content class of that name, or null when there is none. */
        fun findClass(name: String): Class<out Content>? = try {
            // A class that exists but is no Content fails asSubclass with a ClassCastException,
            // which is caught too, so it also gives null.
            Class.forName(name).asSubclass(Content::class.java)
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            // LinkageError is not an Exception, so it needs its own catch. A class that fails to
            // link or initialize gives null.
            null
        }
    }
}

/** Makes the layout measure card again, and its text when layout is set. */
fun invalidateCard(card: app.resources.Card, layout: Boolean) {
    card.laidOut = false
    if (layout) {
        card.textModel.refresh()
    }
}
