/*
 * Builds the Compose panel that edits one card's look. CardStyleEditor captures the card's values
 * when the panel opens, creates the MutableStates and hands them to ColorsStyle (card and text
 * colours, palette, background alpha) and to CardStyleEditor.OutlookStyle (hide text, spacing,
 * outline, direction, tree lines, sizes, background type, interval and alpha). ColorsStyle writes
 * edits straight into the card and calls mind.save(), while OutlookStyle passes the card, mind and
 * states into callback objects. On disposal, one effect compares lookOf before and after, and
 * DisposableInsetsEffect receives that flag together with the captured values.
 */
package app.cardstyle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import action.ModifyCardMapData
import com.dalneren.utils.view.viewBackground
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mindmap.ui.Mind
import app.mindmap.ui.MindPreferences
import app.ui.MindString
import com.dalneren.utils.UtilsString
import com.dalneren.utils.canvas.color
import com.dalneren.utils.formats
import com.dalneren.utils.string
import com.dalneren.utils.view.AlphaBar
import com.dalneren.utils.view.ColorPicker
import com.dalneren.utils.view.DefaultUITheme
import com.dalneren.utils.view.PopupState
import com.dalneren.utils.view.PopupView
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.SecondaryText
import com.dalneren.utils.view.localized
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.menu.menuModifier
import app.resources.Card
import app.resources.ColorPalettes
import app.resources.Res
import app.resources.palettes
import ui.itemPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.internal.selection.a0_2
import androidx.compose.foundation.text.w1_2
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.y7_2
import androidx.compose.runtime.LaunchedEffect
import app.editor.EditorState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.android.b_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.icons.DirectionIcons
import app.layout.Direction
import app.lazy.services.IconSetAlt
import app.zalbenix.CommonStrings
import app.zalbenix.CurveIcons
import app.zalbenix.EditorStrings
import app.zalbenix.OptionStrings
import app.menu.NameChangeHandler
import app.modifier.itemStyle
import app.resources.CardAlignment as CardBackground
import app.resources.CardKind
import app.resources.CurveStyle
import com.dalneren.utils.concurrent.Worker
import com.dalneren.utils.painter
import com.dalneren.utils.stringBlock
import com.dalneren.utils.system.OutlineColorChange
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.SwitchButton
import com.dalneren.utils.view.px

/*
 * The colour-style section of the card style editor: the palette picker,
 * the colour option rows, the colour picker and the alpha bar.
 */
@Composable
fun ColorsStyle(
    card: Card,
    pickerState: MutableState<Boolean>,
    mind: Mind,
    anchorRef: Ref.ObjectRef<Any?>,
    tintState: MutableState<Any?>,
    options: List<String>,
    selectedOption: String,
    onSelect: (String) -> Unit,
    selectedIndex: MutableState<Int>,
    pickerColor: MutableState<Int>,
    backgroundColor: MutableState<Int>,
    alphaEnabled: MutableState<Boolean>,
    lastColor: MutableState<Int>,
    backgroundAlpha: MutableState<Float>,
    shape: RoundedCornerShape,
) {
    // Palette picker, only for cards that are not bound
    if (!card.bound) {
        // Only unbound cards reach this column. It is wrapped by menuModifier, as the colour
        // section below is, so the palette sits in a panel of its own.
        Column(
            modifier = menuModifier(Modifier.fillMaxWidth()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DefaultUITheme.padding * 1))
            // Both flags are remembered inside the unbound branch, so they start as false again
            // whenever that branch leaves and re-enters composition. paletteExpanded opens the
            // popup; customPickerExpanded is only handed on to the popup content.
            val paletteExpanded = remember { mutableStateOf(false) }
            val customPickerExpanded = remember { mutableStateOf(false) }
            // Clickable column: label on top, gradient bar below — opens popup on click
            Column(
                modifier = Modifier.clickable { paletteExpanded.value = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One shape serves both the bar's clip and the popup content, so the two keep the
                // same corner radius.
                val paletteShape = RoundedCornerShape(DefaultUITheme.radius)
                PrimaryText(
                    Res.string.palettes.string(),
                    Modifier
                        .padding(vertical = DefaultUITheme.padding * 2)
                        .padding(start = DefaultUITheme.padding)
                )
                // The card's own palette, or the first known palette when it has none
                val palette = card.palette.ifEmpty { ColorPalettes.palettes.firstOrNull() ?: emptyList() }
                // Read from MindPreferences once, on first composition. A later change to the
                // preference reaches this state only if something writes through this same state
                // object, which is passed to the popup content.
                val customPalette = remember { mutableStateOf(MindPreferences.instance.customPalette) }
                // If the card has no palette and ColorPalettes has none either, neither the bar
                // nor the popup is composed, so the clicks that set paletteExpanded open nothing.
                if (palette.isNotEmpty()) {
                    // The two 0.dp arguments are passed as given. The bar's own clickable repeats
                    // the outer column's, so a tap on either one opens the popup.
                    ColorListView(
                        palette,
                        0.dp,
                        0.dp,
                        Modifier
                            .padding(start = DefaultUITheme.padding)
                            .clip(paletteShape)
                            .clickable { paletteExpanded.value = true }
                    )

                    // Palette selection popup
                    PopupView(
                        PopupState(paletteExpanded.value),
                        { paletteExpanded.value = false },
                    ) {
                        // Receives the palette shape, the card, the map and every popup flag.
                        // PopupState is rebuilt from paletteExpanded.value on each recomposition,
                        // so the popup follows that flag; the dismiss lambda only resets it to
                        // false.
                        PalettePopupContent(
                            card,
                            paletteShape,
                            pickerState,
                            mind,
                            anchorRef,
                            tintState,
                            paletteExpanded,
                            customPalette,
                            customPickerExpanded
                        )
                    }
                }
                // Bottom gap of the palette block, twice the theme padding.
                Spacer(modifier = Modifier.height(DefaultUITheme.padding * 2))
            }
        }
    }

    // Color options and color picker
    Column(
        modifier = menuModifier(Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The colour block opens with twice the theme padding, then a title, then one padding
        // before the option rows.
        Spacer(modifier = Modifier.height(DefaultUITheme.padding * 2))
        PrimaryText(UtilsString.color(), Modifier.padding(start = DefaultUITheme.padding))
        Spacer(modifier = Modifier.height(DefaultUITheme.padding))

        // The list index is what links an option to a card colour slot: colorAt(index) loads it
        // and setColor(selectedIndex) writes it. With the editor's two options, tapping the second
        // sets selectedIndex to 1 and loads card.colorAt(1) into the picker. selectedIndex is kept
        // apart from the string selection, so both are set together on every click.
        for (index in options.indices) {
            val option = options[index]
            // The whole row is selectable. Clipping before selectable keeps the press ripple
            // inside the rounded corners. Its click selects the option and reloads the picker
            // colour but leaves backgroundColor as it is.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(DefaultUITheme.radius))
                    .clipToBounds()
                    .fillMaxWidth()
                    .selectable(
                        selected = option == selectedOption,
                        onClick = {
                            onSelect(option)
                            selectedIndex.value = index
                            pickerColor.value = card.colorAt(index)
                        })
                    .itemPadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label turns primary-coloured while its option is the selected one. Selection
                // is compared by string equality, so two options with equal text would both
                // highlight.
                PrimaryText(
                    option,
                    Modifier.padding(end = DefaultUITheme.padding * 2),
                    if (selectedOption == option) DefaultUITheme.primaryColor else DefaultUITheme.textColor
                )
                // A weight-1 spacer takes all free width and pushes the radio button to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                // The radio button's height is one padding plus twice the text size. With an 8.dp
                // padding and a 12.dp text size, that is 8 + 24 = 32.dp.
                val r = DefaultUITheme.textSize * 2
                // Does what the row click does. For option 0 it also copies the loaded colour into
                // backgroundColor, which tints the alpha bar below.
                RadioButton(
                    selected = option == selectedOption,
                    onClick = {
                        onSelect(option)
                        selectedIndex.value = index
                        pickerColor.value = card.colorAt(index)
                        if (index == 0) backgroundColor.value = pickerColor.value
                    },
                    modifier = Modifier.height(DefaultUITheme.padding * 1 + r),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = DefaultUITheme.primaryColor,
                        unselectedColor = DefaultUITheme.textColor
                    ),
                )
            }
        }

        // The picker starts from pickerColor, which the option clicks reload. Each change goes
        // into the slot of selectedIndex as read at that moment, so it follows whichever option is
        // selected then; slot 0 also updates backgroundColor for the alpha bar. lastColor keeps
        // the newest value, and mind.save() runs on every change, not once at the end.
        ColorPicker(
            pickerColor.value,
            false,
            false,
            enableAlpha = alphaEnabled.value,
            modifier = Modifier.clipToBounds(),
            compact = true,
            onColorChange = { color ->
                card.setColor(selectedIndex.value, color)
                if (selectedIndex.value == 0) backgroundColor.value = color
                lastColor.value = color
                mind.save()
            },
            onPresetChange = { },
        )

        // Alpha panel, shown only for the first option; height is animated: Unspecified ↔ 0.dp
        Column(
            modifier = Modifier
                .animateContentSize()
                .height(if (selectedIndex.value == 0) Dp.Unspecified else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label and bar exist only while option 0 is selected. Switching away removes
            // them, and the column's height animates down to zero.
            if (selectedIndex.value == 0) {
                // Twice the theme padding, shared by the label and the bar. The label shows the
                // alpha as a rounded percentage: 0.456 gives 45.6, which rounds to 46 and prints
                // as "46%".
                val padding = DefaultUITheme.padding * 2
                // Alpha percentage label
                SecondaryText(
                    "${MindString.alpha}: ${
                        String.formats("%d%%", (backgroundAlpha.value * 100).roundToInt())
                    }".localized(),
                    Modifier
                        .clip(shape)
                        .padding(horizontal = padding)
                        .padding(vertical = padding),
                    color = DefaultUITheme.textColor
                )
                // The bar previews backgroundColor at the current alpha. Its horizontal padding
                // stacks: padding/2 plus padding gives three theme paddings per side, which is
                // 24.dp with an 8.dp theme padding.
                AlphaBar(
                    backgroundColor.value.color,
                    backgroundAlpha.value,
                    modifier = Modifier
                        .testTag("CardStyleEditor_bgAlpha")
                        .padding(horizontal = padding / 2)
                        .padding(horizontal = padding)
                        .padding(vertical = padding),
                ) { alpha ->
                    backgroundAlpha.value = alpha
                    // The state is written first, for the label, then the card, and a save follows
                    // on each drag step. The state was seeded from card.backgroundAlpha, so a
                    // reopened editor starts where this left off.
                    card.backgroundAlpha = alpha
                    mind.save()
                }
            }
        }
    }
}

/**
 * Card customization UI
 */
object CardStyleEditor {

    /**
     * Composes the remaining controls of the editor. Every card gets a hide-text switch, a spacing
     * field with slider, the switch bound to subSwitchState and the show-outline switch. Cards
     * without children also get the outline kind icons, the outline colour picker and the
     * background type, interval and alpha controls. Of those, unbound cards also get the direction
     * grid, the tree toggle, the curve styles and two size fields. Values are read from the passed
     * states, and each change is handed to a callback object built from the card, the mind and
     * those states.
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

        // First panel. It holds the controls every card gets, plus the outline kind icons and
        // colour picker for leaves.
        Column(
            modifier = Modifier.menuModifier(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The switch shows hideFlag. Its change handler is built from the map, that flag and
            // the card.
            SwitchButton(
                text = MindString.card_hide_text,
                modifier = Modifier.testTag("card_style_hide_text"),
                checked = readFlag(hideFlag),
                onCheckedChange = HideTextToggle(mind, hideFlag, card)
            )

            // The field's text starts as the rounded spacing, so 12.6 becomes "13". It is
            // remembered without a key, so only the effect below refreshes it.
            val textState = remember { mutableStateOf(readSpacing(spacingState).roundToInt().toString()) }
            // Keep the text in step with the slider value
            LaunchedEffect(readSpacing(spacingState)) {
                // The effect is keyed on the float, so it restarts only when spacingState changes.
                // Text that leaves spacingState unchanged stays as typed, and each new spacing,
                // from the slider or the field, replaces the text with its rounded form.
                textState.value = readSpacing(spacingState).roundToInt().toString()
            }
            // Label and field sit in one row with the slider under them, all inset by one theme
            // padding.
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
                    // The field column is fixed at 80.dp wide, and the label takes the rest of the
                    // row.
                    Column(
                        modifier = Modifier.width(80.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Opens a number keyboard with a Done action. Typed text goes to a handler
                        // built from the map, textState, spacingState and cardRef; the field
                        // always shows whatever textState holds.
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
                        // A 1.dp primary-coloured line serves as the field's underline.
                        Divider(color = DefaultUITheme.primaryColor, thickness = 1.dp)
                    }
                }
                // The slider shows spacingState over a range of 5 to 80. Drags pass through a
                // handler built from cardRef, the map and spacingState.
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
                // Leaves only. Two divider groups are drawn back to back, each made of a
                // half-padding gap, a divider and a full-padding gap.
                Spacer(modifier = Modifier.height(DefaultUITheme.padding / 2))
                BaseDivider()
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                Spacer(modifier = Modifier.height(DefaultUITheme.padding / 2))
                BaseDivider()
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                // Holds the outline title, the kind icons and the switch bound to subSwitchState,
                // with no horizontal inset of their own.
                Column(
                    modifier = Modifier.padding(horizontal = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // padding / 1 equals the full theme padding.
                    PrimaryText(
                        text = MindString.card_outline,
                        modifier = Modifier.padding(
                            start = DefaultUITheme.padding / 1,
                            bottom = DefaultUITheme.padding
                        )
                    )

                    /** -------------------------- Outline Shape -------------------------- */
                    Row(modifier = Modifier.padding(bottom = DefaultUITheme.padding).itemStyle()) {
                        // Three kind icons. Each is tinted primary only when kindState equals its
                        // own kind, so at most one is highlighted. Each icon gets a different
                        // callback type, all built from the map, kindState and the card.
                        PureIcon(
                            painter(IconSetAlt.AViewDayOutlined.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.RoundRect}"),
                            onClick = ListChangeHandler(mind, kindState, card),
                            tint = if (kindState.value == CardKind.RoundRect) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                        // Icons are separated by one icon's width.
                        Spacer(modifier = Modifier.width(DefaultUITheme.iconSize))
                        PureIcon(
                            painter(IconSetAlt.ALayers.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.DashRoundRect}"),
                            onClick = ToggleAction(card, mind, kindState, 0),
                            tint = if (kindState.value == CardKind.DashRoundRect) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                        Spacer(modifier = Modifier.width(DefaultUITheme.iconSize))
                        // The line kind is offered only for unbound cards. For a bound card whose
                        // kind is already Line, none of the shown icons is highlighted.
                        if (!card.bound) PureIcon(
                            painter(IconSetAlt.DHorizontalRuleRound.value),
                            modifier = Modifier.testTag("CardStyleEditor_${CardKind.Line}"),
                            onClick = CardButton(mind, kindState, card),
                            tint = if (kindState.value == CardKind.Line) DefaultUITheme.primaryColor else DefaultUITheme.iconColor
                        )
                    }
                    // For leaves, this switch follows subSwitchState, with its label from
                    // OptionStrings.switchRes and a handler built from the map, that state and the
                    // card.
                    SwitchButton(
                        stringBlock(OptionStrings.switchRes.value),
                        null,
                        onCheckedChange = BaseTool(mind, subSwitchState, card),
                        checked = subSwitchState.value
                    )
                }
            } else {
                // Cards with children get the same label and checked value here. Their change
                // handler is a different callback type built from the same three values.
                SwitchButton(
                    stringBlock(OptionStrings.switchRes.value),
                    null,
                    onCheckedChange = androidx.compose.foundation.text.w_2(mind, subSwitchState, card),
                    checked = subSwitchState.value
                )
            }
            // Divider before the show-outline switch, which every card gets.
            BaseDivider()
            Column(modifier = Modifier) {

                // The switch reads showOutlineState. Its handler also receives outlineColorState
                // and the card, with 2 as its first argument.
                SwitchButton(
                    text = MindString.show_card_outline,
                    onCheckedChange = a0_2(2, card, mind, showOutlineState, outlineColorState),
                    checked = showOutlineState.value,
                    modifier = Modifier.testTag("CardStyleEditor_show_card_outline")
                )

                // The outline colour picker is composed only for leaves. Its height is Unspecified
                // while the outline shows and 0.dp otherwise; animateContentSize animates the
                // change, and clipToBounds hides whatever lies beyond the shrinking height.
                // pickerEnabled is passed as expanded, and confirming goes to OutlineColorChange
                // with the card and map.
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

        // The rest of the panel is for leaves only. Within it, the direction, tree, curve and size
        // block also needs an unbound card, while the background block below applies to bound
        // leaves too.
        if (!card.hasChildren()) {
            if (!card.bound) {
                Column(
                    modifier = Modifier.menuModifier(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    /** -------------------------- Arrows -------------------------- */
                    Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                    // Section title from UtilsString.layout(), inset like the other titles.
                    PrimaryText(
                        text = UtilsString.layout(),
                        modifier = Modifier.padding(
                            start = DefaultUITheme.padding,
                            top = DefaultUITheme.padding
                        )
                    )

                    // Ten directions in display order. chunked(5) splits them into two full rows,
                    // so the filler loop below adds no spacers here. A count that is not a
                    // multiple of five would leave a short last row padded with spacers.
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
                    // Icon size shared by every direction icon.
                    val itemSize = 40.dp

                    Column(
                        modifier = Modifier.padding(DefaultUITheme.padding, DefaultUITheme.padding),
                        verticalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each chunk becomes one row. The column and the rows both space their
                        // items by half a padding.
                        for (rowItems in arrowMap.chunked(5)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(DefaultUITheme.padding.div(2)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                for ((direction, res) in rowItems) {
                                    // Each icon's box takes an equal weight, so all five columns
                                    // are the same width.
                                    Box(modifier = Modifier.Companion.weight(1f), contentAlignment = Alignment.Companion.Center) {
                                        // The enabled state is asked of cardRef.element, the card
                                        // held by the ref, on each composition. It goes into both
                                        // the click handler and the tint.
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
                                                // Disabled is checked first, so a disabled direction
                                                // stays in the disabled colour even when it is the
                                                // current one.
                                                !isEnabled -> DefaultUITheme.disableIconColor
                                                // Otherwise, the current direction from
                                                // directionState is shown in the primary colour.
                                                readDirection(directionState) == direction -> DefaultUITheme.primaryColor
                                                else -> DefaultUITheme.iconColor
                                            },
                                            modifier = Modifier.testTag("CardStyleEditor_$direction")
                                        )
                                    }
                                }
                                // Fill the remaining weight when a row has fewer than 5 items
                                repeat(5 - rowItems.size) {
                                    // A row with n items gets 5 - n spacers of weight 1, which
                                    // keeps each box at a fifth of the width; a row of 3 gets 2.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }

                    // Gap before the tree toggle.
                    Spacer(modifier = Modifier.height(DefaultUITheme.padding))


                    /** -------------------------- Tree -------------------------- */
                    var isChecked by toggleState
                    // A label on the left and a two-segment switch on the right. isChecked
                    // delegates to toggleState, which the curve handlers below also receive. The
                    // segment labelled with stringOn sets it to false and is filled while it is
                    // false; the stringOff segment sets it to true and is filled while it is true.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = DefaultUITheme.padding, top = DefaultUITheme.padding, end = DefaultUITheme.padding),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Label, then a spacer that pushes the switch to the row's end.
                        PrimaryText(string(CommonStrings.stringTree()))
                        Spacer(modifier = Modifier.weight(1f))
                        // The 13.dp corner radius is half the 26.dp height, so both ends are fully
                        // round. The border uses the same shape and is drawn over the background.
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
                                // The filled segment's text is white on the primary fill; the
                                // other segment uses the normal text colour.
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
                                // Mirror of the first segment, filled when isChecked is true.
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
                    // Five curve styles. chunked(5) makes one full row, so no filler spacers are
                    // added.
                    val items = listOf(
                        CurveStyle.curve to CurveIcons.curve(),
                        CurveStyle.line to CurveIcons.line(),
                        CurveStyle.brokenLine to CurveIcons.brokenLine(),
                        CurveStyle.smoothCurve to CurveIcons.smoothCurve(),
                        CurveStyle.elbowVertical to CurveIcons.elbowVertical()
                    )
                    // Same grid layout as the direction icons, without an enabled check.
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
                                        // Each icon gets a handler built from its curve, the card,
                                        // the map, curveState and toggleState. It is tinted
                                        // primary while curveState holds that curve.
                                        PureIcon(
                                            painter(res),
                                            size = itemSize2,
                                            onClick = SetCurveAction(curve, card, mind, curveState, toggleState),
                                            tint = if (readCurveStyle(curveState) == curve) DefaultUITheme.primaryColor else DefaultUITheme.iconColor,
                                            modifier = Modifier.testTag("CardStyleEditor_$curve")
                                        )
                                    }
                                }
                                // Fill the remaining weight when a row has fewer than 5 items
                                repeat(5 - rowItems.size) {
                                    // Filler for short rows, as in the direction grid.
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }

                    // Three paddings between the curve grid and the size fields.
                    Spacer(modifier = Modifier.height(DefaultUITheme.padding * 3))


                    /** -------------------------- Sizes Section -------------------------- */
                    val titleState = remember { mutableStateOf(readWidth(widthState).roundToInt().toString()) }
                    // Keep the text in step with the slider value
                    LaunchedEffect(readWidth(widthState)) {
                        // Resets the width text to the rounded width whenever widthState changes,
                        // so 150.4 becomes "150".
                        titleState.value = readWidth(widthState).roundToInt().toString()
                    }
                    // Width field and slider, in the same layout as the spacing control.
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
                            // The width row's label comes from CommonStrings.titleRes.
                            PrimaryText(
                                modifier = Modifier.padding(end = DefaultUITheme.padding),
                                text = string(CommonStrings.titleRes.value) + ":"
                            )
                            Column(
                                modifier = Modifier.width(80.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Typed width goes to a handler that also receives the card, the
                                // worker, widthState and the map. The worker is created by the
                                // editor and calls mind.save() when it runs.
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
                        // Width slider from 5 to 300, with its own handler built from the same
                        // card, worker, state and map.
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
                    // Height text, remembered without a key like the other field texts, so only
                    // the effect below keeps it in step.
                    val heightText = remember {
                        mutableStateOf(readHeight(heightState).roundToInt().toString())
                    }
                    // Keep the text in step with the slider value
                    LaunchedEffect(readHeight(heightState)) {
                        // Rewrites the height text with the rounded height each time heightState
                        // changes.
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
                            // The height row's label comes from CommonStrings.subtitleRes.
                            PrimaryText(
                                modifier = Modifier.padding(end = DefaultUITheme.padding),
                                text = string(CommonStrings.subtitleRes.value) + ":"
                            )
                            Column(
                                modifier = Modifier.width(80.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Typed height goes to a handler built from heightText, the card,
                                // the worker, heightState and the map.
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
                        // Height slider from 20 to 300, a higher minimum than the width's 5.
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
            // Background panel for every leaf, bound or not: type tiles, an interval slider and an
            // alpha bar.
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
                // The tile row scrolls sideways, so tiles beyond the panel's width scroll into
                // view instead of shrinking.
                Row(
                    modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // One 50.dp tile per value of CardBackground, in the enum's order. The size is
                    // also passed in pixels through px. Each tile's click handler is built from
                    // the card, that value and the map.
                    for (background in CardBackground.values()) {
                        CardBackgroundTypeItem(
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

                // Seeded from card.bgInterval without a key, so it keeps its value across
                // recompositions and changes only through the slider's handler.
                val backgroundInterval = remember { mutableStateOf(card.bgInterval) }
                PrimaryText(
                    text = string(EditorStrings.colorRes.value),
                    modifier = Modifier.padding(start = DefaultUITheme.padding)
                )
                // Slider from 30 to 120. End padding is applied twice on top of the half-padding
                // horizontal inset, giving two and a half paddings on the right against half a
                // padding on the left.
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
                // alphaState is seeded from card.alpha on first composition only.
                Spacer(modifier = Modifier.height(DefaultUITheme.padding))
                PrimaryText(
                    text = string(EditorStrings.alphaRes.value),
                    modifier = Modifier.padding(start = DefaultUITheme.padding)
                )
                // Same uneven horizontal insets as the interval slider, with twice the padding
                // above and below. The bar gets no colour, only the alpha, and its handler
                // receives the map, alphaState and the card.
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

    /** Reads of the editor's size states in the CardStyleEditor.readX form the size handlers call. */
    fun readWidth(state: MutableState<Float>): Float = state.value

    /**
     * Both reads return the state's value as is; nothing here clamps it to a slider's range.
     */
    fun readHeight(state: MutableState<Float>): Float = state.value
}

/** What of a card the style editor changes besides what commitPage compares. */
private fun lookOf(card: Card): List<Any?> = listOf(
    card.color, card.textColor, card.boardColor, card.bgAlpha, card.subColors, card.subCustomColor,
    card.showOutline, card.outlineColor, card.bgType, card.bgInterval, card.getRoot().direction
)

/**
 * The card style editor of one card, as the map's card menu opens it: its colour section over its
 * outlook section (CardStyleEditor.OutlookStyle) in a scrolling panel. What it changes is recorded
 * as one undo step (commitPage) when it closes.
 */
@Composable
fun CardStyleEditor(mind: Mind, card: Card, onDismiss: () -> Unit) {
    // Without a current page, nothing is composed: no panel, no effects and no undo step.
    val page = mind.getCurrentPage() ?: return
    // the page and the card as they were before the editor changed them, for the undo step
    val undoData = remember(card) { mutableStateOf(ModifyCardMapData.Factory.fromPage(page)) }
    // Snapshot of lookOf taken once per card. The disposal effect below compares it with a fresh
    // lookOf to set lookChanged.
    val look = remember(card) { lookOf(card) }
    // These before-values are captured once per card and passed to the two effects below.
    val kindBefore = remember(card) { mutableStateOf(card.outline) }
    val curveBefore = remember(card) { mutableStateOf(card.levelLineStyle) }
    val fontSizeBefore = remember(card) { mutableStateOf(card.fontSize) }
    val roundBefore = remember(card) { mutableStateOf(card.round) }
    val levelMarginBefore = remember(card) { mutableStateOf(card.levelMargin) }
    val nextMarginBefore = remember(card) { mutableStateOf(card.nextMargin) }
    val alphaBefore = remember(card) { mutableStateOf(card.alpha) }
    val hideTextBefore = remember(card) { mutableStateOf(card.hideText) }
    // The root's direction, not the card's own. OutlookStyle shows this same state as the selected
    // direction and seeds its holder state from it.
    val direction = remember(card) { mutableStateOf(card.getRoot().direction) }
    // Shared by ColorsStyle, which updates it from slot 0 and tints the alpha bar with it, and by
    // CardSetupEffect.
    val backgroundColor = remember(card) { mutableStateOf(card.color) }
    // while the keyboard shows, the panel scrolls to its end (the size fields)
    val scrollState = rememberScrollState()
    // Scope for the listener's scrolling, tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // Remembered without a key, so the same listener survives a card change. It reaches the scroll
    // state through a Ref.
    val imeListener = remember { ImeInsetsListener(mutableStateOf(0f), Ref.ObjectRef<ScrollState>().apply { element = scrollState }, scope) }
    // Receives the listener, the card, its colour, a text colour state and the captured kind,
    // direction, hide-text, round, curve and alpha values, plus a flag and an editor state that
    // start false and null.
    CardSetupEffect(
        imeListener, card, backgroundColor, remember { mutableStateOf(card.textColor) }, kindBefore, direction,
        hideTextBefore, roundBefore, curveBefore, alphaBefore, remember { mutableStateOf(false) },
        remember { mutableStateOf<EditorState?>(null) }
    )
    // Set only on disposal, by the effect below.
    val lookChanged = remember { mutableStateOf(false) }
    // Receives every captured value, the page, lookChanged and the undo data.
    DisposableInsetsEffect(
        imeListener, remember { mutableStateOf(false) }, mind, page, lookChanged, kindBefore, curveBefore, fontSizeBefore,
        roundBefore, mutableStateOf(false), mutableStateOf(false), levelMarginBefore, nextMarginBefore, alphaBefore,
        hideTextBefore, undoData
    )
    // left before DisposableInsetsEffect (effects leave in reverse order), so its commit sees whether
    // more changed than commitPage compares
    DisposableEffect(Unit) { onDispose { lookChanged.value = look != lookOf(card) } }
    // Their order sets the slot index each option passes to colorAt and setColor: the card-colour
    // label is slot 0 and the text-colour label is slot 1.
    val options = listOf(UtilsString.card_color(), UtilsString.text_color())
    // The selected label and the selected index both start on option 0, and ColorsStyle updates
    // them together.
    val selectedOption = remember(card) { mutableStateOf(options[0]) }
    val selectedIndex = remember(card) { mutableStateOf(0) }
    // The picker opens on slot 0's colour, matching the initial selection.
    val pickerColor = remember(card) { mutableStateOf(card.colorAt(0)) }
    val lastColor = remember(card) { mutableStateOf(card.color) }
    // Starts from card.backgroundAlpha. ColorsStyle writes both this state and the card.
    val backgroundAlpha = remember(card) { mutableStateOf(card.backgroundAlpha) }
    // A Ref holding the card. OutlookStyle's direction checks and handlers read it through
    // element.
    val cardRef = remember(card) { Ref.ObjectRef<Card>().apply { element = card } }
    // edits of the size fields are saved once typing pauses
    val worker = remember(mind) { Worker(500L) { mind.save() } }
    // One rounded shape shared by the colour section's alpha label and the outlook section's
    // interval slider.
    val shape = RoundedCornerShape(DefaultUITheme.radius)
    // Fixed at 320.dp wide and at most 560.dp tall. Beyond that height the content scrolls through
    // scrollState, the same state the keyboard listener holds.
    Column(
        Modifier.testTag("CardStyleEditor").width(320.dp).heightIn(max = 560.dp).viewBackground()
            .verticalScroll(scrollState)
    ) {
        // Colour section first. The palette popup's flags and refs are fresh remembered values
        // here, and alpha is off in the picker.
        ColorsStyle(
            card, remember { mutableStateOf(false) }, mind, remember { Ref.ObjectRef<Any?>() },
            remember { mutableStateOf<Any?>(null) }, options, selectedOption.value, { selectedOption.value = it },
            selectedIndex, pickerColor, backgroundColor, remember { mutableStateOf(false) }, lastColor,
            backgroundAlpha, shape
        )
        // Outlook section. Its states are seeded from the card: spacing from fontSize, the sub
        // switch from subCustomColor, width from levelMargin and height from nextMargin; the tree
        // toggle starts false and the picker starts expanded. outlineColor or -0x1000000 sets the
        // top eight bits, so 0x00336699 shows as 0xFF336699, a fully opaque colour.
        CardStyleEditor.OutlookStyle(
            card, mind, remember(card) { mutableStateOf(card.hideText) }, remember(card) { mutableStateOf(card.fontSize) },
            cardRef, remember(card) { mutableStateOf(card.outline) }, remember(card) { mutableStateOf(card.subCustomColor) },
            remember(card) { mutableStateOf(card.showOutline) }, remember(card) { mutableStateOf(card.outlineColor or -0x1000000) },
            remember { mutableStateOf(true) }, direction, remember(card) { mutableStateOf(direction.value) },
            remember(card) { mutableStateOf(false) }, remember(card) { mutableStateOf(card.levelLineStyle) },
            remember(card) { mutableStateOf(card.levelMargin) }, worker, remember(card) { mutableStateOf(card.nextMargin) }, shape
        )
    }
}
