/*
 * Builds the VIP purchase screen and its feature comparison table with Compose. PayVipScreen keeps
 * the purchase flow in remembered state. Some flags are read from the account once, on first
 * composition. A five-second loop re-reads pro status, and a three-second loop ends a running
 * purchase once pro status appears. A payStep counter, raised by the buttons, makes an effect copy
 * payLink into the QR data. Whether the user is both pro and verified selects one of two bodies: a
 * status row, or the terms checkbox, purchase buttons, a collapsible QR panel and the trial
 * countdown. Both bodies end with VipFeatureList, whose height depends on whether the QR panel is
 * open.
 */
package app.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.mindmap.ui.Mind
import app.resources.Res
import app.resources.agree_terms
import app.resources.buy_vip
import app.resources.feature_icons
import app.resources.feature_rich_text
import app.resources.feature_search
import app.resources.feature_themes
import app.resources.ic_back
import app.resources.ic_vip
import app.resources.my_vip
import app.resources.normal_vip
import app.resources.not_purchased
import app.resources.open_wechat
import app.resources.pro_vip
import app.resources.restore_purchase
import app.resources.scan_qr_hint
import app.resources.subscribe_monthly
import app.resources.trial_days_left
import app.resources.trial_expired
import app.resources.upgrade_vip
import app.resources.vip_feature
import app.resources.vip_status_default
import app.resources.vip_suffix
import app.resources.vip_title
import trial.TrialSetup.TrialPaths as TrialManager
import app.ui.unlimitedText
import app.user.AccountManager
import unnamed.BookshelfEvent
import common.TitleBarEnd as TopBarEnd
import common.TitleBarStart as TopBarStart

import app.ui.MindString
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewFadeScaleAnimatedVisibility
import com.dalneren.utils.animator.ViewFromStartAnimatedVisibility
import com.dalneren.utils.animator.ViewVerticalAnimatedVisibility
import com.dalneren.utils.canvas.getColor
import com.dalneren.utils.createQRCodeBitmap
import com.dalneren.utils.dialog.PopDialogBackground
import com.dalneren.utils.formats
import com.dalneren.utils.news.Coupon
import com.dalneren.utils.painter
import com.dalneren.utils.rememberQr
import com.dalneren.utils.storage.File
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.view.BaseButton
import com.dalneren.utils.view.LittleLineTextButton
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.PureIcon2
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.defaultUITheme
import com.dalneren.utils.view.px2dp
import com.dalneren.utils.view.rememberShakeController
import com.dalneren.utils.view.shake

import kotlin.math.floor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.resources.Res as MindRes

/**
 * onScene is the screen's only way out: the back icon in the title row sends BookshelfEvent.Back
 * through it. All other state lives in remember blocks inside the outer Column, so it is kept
 * across recompositions and lost when the screen leaves composition.
 */
@Composable
fun PayVipScreen(
    mind: Mind,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    onScene: (BookshelfEvent) -> Unit,
) {
    val modifier = Modifier
        .background(defaultUITheme.baseBackgroundColor)
        .fillMaxSize().padding(horizontal = defaultUITheme.edgePadding)
    Column(modifier = modifier) {
        // proFlag starts from isProUser() and is overwritten every five seconds by the polling
        // loop below. lastProFlag holds the value the screen last reacted to, so the proFlag
        // effect can tell a real change from a repeat of the same value.
        var proFlag by remember { mutableStateOf(AccountManager.InstanceHolder.get().isProUser()) }
        var lastProFlag by remember { mutableStateOf(proFlag) }
        // vipEnabled and paidFlag are read from the account info once, when the screen first
        // composes, and are not refreshed while it stays open. A purchase made here therefore
        // changes proFlag through polling, but not these two.
        val vipEnabled by remember { mutableStateOf(AccountManager.InstanceHolder.get().info.level == 2) }
        // agreed gates the buy, subscribe and restore buttons. While it is false, pressing any of
        // them only shakes the checkbox through shakeController.
        var agreed by remember { mutableStateOf(false) }
        val paidFlag by remember { mutableStateOf(AccountManager.InstanceHolder.get().info.purchased) }
        val shakeController = rememberShakeController()
        val shared by remember { mutableStateOf(Utils.isAndroid() || Utils.isDesktop()) }
        var qrVisible by remember { mutableStateOf(false) }
        var payMessage by remember { mutableStateOf("") }
        val payResult by remember { mutableStateOf<String?>(null) }
        var qrCodeData by remember { mutableStateOf("") }
        var payLink by remember { mutableStateOf<String?>(null) }
        // purchasing is set to true by the buy, subscribe and restore buttons. It is cleared only
        // by the three-second loop, and only once proFlag has turned true.
        var purchasing by remember { mutableStateOf(false) }
        var accountChecked by remember { mutableStateOf(false) }
        // vipNotice is cleared when the screen opens with a pro account. It is shown next to the
        // "my VIP" title only for non-pro users, and only while it is non-null.
        var vipNotice by remember { mutableStateOf<VipNotice?>(null) }
        // vipVerified is the second half of the pro check: the title and the status body need both
        // proFlag and vipVerified. The polling loop drops it back to false whenever proFlag goes
        // false, so a pro account that is not yet verified still sees the purchase body.
        var vipVerified by remember { mutableStateOf(false) }
        // expireText starts as the default status string. It is blanked when the account is not
        // pro at start, and again when a running purchase completes.
        var expireText by remember { mutableStateOf(stringBlock(Res.string.vip_status_default)) }
        var initialized by remember { mutableStateOf(false) }
        val isIOS = if (Utils.isIOS()) true else false
        var receiptChecked by remember { mutableStateOf(false) }
        // payStep counts purchase steps. 0 is idle; the buy and open_wechat buttons add one, the
        // monthly button jumps to 2, and the coupon text sets 1. Each change of value reruns the
        // effect that copies payLink into qrCodeData; setting the same value again, for example
        // pressing monthly twice, does not.
        var payStep by remember { mutableStateOf(0) }
        var couponCode by remember { mutableStateOf("") }
        val couponVisible by remember { mutableStateOf(true) }

        // Runs once on first composition. On iOS it sets receiptChecked from the pro and verified
        // flags, and for a non-pro account it clears the expiry text. It then marks the screen
        // initialized, which the proFlag effect requires before it resets anything.
        LaunchedEffect(Unit) {
            if (isIOS && !receiptChecked) {
                receiptChecked = proFlag && !vipVerified
            }
            if (!proFlag) {
                expireText = ""
            }
            initialized = true
        }

        // When payStep becomes positive and the account has not purchased, the QR source becomes
        // payLink, or an empty string if no link is set. At step 0, or for purchased accounts,
        // qrCodeData is left unchanged.
        LaunchedEffect(payStep) {
            if (payStep > 0 && !paidFlag) {
                qrCodeData = payLink ?: ""
            }
        }

        // When polling changes proFlag after initialization, the purchase flow is reset: payStep
        // returns to 0 and the coupon text is cleared. lastProFlag is updated first, so each
        // change is handled once.
        LaunchedEffect(proFlag) {
            if (initialized && proFlag != lastProFlag) {
                lastProFlag = proFlag
                payStep = 0
                couponCode = ""
            }
        }

        // Accepts the starting pro status once: a pro account is marked verified and any notice is
        // dropped.
        LaunchedEffect(Unit) {
            vipVerified = proFlag
            if (vipVerified) {
                vipNotice = null
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TopBarStart()
            PureIcon(
                painter(Res.drawable.ic_back),
                onClick = { onScene(BookshelfEvent.Back) },
            )
            // A user who is both pro and verified gets the "my VIP" title. Anyone else gets the
            // VIP title, with the not-purchased label in parentheses appended when paidFlag is
            // false.
            TitleText(
                if (proFlag && vipVerified) string(Res.string.my_vip)
                else {
                    string(Res.string.vip_title) + if (!paidFlag) "(" + string(Res.string.not_purchased) + ")" else ""
                },
                modifier = Modifier,
                textAlign = TextAlign.Center,
            )
            TopBarEnd()
        }

        // Poll the purchase state while a payment is running
        LaunchedEffect(Unit) {
            // Every three seconds, if a purchase is running and polling has reported pro status,
            // the purchase ends. purchasing is cleared, the user counts as verified and the expiry
            // text is blanked, which switches the body to the status row. Because this loop reads
            // proFlag from the five-second loop, a purchase is recognised up to about 5 + 3 = 8
            // seconds after the account turns pro.
            while (true) {
                if (purchasing && proFlag) {
                    purchasing = false
                    vipVerified = true
                    expireText = ""
                }
                delay(3000L)
            }
        }
        // Re-reads isProUser() every five seconds. vipVerified can stay true only while proFlag
        // stays true, so losing pro status also drops verification. Both loops run until the
        // screen leaves composition.
        LaunchedEffect(Unit) {
            while (true) {
                proFlag = AccountManager.InstanceHolder.get().isProUser()
                vipVerified = vipVerified && proFlag
                accountChecked = true
                delay(5000)
            }
        }

        var retryCount by remember { mutableStateOf(0) }

        // The middle section fills the height left between the title row and the bottom spacer
        // through weight(1f), and scrolls vertically when its content is taller.
        Column(
            modifier = Modifier.weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // On first composition of this section, an unpurchased account with no pay result
            // starts from a clean purchase flow: no message, link or QR data, a retry count of 0,
            // and payStep 0.
            LaunchedEffect(Unit) {
                if (!paidFlag && payResult == null) {
                    retryCount = 0
                    payMessage = ""
                    payLink = null
                    qrCodeData = ""
                    payStep = 0
                }
            }

            // Status branch: shown only when the user is both pro and verified.
            if (proFlag && vipVerified) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(defaultUITheme.padding * 2, defaultUITheme.padding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The VIP icon takes the fixed accent colour when proFlag is true, and the
                    // theme's disabled icon colour otherwise.
                    PureIcon2(
                        painter(Res.drawable.ic_vip),
                        onClick = {},
                        color = if (proFlag) Color(0xFFD8C08E) else defaultUITheme.disableIconColor,
                        width = defaultUITheme.iconSize, height = defaultUITheme.iconSize,
                    )
                    Spacer(modifier = Modifier.width(defaultUITheme.padding * 2))
                    // Shows the expiry text. The VIP suffix is appended only when the user is not
                    // both pro and verified.
                    PrimaryText(
                        expireText + " " + if (proFlag && vipVerified) "" else string(Res.string.vip_suffix),
                        color = defaultUITheme.textColor,
                    )
                }
            } else {

                // Purchase branch: terms checkbox, purchase buttons, coupon text and the QR panel.
                Column(horizontalAlignment = Alignment.Start) {

                    // The dialog background shows payMessage only after a pay result exists and at
                    // least one purchase step has been taken.
                    PopDialogBackground {
                        if (payResult != null && payStep > 0) {
                            PrimaryText(payMessage)
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(
                            checked = agreed,
                            onCheckedChange = { agreed = it },
                            modifier = Modifier.shake(shakeController),
                            colors = CheckboxDefaults.colors(
                                checkedColor = defaultUITheme.primaryColor,
                            ),
                        )

                        SecondaryText(
                            string(Res.string.agree_terms),
                            modifier = Modifier.clickable(
                                onClick = {},
                            ),
                            color = defaultUITheme.textColor,
                        )
                    }
                    // Accounts that have already purchased see the upgrade label; all others see
                    // the buy label.
                    val buttonText = if (paidFlag) string(Res.string.upgrade_vip) else string(Res.string.buy_vip)
                    if (isIOS && !vipEnabled) {
                        receiptChecked
                    }
                    // With the terms agreed, this opens the QR panel, marks a purchase as running
                    // and advances payStep by one, which reruns the QR-data effect. Without
                    // agreement it only shakes the checkbox.
                    BaseButton(
                        onClick = {
                            if (!agreed) {
                                shakeController.shake()
                            } else {
                                qrVisible = true
                                purchasing = true
                                payStep++
                            }
                        },
                    ) {
                        PrimaryText(buttonText)
                    }
                    // The monthly subscription button is shown only on iOS for unpurchased
                    // accounts. It sets payStep straight to 2 instead of counting up.
                    if (Utils.isIOS() && !paidFlag) {
                        Spacer(modifier = Modifier.height(defaultUITheme.padding))

                        BaseButton(
                            onClick = {
                                if (!agreed) {
                                    shakeController.shake()
                                } else {
                                    qrVisible = true
                                    purchasing = true
                                    payStep = 2
                                }
                            },
                        ) {
                            PrimaryText(string(Res.string.subscribe_monthly))
                        }
                    }

                    // Restore only sets purchasing. It neither opens the QR panel nor changes
                    // payStep, so it completes only when polling reports pro status.
                    if (isIOS) BaseButton(
                        onClick = {
                            if (!agreed) {
                                shakeController.shake()
                            } else {
                                purchasing = true
                            }
                        },
                    ) {
                        PrimaryText(string(Res.string.restore_purchase))
                    }

                    // The coupon text appears only when couponVisible is set, a coupon is active
                    // and the system language is Chinese. Tapping it moves an unpurchased account
                    // to step 1; if payStep is already 1, the QR effect does not rerun.
                    ViewVerticalAnimatedVisibility(
                        couponVisible && Coupon.active && SystemUtils.isChinese()
                    ) {
                        SecondaryText(
                            couponCode,
                            modifier = Modifier.clickable {
                                if (!paidFlag) {
                                    payStep = 1
                                }
                            },
                        )
                    }
                    // The QR panel is held at 1 dp until qrVisible is set, then takes its natural
                    // height, with animateContentSize animating the change. Nothing in this screen
                    // sets qrVisible back to false.
                    val dp: Dp = if (!qrVisible) {
                        1.dp
                    } else {
                        Dp.Unspecified
                    }
                    Column(
                        modifier = Modifier.animateContentSize().fillMaxWidth().height(dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // On platforms other than Harmony, rememberQr turns qrCodeData into a
                        // painter during composition. On Harmony, qrCodeBitmap stays null, and no
                        // image is drawn, until the effect below has produced a bitmap.
                        val qrCodeBitmap1 = rememberQr(qrCodeData)
                        var qrCodeBitmap by remember { mutableStateOf<ImageBitmap?>(null) }

                        // On Harmony the QR code is rendered into a bitmap asynchronously
                        LaunchedEffect(qrCodeData) {
                            if (Utils.isHarmony()) {
                                // The bitmap is generated at 400 by 400, black on white, and then
                                // drawn scaled into a 150 dp square.
                                qrCodeBitmap = createQRCodeBitmap(
                                    qrCodeData, 400, 400, null, null, "", Color.Black, Color.White
                                )
                            }
                        }
                        Spacer(
                            modifier = Modifier.padding(
                                defaultUITheme.padding * 1
                            )
                        )
                        // Only shown on Android and Harmony
                        if (!(Utils.isAndroid() || Utils.isHarmony())) {
                        } else {
                            // The open_wechat button advances payStep only when payLink is set,
                            // which reruns the effect that copies the link into the QR data.
                            LittleLineTextButton(
                                string(Res.string.open_wechat),
                                modifier = Modifier
                                    .padding(bottom = defaultUITheme.padding * 2)
                                    .clip(CircleShape)
                                    .clickable(
                                        onClick = {
                                            if (payLink != null) {
                                                payStep++
                                            }
                                        }
                                    ),
                            )
                            PrimaryText(string(Res.string.scan_qr_hint))
                        }


                        // Harmony uses the asynchronously built bitmap; every other platform uses
                        // the painter from rememberQr.
                        if (Utils.isHarmony()) {
                            qrCodeBitmap?.let { bmp ->
                                Image(
                                    bitmap = bmp,
                                    contentDescription = "WxPay QR",
                                    modifier = Modifier.size(150.dp),
                                )
                            }
                        } else {
                            Image(
                                painter = qrCodeBitmap1,
                                contentDescription = "WxPay QR",
                                modifier = Modifier.size(150.dp),
                            )
                        }
                        Spacer(
                            modifier = Modifier.padding(
                                defaultUITheme.padding * 1
                            )
                        )
                    }
                }
                // The divider separates the purchase controls from the membership and trial status
                // below.
                Spacer(modifier = Modifier.padding(defaultUITheme.padding * 1))
                HorizontalDivider()
                Spacer(modifier = Modifier.padding(defaultUITheme.padding * 1))

                // Three cases, checked in order: a pro user who is not yet verified sees the pro
                // label plus the expiry text; otherwise an expired trial shows the expired
                // message; otherwise the days left are shown.
                if (proFlag && !vipVerified) {
                    PrimaryText(
                        string(Res.string.pro_vip) + expireText,
                        color = defaultUITheme.successColor
                    )
                } else if (TrialManager.isExpired()) {
                    PrimaryText(string(Res.string.trial_expired), color = defaultUITheme.errorColor)
                } else {
                    val format = string(Res.string.trial_days_left)
                    val now = Utils.currentTime()
                    val trialFiles = TrialManager.trialFiles()
                    // Days left of the 14-day trial, counted from the oldest existing trial file
                    var earliest = Utils.currentTime()
                    var found = false
                    for (path in trialFiles) {
                        val file = File(path)
                        if (file.exists()) {
                            val lastModified = file.lastModified()
                            if (lastModified < earliest) {
                                earliest = lastModified
                            }
                            found = true
                        }
                    }
                    // Elapsed whole days are floored, so a part day does not count. For example, a
                    // file age of 3.5 × 86,400,000 floors to 3, and the text shows 14 − 3 = 11.
                    PrimaryText(
                        String.formats(
                            format,
                            if (found) 14 - floor((now - earliest).toDouble() / 86400000).toInt() else 14
                        ).toString(),
                        color = defaultUITheme.successColor
                    )
                }

                Spacer(modifier = Modifier.padding(defaultUITheme.padding * 1))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The "my VIP:" title always appears in the purchase branch. The notice beside
                    // it slides in from the start only for non-pro users who have a notice.
                    TitleText(
                        string(Res.string.my_vip) + ":",
                        modifier = Modifier.padding(0.dp),
                        color = defaultUITheme.primaryColor,
                    )
                    ViewFromStartAnimatedVisibility(!proFlag && vipNotice != null) {
                        vipNotice?.let { PrimaryText(it.toString()) }
                    }
                }
            }
            Spacer(modifier = Modifier.padding(defaultUITheme.padding))

            // Only the bottom corners are rounded, because VipFeatureList draws its header with
            // rounded top corners directly above the list.
            val sharedModifier =
                Modifier.clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = defaultUITheme.radius,
                        bottomEnd = defaultUITheme.radius
                    )
                )
            // While the QR panel is open, the table is fixed at 300 dp. Otherwise it takes the
            // remaining weight of the enclosing column.
            VipFeatureList(
                modifier = sharedModifier.then(
                    if (qrVisible) Modifier.height(300.dp) else Modifier.weight(1f)
                )
            )
            Spacer(
                modifier = Modifier.padding(
                    defaultUITheme.padding
                )
            )
        }

        Spacer(modifier = Modifier.padding(defaultUITheme.padding))
    }
}

/**
 * Emits two siblings into the caller's layout: a header row with rounded top corners, and a Box
 * holding the scrollable feature list with tap-to-scroll arrows over it. The caller must therefore
 * stack them, as PayVipScreen does inside a Column. The modifier applies only to the Box.
 */
@Composable
fun VipFeatureList(modifier: Modifier) {
    // The last argument is lock. Regular features pass false, so the normal column shows vipValue
    // or a check; pro features pass true, so the normal column shows a cross. Only the card-count
    // row carries explicit column values, unlimitedText for both; a null value shows a check.
    val regularFeatures = listOf(
        VipFeature(
            50,
            MindString.number_of_cards,
            unlimitedText(), unlimitedText(), false
        ),
        VipFeature(14, MindString.feature_pencil_brush, null, null, false),
        VipFeature(14, MindString.feature_drawing_board, null, null, false),
        VipFeature(14, MindString.feature_link_line_labels, null, null, false),
        VipFeature(14, MindString.feature_summary, null, null, false),
        VipFeature(14, stringBlock(MindRes.string.feature_rich_text), null, null, false),
        VipFeature(14, stringBlock(MindRes.string.feature_icons), null, null, false),
        VipFeature(14, stringBlock(MindRes.string.feature_themes), null, null, false),
        VipFeature(14, stringBlock(MindRes.string.feature_search), null, null, false),
        VipFeature(14, MindString.feature_markdown, null, null, false),
        VipFeature(14, MindString.feature_colors_card, null, null, false),
        VipFeature(14, MindString.feature_multi_direction_layout, null, null, false),
        VipFeature(14, MindString.feature_add_card_style, null, null, false),
        VipFeature(14, MindString.feature_hyperlink, null, null, false),
    )

    val proFeatures = listOf(
        VipFeature(14, MindString.feature_handwrite_card, null, null, true),
        VipFeature(14, MindString.feature_insert_image, null, null, true),
        VipFeature(14, MindString.feature_sync_with_baidu, null, null, true),
        VipFeature(14, MindString.feature_templates, null, null, true),
        VipFeature(14, MindString.feature_outline, null, null, true),
        VipFeature(14, MindString.feature_export, null, null, true),
        VipFeature(14, MindString.feature_multi_finger_gestures, null, null, true)
    )

    // Regular features come first, then pro features, so every locked row sits at the bottom of
    // the list.
    val allFeatures = regularFeatures + proFeatures

    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Both flags are read during composition, so the arrows recompose as the scroll position
    // changes.
    val canScrollForward = listState.canScrollForward
    val canScrollBackward = listState.canScrollBackward

    // Width and height of the list in pixels, taken from onSizeChanged. They size the arrow
    // overlay through px2dp and set the distance of one arrow tap.
    var boxWidth by remember { mutableStateOf(0f) }
    var boxHeight by remember { mutableStateOf(0f) }

    // column weights
    val weight1f = 2f
    // With weights 2, 1 and 1, the feature column gets 2 / (2 + 1 + 1) = half the row width and
    // each membership column a quarter. The list rows below repeat these same numbers inline.
    val weight2f = 1f
    val weight3f = 1f

    val color1 = Color(0xFFF8F4E1)
    val color2 = Color(0xFFF1E2B2)
    val color3 = Color(0xFFFBD36B)

    val rowColor = getColor(-1)
    val headerPaddingH = defaultUITheme.padding * 2
    val dividerWidth = 0.8f.dp
    val dividerColor = Color.White
    val checkColor = defaultUITheme.successColor

    // header with three columns
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = defaultUITheme.padding)
            .clip(
                RoundedCornerShape(
                    topStart = defaultUITheme.radius,
                    topEnd = defaultUITheme.radius
                )
            )
            .clipToBounds(),
    ) {
        // Background comes before padding in each header cell, so the cell colour also fills the
        // vertical padding.
        PrimaryText(
            string(Res.string.vip_feature),
            Modifier.background(color1)
                .padding(vertical = headerPaddingH)
                .weight(weight1f),
            textAlign = TextAlign.Center
        )
        PrimaryText(
            string(Res.string.normal_vip),
            Modifier.background(color2)
                .padding(vertical = headerPaddingH)
                .weight(weight2f),
            textAlign = TextAlign.Center
        )
        PrimaryText(
            string(Res.string.pro_vip),
            Modifier.background(color3)
                .padding(vertical = headerPaddingH)
                .weight(weight3f),
            textAlign = TextAlign.Center
        )
    }

    // The caller's modifier, with its clip and its height or weight, applies to this Box, so the
    // rounded bottom corners clip both the list and the arrow overlay.
    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier
                .onSizeChanged {
                    // Each resize updates the stored pixel size, which recomposes the overlay to
                    // match the list.
                    boxWidth = it.width.toFloat()
                    boxHeight = it.height.toFloat()
                },
            state = listState
        ) {
            // Each feature becomes one row of three cells, followed by a thin white divider.
            items(allFeatures) { feature ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(rowColor),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PrimaryText(
                        feature.name,
                        Modifier.weight(2f)
                            .background(color1)
                            .padding(vertical = headerPaddingH),
                        textAlign = TextAlign.Center
                    )
                    // If lock is set, the cell shows a cross; otherwise it shows vipValue, or a
                    // check when that is null.
                    PrimaryText(
                        if (feature.lock) "✗" else feature.vipValue ?: "✓",
                        Modifier.weight(1f)
                            .background(color2)
                            .padding(vertical = headerPaddingH),
                        color = checkColor,
                        textAlign = TextAlign.Center
                    )
                    // The pro column ignores lock and shows proValue, or a check when that is
                    // null.
                    PrimaryText(
                        feature.proValue ?: "✓",
                        Modifier.weight(1f)
                            .background(color3)
                            .padding(vertical = headerPaddingH),
                        color = checkColor,
                        textAlign = TextAlign.Center
                    )
                }
                HorizontalDivider(thickness = dividerWidth, color = dividerColor)
            }
        }

        // scroll markers laid over the list
        Column(
            modifier = Modifier
                .height(boxHeight.px2dp)
                .width(boxWidth.px2dp)
        ) {
            // The up arrow appears only when the list can scroll back. Tapping it animates a
            // scroll of one full list height, boxHeight pixels, upward. The spacer below pushes
            // the down arrow to the bottom of the overlay.
            ViewFadeScaleAnimatedVisibility(canScrollBackward) {
                PrimaryText(
                    "▲",
                    Modifier.width(boxWidth.px2dp).clickable {
                        coroutineScope.launch { listState.animateScrollBy(-boxHeight) }
                    },
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The down arrow appears only when more rows lie below. Tapping it scrolls forward by
            // one list height; animateScrollBy stops at the end of the list if less remains.
            ViewFadeScaleAnimatedVisibility(canScrollForward) {
                PrimaryText(
                    "▼",
                    Modifier.width(boxWidth.px2dp).clickable {
                        coroutineScope.launch { listState.animateScrollBy(boxHeight) }
                    },
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
