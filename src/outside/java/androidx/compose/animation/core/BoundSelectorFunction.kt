/*
 * Implements a one-argument function whose behavior is chosen by the integer a, with b as a bound
 * receiver. Each branch casts b and the argument to the types that branch expects and forwards
 * them to one helper. Branches 0 to 3 return whatever the helper returns, while branch 4 and the
 * fallback only perform a side effect and return Unit. Any a outside 0 to 4 lands in the fallback,
 * and an argument of the wrong type throws ClassCastException.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.h2_2
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope

import encoding.PercentEncoder

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import n7.g_2

import u7.e_2

import user.ApiClient

class s_2(
    @JvmField val b : Any?,
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return when (a) {
            0 -> SeekableTransitionState.c(b as SeekableTransitionState<*>, scope as Long)
            1 -> BasicTextFieldKt.f(b as TextFieldSelectionState, scope as DisposableEffectScope)
            2 -> AndroidTextContextMenuToolbarProvider_androidKt.c(
                b as AndroidTextContextMenuToolbarProvider,
                scope as DisposableEffectScope
            )
            3 -> TypeReference.a(b as TypeReference, scope as KTypeProjection)
            4 -> {
                val client = b as ApiClient
                val builder = scope as g_2.a_2
                // Wraps the client together with the constant 3 in h2_2 and hands that and the
                // builder to e_2.a; the call's result is discarded.
                e_2.a(builder, h2_2(client, 3))
                Unit
            }
            else -> {
                (b as StringBuilder).append(PercentEncoder.encode(scope as Byte))
                Unit
            }
        }
    }
}
