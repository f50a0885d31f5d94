/*
 * Holds the observable state of one popup: what to draw, where, and whether it is shown; Compose
 * readers of these states recompose when they change.
 */
package app.mindmap.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupState2 {
    /**
     * Starts null; with structural equality, writing an equal value again triggers no
     * recomposition.
     */
    public MutableState<Function2<Composer, Integer, Unit>> content = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public MutableState<Offset> position = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public MutableState<Boolean> pinned;
    /**
     * Starts false, so a new popup is hidden until visible is set.
     */
    public MutableState<Boolean> visible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState<Function2<Composer, Integer, Unit>> getContent() {
        return content;
    }

    public final MutableState<Boolean> getVisible() {
        return visible;
    }

    public final MutableState<Offset> getPosition() {
        return position;
    }

}
