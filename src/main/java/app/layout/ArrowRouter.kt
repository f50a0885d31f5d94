package app.layout

/**
 * Routes the connector lines between cards; its helpers are the extensions on its companion
 * (ConnectorPaths.kt).
 */
class ArrowRouter {
    companion object {
        /** Logs the layout and routing steps when set. */
        var debug = false
    }
}
