package com.dalneren.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens [uri] in the app the system picks for it (a browser for web links). */
fun SystemUtils.Companion.openUri(uri: String) {
    // Without an Android Context nothing opens.
    val context = ComposeContext.context as? Context ?: return
    try {
        // NEW_TASK because this context need not be an activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // The failure when no app handles uri (ActivityNotFoundException) is logged here, not
        // thrown.
        XLog.error("openUri: $uri", e)
    }
}

/** Opens this app's page in the app market. */
fun SystemUtils.Companion.launchMarket() {
    val context = ComposeContext.context as? Context ?: return
    // The market scheme needs a store app; without one, openUri logs the failure.
    openUri("market://details?id=" + context.packageName)
}

/** Opens this app's page in the app market, where it can be rated. */
fun SystemUtils.Companion.launchMarketRate() {
    // The same page as launchMarket.
    launchMarket()
}

/** Opens the system's settings page of this app, where its permissions are managed. */
fun SystemUtils.Companion.launchAppManager() {
    val context = ComposeContext.context as? Context ?: return
    try {
        // A package URI with this app's name selects its details page.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: Exception) {
        XLog.error("launchAppManager", e)
    }
}
