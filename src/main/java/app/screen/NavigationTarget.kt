package app.screen

/**
 * The pages of the cloud login (NetDiskLoginContent): the provider chooser, the cloud drive's
 * sign-in, the WebDAV page with the Jianguoyun address or with an address to fill in, and the end
 * of the login, which returns to the bookshelf ([back]).
 */
enum class NavigationTarget {
    /**
     * NetDiskLogin starts on this page.
     */
    NETDISK_LOGIN,
    SETTING,
    JIANGUOYUN,
    DAV_AUTH_PENDING,
    NETDISK_LOGIN_DONE;

    /**
     * back always resolves to NETDISK_LOGIN_DONE, so comparing a page with back compares it with
     * that entry.
     */
    companion object {
        /** The login's end as its panels name it. */
        val back: NavigationTarget get() = NETDISK_LOGIN_DONE
    }
}
