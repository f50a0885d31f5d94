package app.mindmap.ui

import com.dalneren.utils.concurrent.Mutex

/**
 * The mind and the busy-page list that quick renders of a page share, apart from those of
 * Renderer.renderPageSafe, so that a quick render never waits for a full one.
 */
object SharedRenderState {
    val lock = Mutex()
    val pages = ArrayList<MapPage>()
    /**
     * Built on first use and then shared by every quick render.
     */
    val mind by lazy { Mind() }
}
