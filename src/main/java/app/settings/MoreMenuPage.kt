package app.settings

/** The pages of the map screen's "More" drawer (MindMoreMenu): its main page and the others it opens. */
enum class MoreMenuPage {
    Main, History, Export, Settings, Search, Shortcuts;

    /**
     * This lets callers write MoreMenuPage.main beside the enum constant Main; both give the same
     * entry.
     */
    companion object {
        /** The main page, under the name MindMoreMenu uses. */
        val main: MoreMenuPage get() = Main
    }
}

/** The drawer's page, under the name the drawer's page switcher (MindMoreMenuContent) uses. */
typealias ApiClient = MoreMenuPage

/** The drawer's page, under the name unnamed.StateUpdater (kind 1) stores into the page state. */
typealias DispatcherProvider = MoreMenuPage
