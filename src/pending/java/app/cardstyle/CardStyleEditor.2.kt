package app.cardstyle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.internal.selection.a0_2
import androidx.compose.foundation.text.w1_2
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.y7_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.android.b_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.DirectionIcons
import app.layout.Direction
import app.lazy.services.IconSetAlt
import app.zalbenix.CommonStrings
import app.zalbenix.CurveIcons
import app.zalbenix.EditorStrings
import app.zalbenix.OptionStrings
import app.menu.NameChangeHandler
import app.menu.menuModifier
import app.mindmap.ui.Mind
import app.modifier.itemStyle
import app.resources.Card
import app.resources.CardBackground
import app.resources.CardKind
import app.resources.CurveStyle
import app.ui.MindString
import com.dalneren.utils.UtilsString
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.painter
import com.dalneren.utils.string
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.OutlineColorChange
import com.dalneren.utils.view.AlphaBar
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.SwitchButton
import com.dalneren.utils.view.px
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Card customization UI
 */
object CardStyleEditor {

    /**
     * Builds the card style panel from caller-owned states; every control reads and writes those
     * MutableStates, so the caller decides their lifetime and initial values. Most sections after
     * the spacing slider appear only when the card has no children, and the layout and size
     * controls also require that the card is not bound.
     */
    @Composable
    fun OutlookStyle(
        card: Card,
        mind: Mind,
        hideFlag: MutableState<Boolean>,
        spacingState: MutableState<Float>,
        cardRef: Ref.ObjectRef<Card>,
        kindState: MutableState<CardKind>,
        subSwitchState: MutableState<Boolean>,
        showOutlineState: MutableState<Boolean>,
        outlineColorState: MutableState<Int>,
        pickerEnabled: MutableState<Boolean>,
        directionState: MutableState<Direction>,
        dirHolderState: MutableState<Direction>,
        toggleState: MutableState<Boolean>,
        curveState: MutableState<CurveStyle>,
        widthState: MutableState<Float>,
        worker: Worker,
        heightState: MutableState<Float>,
        shape: RoundedCornerShape,
    ) {

        Column(
            modifier = Modifier.menuModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SwitchButton(
                text = MindString.card_hide_text,
                modifier = Modifier.testTag("card_style_hide_text"),
                checked = readFlag(hideFlag),
                onCheckedChange = HideTextToggle(mind, hideFlag, card)
            )

            // The text field keeps its own string so partial input such as an empty field can
            // exist while typing; it starts as the spacing rounded to a whole number, e.g. 12.6
            // shows as "13".
            val textState = remember { mutableStateOf(readSpacing(spacingState).roundToInt().toString()) }
            // Keep the text in step with the slider value
            LaunchedEffect(readSpacing(spacingState)) {
                // Overwrites whatever the user is typing whenever the spacing value changes, so
                // typed text and slider stay in step; equal values do not restart the effect.
                textState.value = readSpacing(spacingState).roundToInt().toString()
            }
            Column(modifier = Modifier.padding(horizontal = DefaultUITheme.padding).fillMaxWidth()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    PrimaryText(
                        modifier = Modifier.padding(end = DefaultUITheme.padding),
                        text = string(EditorStrings.labelRes.value) + ":",
                    )
                    Column(
                        modifier = Modifier.width(80.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        BasicTextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = readText(textState),
                            onValueChange = NameChangeHandler(mind, textState, spacingState, cardRef),
                            textStyle = LocalTextStyle.current.copy(color = DefaultUITheme.textColor),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            singleLine = true
                        )
                        Divider(color = DefaultUITheme.primaryColor, thickness = 1.dp)
                    }
                }
                // Spacing is limited to 5..80 here; a value typed into the field is not bounded by
                // this range, and the slider only clamps its own thumb position.
                Slider(
                    modifier = Modifier.fillMaxWidth(),
                    value = readSpacing(spacingState),
                    onValueChange = SliderValueChange(cardRef, mind, spacingState),
                    valueRange = 5f..80f,
                    colors = SliderDefaults.colors(
                        thumbColor = DefaultUITheme.primaryColor,
                        activeTrackColor = DefaultUITheme.primaryColor,
                        inactiveTrackColor = DefaultUITheme.secondaryTextColor,
                    )
                )
            }

            /** -------------------------- Outline Section -------------------------- */
            if (!card.hasChildren()) {
                // Two divider groups are stacked back to back, each half a padding above and a
                // full padding below, which yields a doubled gap before the outline header.
                Spacer(modifier = Modifier.height(DefaultUITheme.padding / 2))
                BaseDivider()
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                Spacer(modifier = Modifier.height(DefaultUITheme.padding / 2))
                BaseDivider()
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PrimaryText(
                        text = MindString.card_outline,
                        modifier = Modifier.padding(
                            start = DefaultUITheme.padding / 1,
                            bottom = DefaultUITheme.padding
                        )
                    )

                    /** -------------------------- Outline Shape -------------------------- */
                    Row(modifier = Modifier.padding(bottom = DefaultUITheme.padding).itemStyle()) {
                        PureIcon(
                            painter(IconSetAlt.AViewDayOutlined.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.RoundRect}"),
                            onClick = ListChangeHandler(mind, kindState, card),
                            tint = if (kindState.value == CardKind.RoundRect) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                        Spacer(modifier = Modifier.width(DefaultUITheme.iconSize))
                        PureIcon(
                            painter(IconSetAlt.ALayers.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.DashRoundRect}"),
                            onClick = ToggleAction(card, mind, kindState, 0),
                            tint = if (kindState.value == CardKind.DashRoundRect) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                        Spacer(modifier = Modifier.width(DefaultUITheme.iconSize))
                        // The line shape is offered only for cards that are not bound; a bound
                        // card sees just the two rounded-rectangle choices.
                        if (!card.isBound()) PureIcon(
                            painter(IconSetAlt.DHorizontalRuleRound.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.Line}"),
                            onClick = CardButton(mind, kindState, card),
                            tint = if (kindState.value == CardKind.Line) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                    }
                    SwitchButton(
                        stringBlock(OptionStrings.switchRes.value),
                        null,
                        onCheckedChange = BaseTool(mind, subSwitchState, card),
                        checked = subSwitchState.value
                    )
                }
            } else {
                SwitchButton(
                    stringBlock(OptionStrings.switchRes.value),
                    null,
                    onCheckedChange = androidx.compose.foundation.text.w_2(mind, subSwitchState, card),
                    checked = subSwitchState.value
                )
            }
            BaseDivider()
            Column(modifier = Modifier) {

                SwitchButton(
                    text = MindString.show_card_outline,
                    onCheckedChange = a0_2(2, card, mind, showOutlineState, outlineColorState),
                    checked = showOutlineState.value,
                    modifier = Modifier.testTag("CardStyleEditor_show_card_outline")
                )

                // The color picker exists only for leaf cards; when the outline is off its height
                // is forced to 0 dp, and clipToBounds with animateContentSize makes it slide shut
                // instead of drawing outside.
                if (!card.hasChildren()) {
                    ColorPicker(
                        outlineColorState.value,
                        false,
                        false,
                        expanded = pickerEnabled.value,
                        modifier = Modifier
                            .animateContentSize()
                            .clipToBounds()
                            .height(if (showOutlineState.value) Dp.Unspecified else 0.dp),
                        showPreview = true,
                        onConfirm = OutlineColorChange(1, card, mind),
                        onDismiss = y7_2(6),
                    )
                }
            }
        }

        // Layout, tree and size sections need a leaf card that is not bound; the background and
        // alpha section below needs only a leaf card.
        if (!card.hasChildren()) {
            if (!card.isBound()) {
                Column(
                    modifier = Modifier.menuModifier(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    /** -------------------------- Arrows -------------------------- */
                    Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                    PrimaryText(
                        text = UtilsString.layout(),
                        modifier = Modifier.padding(
                            start = DefaultUITheme.padding,
                            top = DefaultUITheme.padding
                        )
                    )

                    // Order here is the display order: ten entries chunked by five give two full
                    // rows.
                    val arrowMap = listOf(
                        Direction.Horizontal to DirectionIcons.horizontal(),
                        Direction.Left to DirectionIcons.left(),
                        Direction.Right to DirectionIcons.right(),
                        Direction.Up to DirectionIcons.up(),
                        Direction.Down to DirectionIcons.down(),
                        Direction.TreeDown to DirectionIcons.treeDown(),
                        Direction.TreeUp to DirectionIcons.treeUp(),
                        Direction.TreeDownBoth to DirectionIcons.treeDownBoth(),
                        Direction.TreeUpBoth to DirectionIcons.treeUpBoth(),
                        Direction.Fishbone to DirectionIcons.fishbone()
                    )
                    val itemSize = 40.dp

                    Column(
                        modifier = Modifier.padding(DefaultUITheme.padding, DefaultUITheme.padding),
                        verticalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rows of five equal-weight cells keep icons aligned in a grid across
                        // rows.
                        for (rowItems in arrowMap.chunked(5)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                for ((direction, res) in rowItems) {
                                    Box(modifier = Modifier.Companion.weight(1f), contentAlignment = Alignment.Companion.Center) {
                                        // Read from cardRef on each composition, so a direction's
                                        // availability reflects the card currently held by the
                                        // reference, not the card parameter.
                                        val isEnabled = cardRef.element.isDirectionEnabled(direction)
                                        PureIcon(
                                            painter(res),
                                            size = itemSize,
                                            onClick = ComposableLambdas(
                                                isEnabled,
                                                direction,
                                                cardRef,
                                                mind,
                                                dirHolderState,
                                                directionState
                                            ),
                                            tint = when {
                                                // Disabled wins over selected, so a disabled
                                                // direction never shows the highlight even if it is
                                                // the current one.
                                                !isEnabled -> DefaultUITheme.disableIconColor
                                                readHolder(directionState) == direction -> DefaultUITheme.primaryColor
                                                else -> DefaultUITheme.iconColor
                                            },
                                            modifier = Modifier.testTag("CardStyleEditor_$direction")
                                        )
                                    }
                                }
                                // Fill the remaining weight when a row has fewer than 5 items
                                repeat(5 - rowItems.size) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(DefaultUITheme.padding))


                    /** -------------------------- Tree -------------------------- */
                    var isChecked by toggleState
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = DefaultUITheme.padding, top = DefaultUITheme.padding, end = DefaultUITheme.padding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PrimaryText(string(CommonStrings.stringTree()))
                        Spacer(modifier = Modifier.weight(1f))
                        // Corner radius 13 dp is half the 26 dp height, giving fully rounded pill
                        // ends.
                        Row(
                            modifier = Modifier
                                .height(26.dp)
                                .clip(RoundedCornerShape(13.dp))
                                .background(color = DefaultUITheme.secondaryBackgroundColor)
                                .border(1.dp, color = DefaultUITheme.dividerColor, shape = RoundedCornerShape(13.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // on button
                            Box(
                                modifier = Modifier
                                    .clickable { isChecked = false }
                                    .background(
                                        color = if (!isChecked) DefaultUITheme.primaryColor else Color.Transparent,
                                    )
                                    .padding(horizontal = 12.dp)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.Center,
                            ) {
                                SecondaryText(
                                    string(CommonStrings.stringOn()),
                                    color = if (!isChecked) Color.White else DefaultUITheme.textColor,
                                    fontSize = 12.dp
                                )
                            }
                            // off button
                            Box(
                                modifier = Modifier
                                    .clickable { isChecked = true }
                                    .background(
                                        color = if (isChecked) DefaultUITheme.primaryColor else Color.Transparent,
                                    )
                                    .padding(horizontal = 12.dp)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.Center,
                            ) {
                                SecondaryText(
                                    string(CommonStrings.stringOff()),
                                    color = if (isChecked) Color.White else DefaultUITheme.textColor,
                                    fontSize = 12.dp
                                )
                            }
                        }
                    }

                    // tree style
                    val itemSize2 = 40.dp
                    // Five curve styles fit in one row, so the filler loop below adds no spacers.
                    val items = listOf(
                        CurveStyle.curve to CurveIcons.curve(),
                        CurveStyle.line to CurveIcons.line(),
                        CurveStyle.brokenLine to CurveIcons.brokenLine(),
                        CurveStyle.smoothCurve to CurveIcons.smoothCurve(),
                        CurveStyle.elbowVertical to CurveIcons.elbowVertical()
                    )
                    Column(
                        modifier = Modifier.padding(DefaultUITheme.padding, DefaultUITheme.padding),
                        verticalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                        horizontalAlignment = Alignment.Start
                    ) {
                        for (rowItems in items.chunked(5)) { // chunk by 5
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                for ((curve, res) in rowItems) {
                                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                        PureIcon(
                                            painter(res),
                                            size = itemSize2,
                                            onClick = SetCurveAction(curve, card, mind, curveState, toggleState),
                                            tint = if (readMode(curveState) == curve) DefaultUITheme.primaryColor else DefaultUITheme.iconColor,
                                            modifier = Modifier.testTag("CardStyleEditor_$curve")
                                        )
                                    }
                                }
                                // Fill the remaining weight when a row has fewer than 5 items
                                repeat(5 - rowItems.size) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(DefaultUITheme.padding * 3))


                    /** -------------------------- Sizes Section -------------------------- */
                    val titleState = remember { mutableStateOf(readWidth(widthState).roundToInt().toString()) }
                    // Keep the text in step with the slider value
                    LaunchedEffect(readWidth(widthState)) {
                        titleState.value = readWidth(widthState).roundToInt().toString()
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            PrimaryText(
                                modifier = Modifier.padding(end = DefaultUITheme.padding),
                                text = string(CommonStrings.titleRes.value) + ":"
                            )
                            Column(
                                modifier = Modifier.width(80.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                BasicTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = readName(titleState),
                                    onValueChange = ValueChangeHandler(
                                        titleState,
                                        card,
                                        worker,
                                        widthState,
                                        mind
                                    ),
                                    textStyle = LocalTextStyle.current.copy(color = DefaultUITheme.textColor),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    singleLine = true
                                )
                                Divider(color = DefaultUITheme.primaryColor, thickness = 1.dp)
                            }
                        }
                        Slider(
                            modifier = Modifier.fillMaxWidth(),
                            value = readWidth(widthState),
                            onValueChange = SliderChangeHandler(card, worker, widthState, mind),
                            valueRange = 5f..300f,
                            colors = SliderDefaults.colors(
                                thumbColor = DefaultUITheme.primaryColor,
                                activeTrackColor = DefaultUITheme.primaryColor,
                                inactiveTrackColor = DefaultUITheme.secondaryTextColor,
                            )
                        )
                    }
                    // Same text-versus-slider arrangement as width, keyed on the height value.
                    val heightText = remember {
                        mutableStateOf(readHeight(heightState).roundToInt().toString())
                    }
                    // Keep the text in step with the slider value
                    LaunchedEffect(readHeight(heightState)) {
                        heightText.value = readHeight(heightState).roundToInt().toString()
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            PrimaryText(
                                modifier = Modifier.padding(end = DefaultUITheme.padding),
                                text = string(CommonStrings.subtitleRes.value) + ":"
                            )
                            Column(
                                modifier = Modifier.width(80.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                BasicTextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = readSubtitle(heightText),
                                    onValueChange = FontSizeInputHandler(
                                        heightText,
                                        card,
                                        worker,
                                        heightState,
                                        mind
                                    ),
                                    textStyle = LocalTextStyle.current.copy(color = DefaultUITheme.textColor),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    singleLine = true
                                )
                                Divider(color = DefaultUITheme.primaryColor, thickness = 1.dp)
                            }
                        }
                        Slider(
                            modifier = Modifier.fillMaxWidth(),
                            value = readHeight(heightState),
                            onValueChange = SliderValueHandler(card, worker, heightState, mind),
                            valueRange = 20f..300f,
                            colors = SliderDefaults.colors(
                                thumbColor = DefaultUITheme.primaryColor,
                                activeTrackColor = DefaultUITheme.primaryColor,
                                inactiveTrackColor = DefaultUITheme.secondaryTextColor,
                            )
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.menuModifier(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                PrimaryText(
                    text = string(CommonStrings.backgroundRes.value),
                    modifier = Modifier.padding(
                        start = DefaultUITheme.padding,
                        top = DefaultUITheme.padding
                    )
                )
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // One 50 dp item per background value, in enum order, inside a horizontally
                    // scrolling row so any count fits.
                    for (background in CardBackground.values()) {
                        BackgroundItem(
                            background,
                            50.dp.px,
                            Modifier
                                .size(50.dp)
                                .itemStyle()
                                .padding(vertical = DefaultUITheme.padding.div(2)),
                            b_2(card, background, mind, 1)
                        )
                    }
                }

                // Seeded once from the card; later changes to card.bgInterval from elsewhere are
                // not picked up while this stays composed.
                val backgroundInterval = remember { mutableStateOf(card.bgInterval) }
                PrimaryText(
                    text = string(EditorStrings.colorRes.value),
                    modifier = Modifier.padding(start = DefaultUITheme.padding)
                )
                Slider(
                    modifier = Modifier
                        .testTag("CardStyleEditor_bgInterval")
                        .clip(shape)
                        .padding(horizontal = DefaultUITheme.padding.div(2))
                        .padding(end = DefaultUITheme.padding)
                        .padding(end = DefaultUITheme.padding)
                        .padding(bottom = DefaultUITheme.padding)
                        .height(30.dp)
                        .fillMaxWidth(),
                    value = readZoom(backgroundInterval),
                    onValueChange = w1_2(card, mind, backgroundInterval, 1),
                    valueRange = 30f..120f,
                    colors = SliderDefaults.colors(
                        thumbColor = DefaultUITheme.primaryColor,
                        activeTrackColor = DefaultUITheme.primaryColor,
                        inactiveTrackColor = DefaultUITheme.secondaryTextColor,
                    )
                )
                /** -------------------------- Alpha Slider -------------------------- */
                val alphaState = remember { mutableStateOf(card.alpha) }
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                PrimaryText(
                    text = string(EditorStrings.alphaRes.value),
                    modifier = Modifier.padding(start = DefaultUITheme.padding)
                )
                AlphaBar(
                    alpha = readAlpha(alphaState),
                    modifier = Modifier.testTag("CardStyleEditor_alpha")
                        .padding(horizontal = DefaultUITheme.padding.div(2))
                        .padding(end = DefaultUITheme.padding)
                        .padding(end = DefaultUITheme.padding)
                        .padding(vertical = DefaultUITheme.padding.times(2)),
                    onValueChange = androidx.compose.foundation.text.input.internal.selection.w_2(mind, alphaState, card)
                )
            }
        }

    }
}
