/*
 * Acts as a one-argument callback whose branch is picked by kind, and each branch casts first,
 * second and third back to its own types. Kind 0 passes a permission grant on. Kind 1 applies a
 * new value to cards and restarts a worker. Any other kind builds an effect manager, and all three
 * branches share state.
 */
package com.dalneren.utils.system

import androidx.compose.runtime.MutableState
import app.resources.Card
import com.dalneren.utils.concurrent.Worker
import app.ui.editor.EditorEffects
import meta.Metadata
import mindmap.Mind
import unnamed.PermissionLauncher
import kotlin.math.roundToInt

class AnimatedVisibilityContent(private val kind: Int, private val state: MutableState<Float>, private val first: Any?, private val second: Any?, private val third: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 1 and stores the cards, worker and mind in the order that the kind 1 casts
     * expect.
     */
    constructor(c: List<Card>, d: Worker, state: MutableState<Float>, e: Mind) : this(1,state,c,d,e)

    override fun invoke(o: Any?): Any? {
        when(kind) {
            0 -> {
                val granted = o as Boolean
                return Permission.handlePermissionResult(first as Function0<*>, second as Function0<*>, third as PermissionLauncher.Request, state, granted)
            }
            1 -> {
                val c = first as List<Card>
                val d= second as Worker
                val e= third as Mind
                val it = o as Float
                // Rounds before storing, so 2.6 stores 3.0 and 2.4 stores 2.0.
                state.value = it.roundToInt().toFloat()
                // Cards that have summaries keep their own margin.
                c.forEach { card ->
                    if (!card.hasSummaries()) card.levelMargin = state.value.toFloat()
                }
                Metadata.updateCards(e, c)
                d.stop()
                d.start()
                return Unit
            }
            else -> {
                val editor = first as Mind
                val compartment = second as EditorEffects.Compartment
                val imeState = third as EditorEffects.ImeInsetsListener
                return EditorEffects.EffectManager(editor, compartment, imeState, state)
            }
        }
    }
}
