package com.dalneren.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// ResExtend.kt's string and painter helpers in the call form `string(res)` that callers use.

@Composable
fun string(res: StringResource): String = res.string()

/**
 * Not composable, so usable outside composition, unlike string(res).
 */
fun stringBlock(res: StringResource): String = res.stringBlock()

/**
 * The suspending form for coroutines.
 */
suspend fun stringSuspend(res: StringResource): String = res.stringSuspend()

@Composable
fun painter(res: DrawableResource): Painter = res.painter()
