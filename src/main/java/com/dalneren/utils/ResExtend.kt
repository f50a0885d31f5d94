/*
 * Extensions on the aliased resource types h_2 and n0 that fetch a painter or text, each string
 * variant turning a null lookup into an empty string.
 */
package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.DrawableResource as h_2
import org.jetbrains.compose.resources.StringResource as n0

@Composable
fun h_2.painter(): Painter = mpainter()

@Composable
fun n0.string(): String = stringOrNull() ?: ""

/** [string] in property form, as the pen property popup reads its labels. */
val n0.string: String @Composable get() = string()

/**
 * runBlocking holds the calling thread until the suspend lookup finishes.
 */
fun n0.stringBlock(): String = runBlocking {
    stringSuspendOrNull() ?: ""
}

suspend fun n0.stringSuspend(): String = stringSuspendOrNull() ?: ""
