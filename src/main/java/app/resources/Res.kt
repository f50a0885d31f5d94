package app.resources

/**
 * The app's Compose resources. Each accessor (String0_commonMain.kt, Drawable0_commonMain.kt) names
 * its file under composeResources/ on the class path; the strings are read from the .cvr files at
 * the offset and size it gives.
 */
object Res {

    /**
     * Empty receivers only. The accessors are extensions on string or drawable, so the same name
     * in both never clashes.
     */
    object string

    object drawable
}
