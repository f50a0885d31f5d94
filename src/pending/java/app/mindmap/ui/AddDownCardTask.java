package app.mindmap.ui;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.MutableState;

import app.resources.Card;

import com.dalneren.utils.view.CropImage2Kt;
import com.dalneren.utils.view.CropImage2State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Callback holding two untyped arguments whose meaning depends on id; each branch casts them, so a
 * mismatched pair throws ClassCastException on invoke.
 */
public final class AddDownCardTask implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public AddDownCardTask(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // id 0 expects a Mind as first and a Card as second, and deletes the card with a
                // null second argument.
                Mind mind = (Mind) first;
                Mind.Companion.getClass();
                mind.deleteCard((Card) second, null);
                return Unit.INSTANCE;
            case 1:
                return SearchBarDefaults.a((SearchBarState) first, (CoroutineScope) second);
            case 2:
                // id 2 passes the arguments in reverse order: second as-is, and first cast to
                // String.
                return com.dalneren.utils.misc.ClassLoader.loadClass(second, (String) first);
            default:
                return CropImage2Kt.togglePaintType((CropImage2State) first, (MutableState) second);
        }
    }
}
