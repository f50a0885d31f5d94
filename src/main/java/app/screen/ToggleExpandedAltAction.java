/*
 * A callback that inverts an expanded flag and redraws the mind map with refreshMap(true) after
 * updating its states. Opening the panel also sets the controller value and pending item flags
 * false. Closing it leaves both flags as they were. Both directions clear the pending expand flag
 * before the map refresh.
 */
package app.screen;

import androidx.compose.runtime.MutableState;

import app.mindmap.ui.Mind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleExpandedAltAction implements Function0 {
    public final MutableState<Boolean> $controllerValue;
    public final Mind $controller;
    public final MutableState<Boolean> $isExpanded$delegate;
    public final MutableState<Boolean> $pendingExpand$delegate;
    public final MutableState<Boolean> $pendingItem$delegate;

    /**
     * The states are passed in this order: expanded, controller value, pending item, then pending
     * expand. They are all Boolean, so a swapped argument is not caught when compiling.
     */
    public ToggleExpandedAltAction(Mind mind, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<Boolean> mutableState3, MutableState<Boolean> mutableState4) {
        this.$controller = mind;
        this.$isExpanded$delegate = mutableState;
        this.$controllerValue = mutableState2;
        this.$pendingItem$delegate = mutableState3;
        this.$pendingExpand$delegate = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState<Boolean> mutableState = this.$isExpanded$delegate;
        boolean expanding = !mutableState.getValue().booleanValue();
        // expanding is true when going from collapsed to expanded.
        if (expanding) {
            if (this.$controllerValue.getValue().booleanValue()) {
                this.$controllerValue.setValue(Boolean.FALSE);
            }
            this.$pendingItem$delegate.setValue(Boolean.FALSE);
        }
        // The expanded state is written after the side flags, and pending expand is cleared after
        // that. Example: if expanded is true, it becomes false and pending expand becomes false,
        // while the controller value and pending item keep their values.
        mutableState.setValue(Boolean.valueOf(expanding));
        this.$pendingExpand$delegate.setValue(Boolean.FALSE);
        this.$controller.refreshMap(true);
        return Unit.INSTANCE;
    }
}
