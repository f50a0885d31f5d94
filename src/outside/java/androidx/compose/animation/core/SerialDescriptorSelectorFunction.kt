/*
 * Forwards one argument to the branch picked by a. Branches 0 to 5 return a helper's result, and
 * branch 6 calls c and b on an m0_2. Every other value registers five named entries on an a_2
 * builder. In that fallback, each entry pairs a string key with an m_2 that wraps an object built
 * from a small integer constant.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.SwipeableState
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.ViewInfo
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt

import app.mindmap.ui.ResourceLookup

import n7.m0_2

import p9.a_2

import app.resources.PrimaryResourceFactory
import app.resources.SecondaryResourceFactory

import s9.m_2

import unnamed.LambdaGroup

class t0_2(
    @JvmField val a : Int
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        return when (a) {
            0 -> VectorConvertersKt.c(scope as Size)
            1 -> TextFieldKeyInput.i(scope as TextFieldPreparedSelection)
            2 -> BottomSheetState.c(scope as BottomSheetValue)
            3 -> SwipeableState.d(scope)
            4 -> AccessibilityUtilKt.c(scope as SemanticsPropertyReceiver)
            5 -> ViewInfoUtil_androidKt.b(scope as ViewInfo)
            6 -> {
                val config = scope as m0_2
                // Calls c with 30000 and b with 10000, the same values used in q0_2 and n0.
                config.c(30000L)
                config.b(10000L)
                Unit
            }
            else -> {
                // Registers entries in a fixed order under the keys JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject and JsonArray. Each call goes through the static a_2.b
                // with the same builder, so that one builder collects all five.
                val builder = scope as a_2
                val primitive = ResourceLookup(5)
                a_2.b(builder, "JsonPrimitive", m_2(primitive))
                val jsonNull = i1_2(9)
                a_2.b(builder, "JsonNull", m_2(jsonNull))
                val literal = PrimaryResourceFactory(7)
                a_2.b(builder, "JsonLiteral", m_2(literal))
                val jsonObject = SecondaryResourceFactory(4)
                a_2.b(builder, "JsonObject", m_2(jsonObject))
                val jsonArray = LambdaGroup(11)
                a_2.b(builder, "JsonArray", m_2(jsonArray))
                Unit
            }
        }
    }
}
