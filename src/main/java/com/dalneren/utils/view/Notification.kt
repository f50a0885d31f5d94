/*
 * Shows dismissible message cards at the bottom end of the screen, driven by module-level Compose
 * state. Notification.show appends a UserNew to newsDatas, the Notification composable draws one
 * animated row per entry, and each card keeps its own isShow flag. Every dismissal sets isShow to
 * false, then a coroutine removes the entry after the animation duration plus 100 ms. Tapping the
 * message opens the item's uri, and the optional action button opens an http action or passes it
 * to handleAction.
 */
package com.dalneren.utils.view

import com.dalneren.utils.XLog
import com.dalneren.utils.news.UserNew
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.editor.ModifierHelper
import com.dalneren.utils.SystemUtils
import com.dalneren.utils.Utils
import com.dalneren.utils.animator.ViewFromEndAnimatedVisibility
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.openUri
import com.dalneren.utils.painter
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.map_item_close
import kotlinx.coroutines.delay
import kotlin.math.max

object Notification {
    /**
     * Receives any action string that does not start with "http"; while this is null, such actions
     * are ignored.
     */
    var handleAction: ((String) -> Unit)? = null


    fun show(data: UserNew) {
        // Assigns a new list instead of mutating the old one, so the state changes and readers
        // recompose; showing the same object twice gives two entries.
        newsDatas.value = newsDatas.value + data
        XLog.d("newsDatas=", newsDatas.value.size)
    }

    fun showMessage(title:String, message:String) {
        // Only title and message are set, and the row drawn by Notification displays the message,
        // not the title.
        val news = UserNew()
        news.title = title
        news.message = message
        this.show(news)
    }

}

/**
 * Every show and dismiss path replaces this list, and each removal drops only the first element
 * equal to the item.
 */
private val newsDatas = mutableStateOf(listOf<UserNew>())

private val showUserNew = mutableStateOf(false)
private val newData: MutableState<UserNew?> = mutableStateOf(null)

@Composable
fun Notification(size: Size) {
    Box(
        Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd
    ) {
        // key(un) binds each card's remembered isShow and LaunchedEffect to its item, so removing
        // an earlier card does not reset the visibility of later ones.
        newsDatas.value.forEach { un -> key(un) {
            val isShow = remember {
                mutableStateOf(false)
            }
            // Show after the first frame so the enter animation runs
            LaunchedEffect(Unit) {
                delay(100)
                isShow.value = true
            }
            ViewFromEndAnimatedVisibility(isShow.value) {
                // The width cap is the larger of 40% of size.width and 350.dp.px; for example, a
                // width of 1000 gives 400 whenever 350.dp.px is smaller.
                val maxWidth = max(
                    size.width * 0.4f,
                    350.dp.px
                ).px2dp
                // The first padding and the navigation bar inset lie outside viewBackground and
                // act as a margin; the last padding lies inside the card.
                Row(modifier = Modifier
                    .noRippleClickable {}
                    .padding(defaultUITheme.padding)
                    .navigationBarsPadding()
                    .widthIn(max = maxWidth)
                    .viewBackground()
                    .padding(defaultUITheme.padding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    content = {
                        PureIcon(
                            painter(Res.drawable.map_item_close),
                            onClick = {
                                dismiss(isShow, un)
                            })
                        TextButton(
                            text = un.message,
                            modifier = Modifier.let {
                                // weight(1f) gives the message whatever space is left after the
                                // close icon and the optional action button.
                                ModifierHelper.fitContent(it.weight(1f))
                            }.clip(RoundedCornerShape(defaultUITheme.radius * 1))
                                .clickable {
                                    dismissAndOpenUri(isShow, un)
                                },
                            color = defaultUITheme.textColor,
                            textAlign = TextAlign.Start
                        )
                        if (un.actionMessage.isNotEmpty() && un.action.isNotEmpty()) {
                            LittleTextButton(
                                un.actionMessage, Modifier.clip(RoundedCornerShape(50.dp))
                                    .clickable {
                                        dismissAndHandleAction(isShow, un)
                                    }
                            )
                            Spacer(Modifier.width(defaultUITheme.padding * 1f))
                        }
                    })
            }
        } }
    }
}

/**
 * isShow false starts the exit of ViewFromEndAnimatedVisibility, and the item stays in newsDatas
 * until the delay ends.
 */
private fun dismiss(isShow: MutableState<Boolean>, un: UserNew) {
    isShow.value = false
    Utils.runInRoutineSuspend {
        // Wait for the exit animation before removing the item
        delay(defaultUITheme.defaultAnimatedDuration + 100)
        newsDatas.value = newsDatas.value - un
    }
}

private fun dismissAndOpenUri(isShow: MutableState<Boolean>, un: UserNew) {
    isShow.value = false
    Utils.runInRoutineSuspend {
        delay(defaultUITheme.defaultAnimatedDuration + 100)
        newsDatas.value = newsDatas.value - un
        // The uri opens only after the card has been removed, and only when the uri is non-empty.
        if (un.uri.isNotEmpty()) {
            SystemUtils.openUri(un.uri)
        }
    }
}

private fun dismissAndHandleAction(isShow: MutableState<Boolean>, un: UserNew) {
    isShow.value = false
    Utils.runInRoutineSuspend {
        delay(defaultUITheme.defaultAnimatedDuration + 100)
        newsDatas.value = newsDatas.value - un
    }
    // Unlike the uri path, the action runs at once without waiting for the removal delay.
    if (un.action.startsWith("http")) {
        SystemUtils.openUri(un.action)
    } else {
        Notification.handleAction?.invoke(un.action)
    }
}
