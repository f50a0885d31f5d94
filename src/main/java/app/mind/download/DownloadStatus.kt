package app.mind.download

/**
 * Where a shelf item stands in its cloud transfer. The shelf cell shows a badge for [Waiting],
 * [Downloading], [Uploading] and [Latest]; its icon is picked by the ordinal (2, 3 and 5 have their
 * own icons), so the order of the entries counts.
 */
enum class DownloadStatus {
    None,
    Waiting,
    Downloading,
    Uploading,
    /**
     * Outdated gets no badge, unlike the three entries before it.
     */
    Outdated,
    Latest,
}
