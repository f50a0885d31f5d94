/*
 * Holds drawable resources for feedback, scroll and layer icons. FeedbackIconResource mostly
 * offers functions that read Res.drawable on each call, with expandIcon as its one Lazy. Every
 * member of IconSetAlt is Lazy, resolved on the first .value and then kept.
 */
package app.lazy.services

import app.resources.ALayers
import app.resources.AViewDayOutlined
import app.resources.DHorizontalRuleRound
import app.resources.Res
import app.resources.expandIcon
import app.resources.feedbackIcon
import app.resources.icon
import app.resources.scrollTopIcon
import app.resources.scroll_down
import org.jetbrains.compose.resources.DrawableResource

object FeedbackIconResource {
    fun icon(): DrawableResource = Res.drawable.icon
    val expandIcon: Lazy<DrawableResource> = lazy { Res.drawable.expandIcon }
    fun feedbackIcon(): DrawableResource = Res.drawable.feedbackIcon
    /**
     * Reads scroll_down, not a resource named after the function.
     */
    fun scrollBottomIcon(): DrawableResource = Res.drawable.scroll_down
    fun scrollTopIcon(): DrawableResource = Res.drawable.scrollTopIcon
}

object IconSetAlt {
    val ALayers: Lazy<DrawableResource> = lazy { Res.drawable.ALayers }
    val AViewDayOutlined: Lazy<DrawableResource> = lazy { Res.drawable.AViewDayOutlined }
    val DHorizontalRuleRound: Lazy<DrawableResource> = lazy { Res.drawable.DHorizontalRuleRound }
}

/** The round scroll-top icon of a list (app.cardstyle.PagerIconContent). */
fun pagerIcon(): DrawableResource = FeedbackIconResource.scrollTopIcon()
