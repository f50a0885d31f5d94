/*
 * Bundles several one-argument callbacks into one class: an instance holds a captured value and an
 * id, and invoke casts both that value and its argument to the types the id needs, then runs that
 * branch. Ids 0 and 1 return the results of toastOffset and onFocusChanged; the other branches act
 * and return Unit.
 */
package com.dalneren.utils.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import com.dalneren.utils.view.TextState
import com.dalneren.utils.view.onFocusChanged
import app.mind.download.DownloadStatus
import io.ktor.http.HeadersBuilder
import app.baidu.BookListener
import menu.BookItem

class DialogFunction(val captured: Any?, val id: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> toastOffset(captured as Animatable<Float, AnimationVector1D>, value as Density)
        1 -> onFocusChanged(captured as TextState, value as FocusState)
        2 -> {
            val book = captured as BookItem
            val listener = value as BookListener
            listener.onProgress(book, 0.01f, DownloadStatus.Downloading)
            Unit
        }
        3 -> {
            val state = captured as MutableState<LayoutCoordinates?>
            val coordinates = value as LayoutCoordinates
            state.value = coordinates
            Unit
        }
        else -> {
            // Every id other than 0 to 3 ends here, so captured must be a String and value a
            // HeadersBuilder, or the casts throw ClassCastException.
            val token = captured as String
            val headers = value as HeadersBuilder
            headers.append("Authorization", "UpToken " + token)
            Unit
        }
    }
}
