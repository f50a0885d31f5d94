/*
 * Supplies zero-argument factories and actions chosen by an integer id: each DialogSupplier holds
 * only its id, and invoke runs the matching branch on every call. Branches that build values, such
 * as a StateHolder or resource descriptors, construct a new object per call; the others act,
 * pruning the bookshelf cache or opening the coupon link, and return Unit. Ids 0 and 1 hand off to
 * toastInitialState and newStringArrayResourceMap. Any id outside 0 through 12, negatives
 * included, falls through to the new_map string resource.
 */
package com.dalneren.utils.dialog

import app.screen.BookshelfScreen
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.news.Coupon
import com.dalneren.utils.openUri
import com.dalneren.utils.utils.generated.resources.newStringArrayResourceMap
import resources.DrawableResource
import resources.LanguageQualifier
import resources.Qualifier
import resources.RegionQualifier
import resources.ResourceFile
import resources.StringResource
import state.StateHolder
import fenbevo.AttachedSummary

class DialogSupplier(val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        0 -> toastInitialState()
        1 -> newStringArrayResourceMap()
        // Prunes expired entries from BookshelfScreen.shelfCache, holding BookshelfScreen.lock for
        // the whole pass, so other code that takes the same lock sees the cache either before
        // pruning or after it.
        2 -> {
            val lock = BookshelfScreen.lock
            lock.lock()
            val shelfCache = BookshelfScreen.shelfCache
            // The cache is copied while the lock is held, and the loop walks that copy, so
            // removing from the live cache inside the loop does not change the map being iterated.
            // The lock stays held until the loop ends.
            val snapshot = shelfCache.toMap()
            // remove outdated entries
            for ((book, time) in snapshot) {
                // An entry is dropped only when its time is strictly older than the window: with
                // currentTime 10000 and expiryMillis 3000, a time of 6999 is removed and 7000 is
                // kept. The cutoff is recomputed for each entry, since currentTime is called
                // inside the loop.
                if (time < Utils.currentTime() - BookshelfScreen.expiryMillis) {
                    // The book's own shelfEntry is cleared as well as its cache entry, so after
                    // pruning the book no longer refers to a shelf entry.
                    book.shelfEntry = null
                    // This removal runs while BookshelfScreen.lock is held.
                    shelfCache.remove(book)
                }
            }
            lock.unlock()
            Unit
        }
        3 -> {
            // On iOS the coupon link is shown in a UriDialog through showPopDialog, with a dismiss
            // callback that does nothing; on other platforms the link goes straight to
            // SystemUtils.openUri.
            if (Utils.isIOS()) {
                val couponUrl = Coupon.couponUrl
                val onDismiss: () -> Unit = { }
                showPopDialog {
                    UriDialog(couponUrl, onDismiss)
                }
            } else {
                SystemUtils.openUri(Coupon.couponUrl)
            }
            Unit
        }
        // Builds a new StateHolder around the AttachedSummary serializer each time this id is
        // invoked.
        4 -> StateHolder(AttachedSummary.Serializer)
        // Ids 5 and 6 describe drawables that each list one file with an empty qualifier set,
        // unlike the string resources below, which pair a zh and CN file with an unqualified one.
        5 -> DrawableResource(
            "drawable:map_location",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/map_location.xml",
                    -1L,
                    -1L
                )
            )
        )
        6 -> DrawableResource(
            "drawable:zoom_in",
            setOf(
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/drawable/zoom_in.xml",
                    -1L,
                    -1L
                )
            )
        )
        // Ids 7 through 11 describe strings from the composeapp resource set; each key is the name
        // prefixed with "string:", and each lists two files, one qualified by language zh and
        // region CN and one with no qualifiers, each carrying its own pair of numbers, which
        // differ between the two files for the same string.
        7 -> StringResource(
            "string:email",
            "email",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    3528L,
                    21L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    3676L,
                    21L
                )
            )
        )
        8 -> StringResource(
            "string:login_upgrade_to_vip_one_time_payment",
            "login_upgrade_to_vip_one_time_payment",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    8211L,
                    101L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    8519L,
                    121L
                )
            )
        )
        9 -> StringResource(
            "string:paste_to_here",
            "paste_to_here",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    11115L,
                    41L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    11695L,
                    49L
                )
            )
        )
        10 -> StringResource(
            "string:shortcut_marquee_select",
            "shortcut_marquee_select",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    19790L,
                    39L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    19458L,
                    51L
                )
            )
        )
        11 -> StringResource(
            "string:verification_code",
            "verification_code",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.composeapp.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    23939L,
                    37L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.composeapp.generated.resources/values/strings.commonMain.cvr",
                    23707L,
                    49L
                )
            )
        )
        // Id 12 and the fallback branch read from the mindmap.mind resource set rather than
        // mindmap.composeapp, in the same two-file layout.
        12 -> StringResource(
            "string:disable_click_menu",
            "disable_click_menu",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    934L,
                    78L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                    942L,
                    66L
                )
            )
        )
        else -> StringResource(
            "string:new_map",
            "new_map",
            setOf(
                ResourceFile(
                    setOf<Qualifier>(LanguageQualifier("zh"), RegionQualifier("CN")),
                    "composeResources/mindmap.mind.generated.resources/values-zh-rCN/strings.commonMain.cvr",
                    4276L,
                    23L
                ),
                ResourceFile(
                    emptySet(),
                    "composeResources/mindmap.mind.generated.resources/values/strings.commonMain.cvr",
                    4260L,
                    27L
                )
            )
        )
    }
}
