package app.screen

import kotlinx.serialization.Serializable

/** The system property that names the version server's base URL (unset: no server, the check finds nothing). */
const val VERSION_SERVER_SETTING = "mind.versionServer"

/** The newest version as the version server tells it (VersionFetcher): its number, download link and notes. */
@Serializable
class VersionInfo {
    /**
     * The fields have defaults, so a server answer that lacks one still decodes and leaves it
     * empty.
     */
    var version = ""
    var link = ""
    var text = ""
}
