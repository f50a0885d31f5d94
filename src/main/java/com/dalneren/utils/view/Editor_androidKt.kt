/*
 * Hosts an AndroidEditText inside a RelativeLayout through Compose's AndroidView and keeps it
 * bound to a TextState. TextEditor holds the editor, layout, size and context in remembered state
 * and hands getters and setters to the TextState extensions. createEditorLayout builds the view
 * once, updateState applies the state's font, colour, alignment and line settings, and setViewSize
 * recomputes the editor's layout params whenever the Compose size changes. A TextWatcher styles
 * newly typed text from the rich state's current span style, writes the text back as HTML into the
 * current TextState and reports changes, while primary mouse input is forwarded to the EditText by
 * replaying the last platform MotionEvent. The file-level hasEditor flag lets a released editor
 * delay hiding the keyboard, so an editor created right after it can keep the keyboard open.
 */
package com.dalneren.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.canvas.androidDefaultTypeFace
import com.dalneren.utils.text.toHtmlWithCss

import kotlin.math.max
import kotlin.math.roundToInt

// Set while an editor view is attached; checked before hiding the soft keyboard.
private var hasEditor = false

/**
 * Platform event replayed onto the editor by the pointer loop after its location is shifted;
 * nothing here assigns it, so while it is null mouse presses are not forwarded.
 */
var currentMotionEvent: MotionEvent? = null

/**
 * Compose wrapper that creates the editor view once and restyles it when a different TextState
 * arrives. It reports selection ranges through onSelectionChanged and edits or cursor moves
 * through onStateChanged.
 */
@Composable
fun TextEditor(
    state: TextState,
    modifier: Modifier,
    onSelectionChanged: ((start: Int, end: Int) -> Unit)?,
    onStateChanged: ((TextState) -> Unit)?,
) {

    // Holders shared with the extension functions through provider and setter lambdas, so the
    // factory, update block and pointer loop read the latest editor, layout, bound state and size
    // rather than values captured once.
    var editor by remember { mutableStateOf<AndroidEditText?>(null) }
    var viewGroup by remember { mutableStateOf<ViewGroup?>(null) }
    var boundTextState by remember { mutableStateOf<TextState?>(null) }
    var isEditing by remember { mutableStateOf(false) }
    // Last size reported by onSizeChanged, in pixels; it is IntSize.Zero until the first report,
    // and setViewSize reads it through sizeProvider.
    var size by remember { mutableStateOf(IntSize.Zero) }
    var contextValue by remember { mutableStateOf<Context?>(null) }
    // Target of the HTML write-back and cursor updates in the TextWatcher; the factory runs only
    // once, so this holder is what lets those listeners reach a newer state passed in later.
    var currentTextState by remember { mutableStateOf(state) }
    // Fixed at 1, so the text size product in updateState and the width and height products in
    // onEditorSizeChanged leave their values unchanged.
    val scale = 1f
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Keep currentTextState in sync when a new TextState is passed in.
    LaunchedEffect(state) {
        currentTextState = state
    }

    // Reassigned on every recomposition so the lambda uses this composition's editor and keyboard
    // controller. The keyboard is asked to open through the Compose controller and also through
    // InputMethodManager; the latter runs only after the factory has stored a context and an
    // editor.
    state.requestFocus = {
        editor?.requestFocus()
        softwareKeyboardController?.show()

        // open soft keyboard
        contextValue?.also {
            editor?.also { editText ->
                val imm =
                    it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
    state.clearFocus = {
        Utils.runInUIThreadWitchCheck {
            editor?.clearFocus()
        }
    }
    var handleDrawable by remember { mutableStateOf<Drawable?>(null) }

    AndroidView(
        modifier = Modifier
            .onSizeChanged {
                state.onEditorSizeChanged(
                    sizeProvider = { size },
                    sizeSetter = { size = it },
                    editorProvider = { editor },
                    viewGroupProvider = { viewGroup },
                    size = it
                )
            }
            .then(modifier)
            .pointerInput(Unit) {
                // Runs for the life of the composable and reads every pointer event; events that
                // arrive before the editor exists are skipped by the continue below.
                awaitPointerEventScope {
                    // Text offset under the pointer position.
                    fun findCusor(view: TextView, event: com.dalneren.utils.MotionEvent): Int {
                        // Maps y to a line of the EditText's text layout, then x to the nearest
                        // character offset on that line, so the view must already be laid out.
                        val layout = view.layout
                        return layout.getOffsetForHorizontal(layout.getLineForVertical(event.y.toInt()), event.x)
                    }

                    // Text offset of the last primary mouse press, or -1 when there is none; a
                    // release is forwarded only while this is set.
                    var x2EditorDownAt = -1
                    var startX = 0f
                    var startY = 0f
                    while (true) {
                        val event: PointerEvent = awaitPointerEvent()
                        val editText = editor ?: continue

                        // Mouse presses are replayed on the EditText through the last platform motion event.
                        val motionEvent = pointerEvent2MotionEvent(event)
                        // A release that follows a recorded press and leaves a non-empty selection
                        // is forwarded, so the EditText sees the end of its selection gesture.
                        // x2EditorDownAt is not reset in this branch, so later releases with a
                        // selection also take it.
                        if (x2EditorDownAt >= 0 && motionEvent.isUp() && editText.selectionStart >= 0 && (editText.selectionStart != editText.selectionEnd)) {
                            currentMotionEvent?.let {
                                // offsetLocation adds deltas, so shifting by the difference moves
                                // the replayed event to the pointer; an event stored at (10, 5)
                                // with the pointer at (40, 25) is shifted by (30, 20).
                                it.offsetLocation(
                                    motionEvent.x - it.x,
                                    motionEvent.y - it.y
                                )
                                editor?.onTouchEvent(it)
                            }
                        } else {
                            val change = event.changes.firstOrNull()
                            if (change != null) {
                                // Only mouse input with the primary button held is forwarded here;
                                // other pointer input is not passed on by this loop.
                                if (motionEvent.isMouse() && change.pressed && event.buttons.isPrimaryPressed) {
                                    // On a press, the offset under the pointer is recorded before
                                    // forwarding; a negative offset leaves x2EditorDownAt at -1
                                    // and the press is not forwarded.
                                    if (motionEvent.isDown()) {
                                        x2EditorDownAt = -1
                                        val position = findCusor(editText, motionEvent)
                                        if (position >= 0) {
                                            x2EditorDownAt = position
                                            currentMotionEvent?.let {
                                                it.offsetLocation(
                                                    motionEvent.x - it.x,
                                                    motionEvent.y - it.y
                                                )
                                                editor?.onTouchEvent(it)
                                            }
                                        }
                                    } else {
                                        // Moves while the primary button is held are forwarded as
                                        // well, so dragging extends the selection.
                                        currentMotionEvent?.let {
                                            it.offsetLocation(
                                                motionEvent.x - it.x,
                                                motionEvent.y - it.y
                                            )
                                            editor?.onTouchEvent(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            },
        factory = { context ->
            state.createEditorLayout(
                contextSetter = { contextValue = it },
                boundTextStateProvider = { boundTextState },
                boundTextStateSetter = { boundTextState = it },
                editorProvider = { editor },
                editorSetter = { editor = it },
                viewGroupProvider = { viewGroup },
                viewGroupSetter = { viewGroup = it },
                onStateChanged = { onStateChanged?.invoke(it) },
                currentTextProvider = { currentTextState },
                onSelectionChanged = { start, end -> onSelectionChanged?.invoke(start, end) },
                scale = scale,
                sizeProvider = { size },
                context = context,
            )
        },
        onRelease = { view ->
            Utils.runInUIThreadWitchCheck {
                view.clearFocus()
            }
            hasEditor = false
            Utils.runInRoutineSuspend(300) {
                // onRelease clears hasEditor and checks it again after 300 ms. An editor created
                // in that window sets it true again in createEditorLayout and keeps the keyboard;
                // the keyboard is hidden only when no new editor appeared.
                if (!hasEditor) {
                    softwareKeyboardController?.hide()
                }
            }
            editor = null
        },
        update = {
            if (editor != null) {
                // With ignoreBoundState, a state that the factory or an earlier update already
                // bound is not applied again, so only a different TextState object triggers
                // restyling.
                state.updateState(
                    boundTextStateProvider = { boundTextState },
                    boundTextStateSetter = { boundTextState = it },
                    editorProvider = { editor },
                    scale = scale,
                    sizeProvider = { size },
                    viewGroupProvider = { viewGroup },
                    ignoreBoundState = true
                )
            }
        },
    )
}

/**
 * Builds the RelativeLayout holding a new editor and records context, editor and layout through
 * the setters. It then installs the text and selection listeners and finally binds this state
 * through updateState without skipping an already bound one. Returns the layout that AndroidView
 * hosts.
 */
private fun TextState.createEditorLayout(
    contextSetter: (Context?) -> Unit,
    boundTextStateProvider: () -> TextState?,
    boundTextStateSetter: (TextState?) -> Unit,
    editorProvider: () -> AndroidEditText?,
    editorSetter: (AndroidEditText?) -> Unit,
    viewGroupProvider: () -> ViewGroup?,
    viewGroupSetter: (ViewGroup?) -> Unit,
    onStateChanged: ((TextState) -> Unit)?,
    currentTextProvider: () -> TextState,
    onSelectionChanged: ((start: Int, end: Int) -> Unit)?,
    scale: Float,
    sizeProvider: () -> IntSize,
    context: Context
): RelativeLayout {
    // Setting this during creation makes a pending delayed hide from a released editor skip hiding
    // the keyboard.
    hasEditor = true
    val layout = RelativeLayout(context)
    contextSetter(context)
    val editText = AndroidEditText(context)
    XLog.dbg("create: ${boundTextStateProvider() == this@createEditorLayout}")
    editorSetter(editText)
    view = editText
    // The 100 by 100 params are overwritten by setViewSize once updateState runs at the end of
    // this function.
    val params = RelativeLayout.LayoutParams(100, 100)
    editText.setTextIsSelectable(true)
    viewGroupSetter(layout)
    layout.addView(editText, params)

    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        // Only pure insertions are styled: count > 0 with before == 0 means characters were added
        // without replacing any. Typing one letter at offset 7 gives start 7, before 0, count 1
        // and a style range of 7 to 8. Changes made while data.updating is set, and states without
        // richState, stay unstyled.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (count > 0 && before == 0 && !this@createEditorLayout.data.updating) {
                val richState = this@createEditorLayout.richState ?: return
                val styleStart = start
                val styleEnd = styleStart + count

                editText.editableText.getSpans(styleStart, styleEnd, Any::class.java)

                // The inserted range is stored on the editor because afterTextChanged receives no
                // offsets but still has to trim underline spans over it.
                editorProvider()?.editingStart = start
                editorProvider()?.editingEnd = start + count

                val modifyingText = editText.text as Editable
                val spanStyle = richState.currentSpanStyle

                // Each part of the style becomes its own EXCLUSIVE_EXCLUSIVE span, so text typed
                // later at either edge does not inherit it and is styled by this watcher instead.
                if (spanStyle.color != Color.Unspecified) {
                    modifyingText.setSpan(
                        ForegroundColorSpan(spanStyle.color.toArgb()), styleStart, styleEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // A background is applied only when it is neither unspecified nor transparent.
                if( spanStyle.background != Color.Unspecified && spanStyle.background != Color.Transparent ) {
                    modifyingText.setSpan(
                        BackgroundColorSpan(spanStyle.background.toArgb()), styleStart, styleEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (spanStyle.textDecoration?.contains(TextDecoration.Underline) == true) {
                    modifyingText.setSpan(
                        UnderlineSpan(),
                        styleStart,
                        styleEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                if (spanStyle.textDecoration?.contains(TextDecoration.LineThrough) == true) {
                    modifyingText.setSpan(
                        StrikethroughSpan(),
                        styleStart,
                        styleEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        override fun afterTextChanged(p0: Editable?) {
            // Without an underline style, drop underline spans from the range just typed.
            if (
                this@createEditorLayout.richState?.currentSpanStyle?.textDecoration?.contains(TextDecoration.Underline) != true &&
                p0 != null
            ) {
                val start: Int = editorProvider()?.editingStart ?: -1
                val end = editorProvider()?.editingEnd ?: -1
                // A stored range is needed; -1 means the current change recorded no insertion.
                if (start >= 0 && end >= 1) {
                    val spans = p0.getSpans(start, end, UnderlineSpan::class.java)!!
                    if (spans.isNotEmpty()) {
                        // Each underline span touching the typed range is removed and rebuilt
                        // around it. A span over 2 to 12 with a typed range of 5 to 8 becomes 2 to
                        // 5 and 8 to 12, leaving the new characters without underline.
                        spans.forEach { span ->
                            val spanStart = p0.getSpanStart(span)
                            val spanEnd = p0.getSpanEnd(span)
                            p0.removeSpan(span)
                            if (spanStart in 0 until start) {
                                p0.setSpan(UnderlineSpan(), spanStart, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            if (spanEnd > end) {
                                p0.setSpan(UnderlineSpan(), end, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }
            // Reset after every change, so a later change that records no insertion skips the
            // underline trimming above.
            editorProvider()?.editingStart = -1
            editorProvider()?.editingEnd = -1
            p0?.apply {
                // The whole editable is converted to HTML with CSS and stored as the current
                // state's text; a null result keeps the previous text.
                val htmlText = this.toHtmlWithCss()
                htmlText?.let {
                    currentTextProvider().text = it
                }
            }

            val newSelectionStart = editText.selectionStart
            val newSelectionEnd = editText.selectionEnd


            // The cursor is stored only when the selection is collapsed; a range selection leaves
            // it unchanged.
            if (currentTextProvider().cursor != newSelectionStart && newSelectionEnd == newSelectionStart) {
                currentTextProvider().cursor = newSelectionStart
            }
            // This return comes after the text and cursor are stored, so programmatic updates
            // still reach the state but do not notify the caller.
            if ( this@createEditorLayout.data.updating ) return

            onStateChanged?.invoke(currentTextProvider())
        }
    })
    // The raw range is always passed to onSelectionChanged, while onStateChanged fires only when a
    // collapsed cursor has moved.
    editText.onSelectionChanged = { start, end ->
        val newSelectionStart = editText.selectionStart
        val newSelectionEnd = editText.selectionEnd

        onSelectionChanged?.invoke(start, end)
        if (currentTextProvider().cursor != newSelectionStart && newSelectionEnd == newSelectionStart) {
            currentTextProvider().cursor = newSelectionStart
            onStateChanged?.invoke(currentTextProvider())
        }
    }
    updateState(
        boundTextStateProvider = boundTextStateProvider,
        boundTextStateSetter = boundTextStateSetter,
        editorProvider = editorProvider,
        scale = scale,
        sizeProvider = sizeProvider,
        viewGroupProvider = viewGroupProvider,
    )


    return layout
}

/**
 * Applies this state's line, focus, font, colour, scale and alignment settings to the editor,
 * marks it as the bound state and resizes the view. The body runs through
 * Utils.runInUIThreadWitchCheck and does nothing if no editor exists yet.
 */
private fun TextState.updateState(
    boundTextStateProvider: () -> TextState?,
    boundTextStateSetter: (TextState?) -> Unit,
    editorProvider: () -> AndroidEditText?,
    scale: Float,
    sizeProvider: () -> IntSize,
    viewGroupProvider: () -> ViewGroup?,
    ignoreBoundState: Boolean = false
) {
    if (ignoreBoundState && boundTextStateProvider() == this) return

    Utils.runInUIThreadWitchCheck {
        val editor = editorProvider() ?: return@runInUIThreadWitchCheck
        try {
            this@updateState.view = editor

            // The editor action listener is installed only for single-line states.
            if (this@updateState.maxLines == 1) {
                editor.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    this@updateState.onEditorAction(editorProvider, v, actionId, event)
                })
            }
            // The state is recorded as bound before the styling steps, so later update passes with
            // ignoreBoundState skip it even if a later step throws.
            boundTextStateSetter(this@updateState)
            editor.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                this@updateState.onFocusChanged?.invoke(hasFocus, this@updateState)
            }
            editor.maxLines = this@updateState.maxLines
            editor.typeface = androidDefaultTypeFace
            // Text size is set in pixels: the state's size goes through the theme's dp2px and is
            // multiplied by the composable's scale of 1. The state's own scale is applied
            // separately as a view scale.
            val textSize = getDefaultUITheme().dp2px(this@updateState.textSize) * scale
            // A pivot at the top-left corner keeps the scaled editor anchored to the layout's
            // origin.
            editor.pivotX = 0f
            editor.pivotY = 0f
            editor.scaleX = this@updateState.scale
            editor.scaleY = this@updateState.scale
            editor.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            editor.scale = this@updateState.scale
            editor.background = null
            editor.setTextColor(this@updateState.textColor)
            // START is set first, and the when below then sets the gravity again from the state's
            // alignment.
            editor.gravity = Gravity.START
            when( this@updateState.textAlignment ) {
                TextAlignment.Start -> editor.gravity = Gravity.START
                TextAlignment.Center -> editor.gravity = Gravity.CENTER
                TextAlignment.End -> editor.gravity = Gravity.END
            }
            editor.includeFontPadding = false

            this@updateState.setViewSize(
                editorProvider = editorProvider,
                sizeProvider = sizeProvider,
                viewGroupProvider = viewGroupProvider,
                width = sizeProvider().width,
                height = sizeProvider().height,
            )
        } catch (e: Exception) {
        }
    }
}

private fun TextState.setViewSize(
    editorProvider: () -> AndroidEditText?,
    sizeProvider: () -> IntSize,
    viewGroupProvider: () -> ViewGroup?,
    width: Int,
    height: Int,
) {
    val editor = editorProvider() ?: return
    val layoutParams = editor.layoutParams

    // A scaled width is used only when scale is below 1 and the view already holds text.
    if (scale < 1f && editor.text?.toString()?.isNotEmpty() == true) {
        // When scaled below 1 and the view holds text, the size is divided by scale once; with
        // scale 0.5 and width 200 this gives 400, a plain pixel size.
        layoutParams.width = (sizeProvider().width / scale).toInt()
        layoutParams.height = (sizeProvider().height / scale).toInt()
    } else {
        // Otherwise the divisor is at least 1. With scale 2 and width 200 the params get 100,
        // which the view scale of 2 from updateState draws at 200; a scale below 1 with empty text
        // keeps the full 200.
        layoutParams.width = ((sizeProvider().width / max(1f, scale)).toInt())
        layoutParams.height = ((sizeProvider().height / max(1f, scale)).toInt())
    }

    val viewGroup = viewGroupProvider()
    if (viewGroup != null) {
        // The container stays unscaled because scaling is applied to the editor itself.
        viewGroup.scaleX = 1f
        viewGroup.scaleY = 1f
    }
    // The unscaled Compose size is also stored on the editor.
    editor.targetWidth = sizeProvider().width
    editor.targetHeight = sizeProvider().height



    (layoutParams as? RelativeLayout.LayoutParams)?.apply {
        // The negative top margin is 16% of the text size value times scale. A text size of 20 at
        // scale 1 gives -3.2, which rounds to -3 and shifts the editor up 3 pixels.
        setMargins(
            0,
            (-(textSize.value * 0.16f) * scale).roundToInt(),
            0, 0
        )
    }

    // Layout is requested now and again from a posted runnable, so a second pass runs after the
    // messages already queued on the view.
    editor.requestLayout()
    editor.postInvalidate()
    editor.post {
        editor.requestLayout()
    }


}


private fun TextState.onEditorSizeChanged(
    sizeProvider: () -> IntSize,
    sizeSetter: (IntSize) -> Unit,
    editorProvider: () -> AndroidEditText?,
    viewGroupProvider: () -> ViewGroup?,
    size: IntSize
) {
    // The size is stored first because setViewSize reads it back through sizeProvider rather than
    // from its width and height arguments.
    sizeSetter(size)


    if (editorProvider() != null) {
        setViewSize(
            editorProvider = editorProvider,
            sizeProvider = sizeProvider,
            viewGroupProvider = viewGroupProvider,
            width = (scale * sizeProvider().width).roundToInt(),
            height = (scale * sizeProvider().height).roundToInt(),
        )
    }
}

/**
 * Handles editor actions for single-line states. It returns true to consume the action once it has
 * cleared focus and called onActionDone.
 */
private fun TextState.onEditorAction(
    editorProvider: () -> AndroidEditText?,
    v: TextView,
    actionId: Int,
    event: KeyEvent?
): Boolean {
    XLog.dbg("onEditorEvent: ${event?.keyCode}")
    // Enter or the done action triggers done; other actions return false so the default handling runs.
    if ( event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
        Utils.runInUIThreadWitchCheck {
            editorProvider()?.clearFocus()
        }
        onActionDone?.invoke()
        return true
    }
    return false
}

private fun setHandleColor(editText: EditText, color: Int) {}
