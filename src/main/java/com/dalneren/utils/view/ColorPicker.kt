/*
 * Shows a colour picker built around a ColorController. The wheel, the slider, the alpha bar, the
 * hex field and the cubes each write the picked colour into the controller or its state, then
 * report the ARGB value through two fan-out lambdas: one for every change and one for a finished
 * pick. The hex text lives in a TextState that the wheel, slider, field and cubes rewrite, so the
 * field follows them. The colour box is shared through the ColorBox object: the picker reads its
 * colours and writes every add or delete back through setColors, which also calls its listener.
 * The recent-colour row is a copy of lastColors taken when the picker first composes.
 */
package com.dalneren.utils.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import controller.ColorController

/** Side of one colour cube in the picker's recent-colour row and colour box. */
val defaultCubeColorSize: Dp = 28.dp

/**
 * A colour cube: a rounded square of [color] that calls [onSelected] when tapped; the colour being
 * edited gets the theme's primary-colour border.
 */
@Composable
fun CubeColor(
    color: Color,
    isEditingColor: Boolean = false,
    size: Dp = defaultCubeColorSize,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit,
) {
    // The same shape is used for the border and the clip, so the fill's corners follow the
    // outline. With the default 28dp side, the outer 2dp padding leaves 24dp for the border and
    // the inner 2dp padding leaves a 20dp colour fill.
    val shape = RoundedCornerShape(defaultUITheme.radius)
    Box(
        modifier
            .size(size)
            .padding(2.dp)
            .border(
                if (isEditingColor) 2.dp else 1.dp,
                if (isEditingColor) defaultUITheme.primaryColor else defaultUITheme.dividerColor,
                shape
            )
            .padding(2.dp)
            .clip(shape)
            .background(color)
            .clickable(onClick = onSelected)
    )
}

/**
 * The colour picker: a hue/saturation wheel, a brightness slider ([showProgress]), an alpha bar,
 * a hex field (unless [noInput]), the recently picked colours and the user's colour box (unless
 * [compact]). The callers name their flags and callbacks in several ways; every colour callback
 * gets the picked ARGB colour on each change, [onColorChangeEnd]/[onSelectedContentColor]/
 * [onPresetChange]/[onSelect] get it when a pick is finished (tap, end of a drag, a cube), and
 * [onSelectionChange] gets the index of a colour-box cube.
 */
@Composable
fun ColorPicker(
    initialColor: Int,
    showProgress: Boolean = false,
    noInput: Boolean = false,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    expanded: Boolean = true,
    compact: Boolean = false,
    isShowAlphaBar: Boolean = false,
    showAlpha: Boolean = isShowAlphaBar,
    addAlphaSlider: Boolean = showAlpha,
    enableAlpha: Boolean = addAlphaSlider,
    showHexInput: Boolean = !noInput,
    showHex: Boolean = showHexInput,
    showPresets: Boolean = !compact,
    showPreview: Boolean = false,
    shouldClipColorPickerToCircular: Boolean = true,
    isTextColor: Boolean = false,
    isSecondaryColor: Boolean = false,
    isDarkMode: Boolean = false,
    selectFont: Boolean = false,
    onColorChange: ((Int) -> Any?)? = null,
    onColorChanged: ((Int) -> Any?)? = null,
    onSelectedForegroundColor: ((Int) -> Any?)? = null,
    onSliderChange: ((Int) -> Any?)? = null,
    onConfirm: ((Int) -> Any?)? = null,
    onColorChangeEnd: ((Int) -> Any?)? = null,
    onSelectedContentColor: ((Int) -> Any?)? = null,
    onPresetChange: ((Int) -> Any?)? = null,
    onSelect: ((Int) -> Any?)? = null,
    onSelectionChange: ((Int) -> Any?)? = null,
    onSelectedSize: ((Float) -> Unit)? = null,
    onDismiss: (() -> Any?)? = null,
) {
    // Returning before any remember call means a hidden picker keeps no state. Showing it again
    // starts over from initialColor with fresh hex text and no cube marked as edited.
    if (!visible || !expanded) return
    // These are remembered without keys, so a new initialColor passed to a picker that is already
    // shown moves neither the controller nor the hex text.
    val controller = remember { ColorController(Color(initialColor)) }
    val editorState = remember { mutableStateOf(TextState(text = hexText(initialColor))) }
    val lastBoxColor = remember { mutableStateOf<Number?>(null) }
    val lastUserColors = remember { mutableStateOf(lastColors.toList()) }
    val editingIndex = remember { mutableStateOf<Int?>(null) }
    // With the Unit key the effect is set up once per entry into composition. Its disposal, built
    // by ColorPickerDisposable, receives the last changed colour and the recent list.
    DisposableEffect(Unit) { ColorPickerDisposable(lastBoxColor, lastUserColors) }

    // Runs on every intermediate change. It first stores the colour as the last one, then calls
    // the five per-change callbacks in this order and skips the null ones. onConfirm is among
    // them, so it fires while dragging too.
    val changed: (Int) -> Unit = { argb ->
        lastBoxColor.value = argb
        listOf(onColorChange, onColorChanged, onSelectedForegroundColor, onSliderChange, onConfirm)
            .forEach { it?.invoke(argb) }
    }
    // Only fans the colour out to the four finish callbacks. It neither stores the colour nor
    // touches the hex text, so the callers run changed first (pick does both).
    val finished: (Int) -> Unit = { argb ->
        listOf(onColorChangeEnd, onSelectedContentColor, onPresetChange, onSelect).forEach { it?.invoke(argb) }
    }
    // Used for cube taps. For example, pick(0xFF336699) sets the text to "336699", calls the
    // change callbacks, then the finish callbacks.
    val pick: (Int) -> Unit = { argb ->
        editorState.value = editorState.value.copy(text = hexText(argb))
        changed(argb)
        finished(argb)
    }

    // onSelectedSize gets the column's width in pixels each time its size changes.
    Column(modifier.onSizeChanged { onSelectedSize?.invoke(it.width.toFloat()) }) {
        ColorWheel(controller, shouldClipColorPickerToCircular, editorState, changed, finished)
        if (showProgress) {
            // setBrightness returns the new colour, which is mirrored into the hex text and
            // reported as a change. Lifting the finger reports the controller's current colour as
            // finished.
            Slider(
                value = controller.sliderPosition.value,
                onValueChange = {
                    val argb = controller.setBrightness(it).toArgb()
                    editorState.value = editorState.value.copy(text = hexText(argb))
                    changed(argb)
                },
                onValueChangeFinished = { finished(controller.colorState.value.toArgb()) },
            )
        }
        if (enableAlpha) {
            // The bar gets the colour made opaque plus the current alpha separately. A new alpha
            // is copied straight into colorState and reported only as a change, with no finish
            // callback. The hex text stays as it is, because hexText drops alpha anyway.
            AlphaBar(
                color = controller.colorState.value.copy(alpha = 1f),
                initialAlpha = controller.colorState.value.alpha,
                modifier = Modifier.fillMaxWidth().padding(vertical = defaultUITheme.padding),
            ) { alpha ->
                controller.colorState.value = controller.colorState.value.copy(alpha = alpha)
                changed(controller.colorState.value.toArgb())
            }
        }
        if (showHex || showPreview) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showPreview) {
                    // The preview cube re-reports the current colour as a full pick, which also
                    // fires the finish callbacks.
                    CubeColor(controller.colorState.value) { pick(controller.colorState.value.toArgb()) }
                }
                if (showHex) {
                    // The typed text is always kept as entered. Only text that parses as six hex
                    // digits moves the controller and fires the change callbacks; it never fires
                    // the finish callbacks.
                    BasicTextField(
                        value = editorState.value.text,
                        onValueChange = { text ->
                            editorState.value = editorState.value.copy(text = text)
                            parseHex(text)?.let { argb ->
                                controller.selectColor(Color(argb))
                                // parseHex returns an opaque colour, so typing a valid value
                                // resets any alpha set on the bar.
                                changed(argb)
                            }
                        },
                        singleLine = true,
                        textStyle = TextStyle(color = defaultUITheme.textColor),
                        modifier = Modifier.padding(defaultUITheme.padding).width(96.dp).testTag("colorHex"),
                    )
                }
            }
        }
        // The recent row is left out entirely when there are no recent colours.
        if (showPresets && lastUserColors.value.isNotEmpty()) {
            val recent = lastUserColors.value
            LazyRow(Modifier.noIntrinsicSize().fillMaxWidth()) {
                items(
                    recent.size,
                    key = ColorPickerItemKey({ i, item -> "$i:$item" }, recent),
                    contentType = ColorPickerContentType(recent),
                ) { i ->
                    ColorPickerItem(recent, controller, pick, editorState)(this, i)
                }
            }
        }
        if (showPresets) {
            // The last cell is the add/delete icon: add the current colour, or delete the cube
            // being edited.
            val boxColors = ColorBox.colors.value
            // The 0 appended here is only the placeholder for the add/delete cell, so cells has
            // one more entry than the box.
            val cells = boxColors + 0
            LazyVerticalGrid(
                columns = GridCells.Adaptive(defaultCubeColorSize),
                modifier = Modifier.noIntrinsicSize().fillMaxWidth().heightIn(max = 160.dp),
            ) {
                // The keys include the index, so two cubes with the same colour still get distinct
                // keys, such as "0:-65536" and "3:-65536".
                items(
                    cells.size,
                    key = ColorBoxItemKey({ i, item -> "$i:$item" }, cells),
                    contentType = ColorBoxContentType(cells),
                ) { i ->
                    ColorBoxItem(cells, cells, editingIndex.value, { index, colorIndex ->
                        if (colorIndex == null) {
                            // A null colorIndex means the add/delete cell. A non-negative index
                            // deletes by position: a box of [red, blue] with cube 0 under edit
                            // becomes [blue], and an equal colour elsewhere stays. The edit mark
                            // is then cleared.
                            if (index >= 0) {
                                ColorBox.setColors(boxColors.filterIndexed { j, _ -> j != index })
                                editingIndex.value = null
                            } else {
                                // With no cube under edit, the cell appends the controller's
                                // current colour, alpha included, to the box.
                                ColorBox.setColors(boxColors + controller.colorState.value.toArgb())
                            }
                        } else {
                            // Tapping a box cube marks it as edited, moves the controller, and
                            // reports the index before pick fires the colour callbacks.
                            editingIndex.value = colorIndex
                            val argb = boxColors[colorIndex]
                            controller.selectColor(Color(argb))
                            onSelectionChange?.invoke(colorIndex)
                            pick(argb)
                        }
                    }, 0)(this, i)
                }
            }
        }
    }
}

/**
 * A preset list takes no part in its parent's intrinsic size (it fills the width the rest of the
 * picker takes): a lazy list can't be asked its intrinsic size, and a popup's column asks it
 * (PopupView's IntrinsicSize.Max width).
 */
private fun Modifier.noIntrinsicSize(): Modifier = this.then(object : LayoutModifier {
    // Measuring passes straight through: the child takes the given constraints and is laid out at
    // its own size. Only the intrinsic queries below are overridden.
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints) =
        measurable.measure(constraints).let { layout(it.width, it.height) { it.place(0, 0) } }
    // All four intrinsic queries answer 0, so under an IntrinsicSize.Max parent the width is
    // decided by the sibling views.
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = 0
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = 0
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = 0
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) = 0
})

/** The wheel: hue round the circle, saturation from the centre out, at the slider's brightness. */
@Composable
private fun ColorWheel(
    controller: ColorController,
    circular: Boolean,
    editorState: MutableState<TextState>,
    changed: (Int) -> Unit,
    finished: (Int) -> Unit,
) {
    // Maps a touch point to a colour through the controller, mirrors it into the hex text and
    // reports a change. It returns the colour so a tap can pass it on to finished.
    val select: (Offset) -> Int = { point ->
        val argb = controller.selectAt(point).toArgb()
        editorState.value = editorState.value.copy(text = hexText(argb))
        changed(argb)
        argb
    }
    // The seven hues run 0, 60, …, 300, and 6 × 60 % 360 gives 0 again. The sweep therefore starts
    // and ends on red, with no seam where it wraps.
    val hues = remember { List(7) { Color.hsv((it * 60f) % 360f, 1f, 1f) } }
    Canvas(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(defaultUITheme.padding)
            .then(if (circular) Modifier.clip(CircleShape) else Modifier)
            .testTag("colorWheel")
            .onSizeChanged {
                // The controller gets the new size first, then re-selects its own colour so the
                // colour can be placed against that size.
                controller.lastSize = it.toSize()
                controller.selectColor(controller.colorState.value)
            }
            .pointerInput(controller) { detectTapGestures { finished(select(it)) } }
            .pointerInput(controller) {
                // Taps and drags are detected in separate pointerInput blocks so both work. Every
                // drag move reports a change, and the drag's end reports the controller's current
                // colour as finished.
                detectDragGestures(
                    onDragEnd = { finished(controller.colorState.value.toArgb()) },
                ) { change, _ -> select(change.position) }
            }
    ) {
        // The layers are a hue sweep, then white fading from the centre outward (low saturation in
        // the middle), then black at 1 − brightness. At brightness 0.25, for example, that black
        // is drawn at 0.75 alpha. Last comes a 6dp ring at the controller's offset that marks the
        // pick.
        val brightness = controller.sliderPosition.value
        drawCircle(Brush.sweepGradient(hues))
        drawCircle(Brush.radialGradient(listOf(Color.White, Color.White.copy(alpha = 0f))))
        drawCircle(Color.Black.copy(alpha = 1f - brightness))
        drawCircle(Color.Black, radius = 6.dp.toPx(), center = controller.offset.value, style = androidx.compose.ui.graphics.drawscope.Stroke(2.dp.toPx()))
    }
    Spacer(Modifier.height(defaultUITheme.padding))
}

/**
 * Keeps only the low 24 bits as six lower-case digits, padded with zeros. For example, 0x80FF0000
 * gives "ff0000" and 0xFF00000A gives "00000a".
 */
private fun hexText(argb: Int): String = "%06x".format(argb and 0xFFFFFF)

/** An opaque colour from six hex digits (with or without '#'), or null. */
private fun parseHex(text: String): Int? {
    // Surrounding spaces and a leading '#' are dropped first, so " #FF8800" becomes "FF8800". Any
    // length other than six is rejected.
    val digits = text.trim().removePrefix("#")
    if (digits.length != 6) return null
    // Text that is not hex, such as "12345g", makes toIntOrNull return null. Valid digits get full
    // alpha OR-ed in: "FF8800" gives 0xFFFF8800.
    return digits.toIntOrNull(16)?.let { it or 0xFF000000.toInt() }
}

/**
 * The form the pen colour popup calls (app.screen.PenPropertyToolbarComposable): [color] is the
 * colour shown, [state] keeps the last picked one. The popup has no room for the colour box.
 */
@Composable
fun ColorPicker(color: Int, state: ColorPickerState, onColorChange: ((Int) -> Any?)? = null) =
    ColorPicker(initialColor = color, compact = true, onColorChange = { argb ->
        state.color = argb
        onColorChange?.invoke(argb)
    })
