/*
 * Shows guide overlays by writing a GuideConfig into the shared composeGuideConfig state. Each
 * keyed guide is limited to a number of showings, counted per key in a "Guide" preferences store.
 * The show variants mark the config visible, stamp the show time and raise the stored count. The
 * layout variant first maps the config's x and y to root coordinates and records the view size.
 * dismiss runs the current onDismiss and swaps in a hidden config, while willShow only checks the
 * count.
 */
package com.dalneren.utils.dialog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.dalneren.utils.Utils
import com.dalneren.utils.storage.SharedPreferences

object Guide {

    @Suppress("DEPRECATION")
    val sharedPreferences by lazy {
        SharedPreferences("Guide")
    }
    /**
     * Time of the last accepted show, read by dismiss to ignore dismissals that come right after a
     * show.
     */
    private var lastShowGuidTime = 0L
    var rootLayout: LayoutCoordinates? = null


    fun dismiss() {

        // Ignores dismiss calls that come less than 1000 of Utils.currentTime()'s units after the
        // last show.
        if(Utils.currentTime() - lastShowGuidTime < 1000L)
            return

        composeGuideConfig.value.onDismiss?.invoke()
        composeGuideConfig.value = GuideConfig().apply {
            showGuide = false
        }
    }


    val isShowing: Boolean
        get() = composeGuideConfig.value.showGuide

    /**
     * Writes the count directly, so set("k") stores 1 and a later show("k") with the default
     * showTime of 1 returns early because 1 >= 1.
     */
    fun set(key: String, showTime: Int = 1) {
        sharedPreferences.putInt(key, showTime).save()
    }


    fun show(
        layout: LayoutCoordinates,
        config: GuideConfig,
        showTime: Int = 1
    ) {

        if (Utils.inTest)
            return

        // Stays 0 for a keyless config, so keyless guides are never counted or limited.
        var guideSize = 0
        config.key?.let {
            guideSize = sharedPreferences.getInt(it, 0)

            if (guideSize >= showTime)
                return

            // A keyed guide is skipped while another guide is showing; keyless configs skip this
            // check and replace the current one.
            if(composeGuideConfig.value.showGuide) {
                composeGuideConfig.value.text == config.key
                return
            }
        }

        config.showGuide = true
        lastShowGuidTime = Utils.currentTime()

        // Maps the point from layout-local to root coordinates; for example, (0,0) in a view
        // placed at root (40,100) becomes (40,100).
        val offset = layout.localToRoot(Offset.Zero.copy(config.x, config.y))
        val newX = offset.x
        val newY = offset.y

        config.viewWidth = layout.size.width.toFloat()
        config.viewHeight = layout.size.height.toFloat()

        config.x = newX
        config.y = newY

        composeGuideConfig.value = config

        // Saved after showing, so a stored 0 with showTime 2 becomes 1 and allows exactly one more
        // show.
        config.key?.let {
            sharedPreferences.putInt(it, guideSize + 1).save()
        }
    }

    fun willShow(key: String, showTime: Int = 1): Boolean {

        if (Utils.inTest)
            return false

        val guideSize: Int = sharedPreferences.getInt(key, 0)

        if (guideSize >= showTime) {
            return false
        }
        return true
    }


    fun show(
        config: GuideConfig,
        showTime: Int = 1,
        beforeShow: (() -> Unit)? = null
    ) {

        if (Utils.inTest)
            return

        var guideSize = 0

        config.key?.let {
            guideSize = sharedPreferences.getInt(it, 0)

            if (guideSize >= showTime)
                return

            if(composeGuideConfig.value.showGuide) {
                composeGuideConfig.value.text == config.key
                return
            }
        }

        // Runs only once the guide has passed the count and busy checks.
        beforeShow?.invoke()
        config.showGuide = true
        lastShowGuidTime = Utils.currentTime()
        composeGuideConfig.value = config

        config.key?.let {
            sharedPreferences.putInt(it, guideSize + 1).save()
        }
    }
}
