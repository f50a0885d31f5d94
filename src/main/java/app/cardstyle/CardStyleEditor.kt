package app.cardstyle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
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
        Column(
            modifier = menuModifier(Modifier.fillMaxWidth()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(DefaultUITheme.padding * 1))
            // Both popup flags are remembered here, outside the clickable column, so they survive
            // recomposition of the palette section.
            val paletteExpanded = remember { mutableStateOf(false) }
            val customPickerExpanded = remember { mutableStateOf(false) }
            // Clickable column: label on top, gradient bar below — opens popup on click
            Column(
                modifier = Modifier.clickable { paletteExpanded.value = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val paletteShape = RoundedCornerShape(DefaultUITheme.radius)
                PrimaryText(
                    Res.string.palettes.string(),
                    Modifier
                        .padding(vertical = DefaultUITheme.padding * 2)
                        .padding(start = DefaultUITheme.padding)
                )
                // The card's own palette, or the first known palette when it has none
                val palette = card.palette.ifEmpty { ColorPalettes.palettes.firstOrNull() ?: emptyList() }
                // Read once per composition lifetime, so later preference changes reach this view
                // only through this state, which the popup receives.
                val customPalette = remember { mutableStateOf(MindPreferences.instance.customPalette) }
                if (palette.isNotEmpty()) {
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
                        // The popup receives the expanded flag to close itself and the custom
                        // palette state to edit it.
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
        Spacer(modifier = Modifier.height(DefaultUITheme.padding * 2))
        PrimaryText(UtilsString.color(), Modifier.padding(start = DefaultUITheme.padding))
        Spacer(modifier = Modifier.height(DefaultUITheme.padding))

        // The row index, not the option text, is the colour slot passed to colorAt and setColor,
        // so options must be listed in the card's colour order.
        for (index in options.indices) {
            val option = options[index]
            // Selecting a row loads that option's colour from the card into the picker, so the
            // picker always starts from the stored value rather than the last edited one.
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
                PrimaryText(
                    option,
                    Modifier.padding(end = DefaultUITheme.padding * 2),
                    if (selectedOption == option) DefaultUITheme.primaryColor else DefaultUITheme.textColor
                )
                // The weighted spacer pushes the radio button to the row's end whatever the option
                // label's length.
                Spacer(modifier = Modifier.weight(1f))
                // Twice the text size keeps the radio button row tall enough for its touch target,
                // plus one padding unit.
                val r = DefaultUITheme.textSize * 2
                // Unlike the row click, the radio button also copies the option-0 colour into
                // backgroundColor, so the alpha bar tint follows the card again after a picker
                // change elsewhere.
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

        // Every colour change is written to the option at selectedIndex, so selecting a row must
        // set selectedIndex before the picker is used. Index 0 also drives backgroundColor, which
        // tints the alpha bar below, and every change is saved at once.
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
            // The height modifier collapses the panel to 0.dp, and this check also keeps the label
            // and bar out of composition for other options.
            if (selectedIndex.value == 0) {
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
                // Dragging the bar writes the alpha to both the editor state and the card, then
                // saves on every change; the label above reads backgroundAlpha, so it updates with
                // the bar.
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
                    card.backgroundAlpha = alpha
                    mind.save()
                }
            }
        }
    }
}

/**
 * The card style editor of one card, as the map's card menu opens it: its colour section in a
 * scrolling panel. What it changes is recorded as one undo step (commitPage) when it closes.
 */
@Composable
fun CardStyleEditor(mind: Mind, card: Card, onDismiss: () -> Unit) {
    val page = mind.getCurrentPage() ?: return
    // the page as it was before the editor changed the card, for the undo step
    val undoData = remember(card) { mutableStateOf(ModifyCardMapData.Factory.fromPage(page)) }
    val initial = remember(card) { listOf(card.color, card.textColor, card.boardColor, card.backgroundAlpha) }
    val options = listOf(UtilsString.card_color(), UtilsString.text_color())
    val selectedOption = remember(card) { mutableStateOf(options[0]) }
    val selectedIndex = remember(card) { mutableStateOf(0) }
    val pickerColor = remember(card) { mutableStateOf(card.colorAt(0)) }
    val backgroundColor = remember(card) { mutableStateOf(card.color) }
    val lastColor = remember(card) { mutableStateOf(card.color) }
    val backgroundAlpha = remember(card) { mutableStateOf(card.backgroundAlpha) }
    DisposableEffect(card) {
        onDispose {
            val changed = initial != listOf(card.color, card.textColor, card.boardColor, card.backgroundAlpha)
            commitPage(
                mind, page, mutableStateOf(changed), mutableStateOf(card.outline), mutableStateOf(card.levelLineStyle),
                mutableStateOf(card.fontSize), mutableStateOf(card.round), mutableStateOf(false), mutableStateOf(false),
                mutableStateOf(card.levelMargin), mutableStateOf(card.nextMargin), mutableStateOf(card.alpha),
                mutableStateOf(card.hideText), undoData
            )
        }
    }
    val shape = RoundedCornerShape(DefaultUITheme.radius)
    Column(
        Modifier.testTag("CardStyleEditor").width(320.dp).heightIn(max = 560.dp).viewBackground()
            .verticalScroll(rememberScrollState())
    ) {
        ColorsStyle(
            card, remember { mutableStateOf(false) }, mind, remember { Ref.ObjectRef<Any?>() },
            remember { mutableStateOf<Any?>(null) }, options, selectedOption.value, { selectedOption.value = it },
            selectedIndex, pickerColor, backgroundColor, remember { mutableStateOf(false) }, lastColor,
            backgroundAlpha, shape
        )
    }
}
