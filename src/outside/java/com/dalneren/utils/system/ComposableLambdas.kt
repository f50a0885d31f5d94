/*
 * Acts as a no-argument callback chosen by kind. Kinds 0 to 2 hand first to a picker launch, a
 * settings menu action or a pending task. Any other kind re-measures and lays out the current page
 * of a mind and records that change as an undoable history entry.
 */
package com.dalneren.utils.system

import action.ModifyCardMapAction
import action.ModifyCardMapData
import com.dalneren.utils.misc.safeList
import com.dalneren.utils.view.settingsMenuAction
import app.mindmap.ui.CardMap
import mindmap.Mind
import mindmap.measureCard

class ComposableLambdas(private val first: Any?, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when(kind) {
            0 -> return FilePicker.launchPicker(first as picker.PickRequest)
            1 -> return settingsMenuAction(first as Function0<Unit>)
            2 -> return (first as task.PendingTask).run()
            else -> {
                val b = first as Mind
                val page = b.currentPage()
                if (page != null) {
                    // undo and redo snapshots around re-measuring the cards
                    val f = page.maps
                    // The maps are copied before measuring, so the undo data holds them as they
                    // were.
                    val d2 = ArrayList<CardMap>(f.size)
                    for (t in f)
                        d2.add(t.copy())
                    val undo = ModifyCardMapData(page, d2)
                    for (card in f.safeList())
                        b.measureCard(card.card, true)
                    page.layout()

                    // The maps are copied again after layout to hold the new state for redo.
                    val d2re = ArrayList<CardMap>(f.size)
                    for (t in f)
                        d2re.add(t.copy())
                    val redo = ModifyCardMapData(page, d2re)
                    b.history.add(ModifyCardMapAction().apply { this.page = page; this.undoData = undo; this.redoData = redo })
                }
                // The refresh still runs when there is no current page.
                b.refresh()
                return Unit
            }
        }
    }
}
