/*
 * Listens to an animator and, when it ends, marks the gesture handler as no longer animating and
 * refreshes its Mind; start, repeat and cancel do nothing.
 */
package app.mindmap.ui;

public final class AnimationEndListener implements com.dalneren.utils.animator.AnimatorListener {

    public final app.mindmap.ui.TouchGestureHandler owner;

    public AnimationEndListener(app.mindmap.ui.TouchGestureHandler eventBus) {
        this.owner = eventBus;
    }

    @Override
    public final void onAnimationCancel(com.dalneren.utils.animator.Animator animator) {
    }

    @Override
    public final void onAnimationEnd(com.dalneren.utils.animator.Animator animator) {
        app.mindmap.ui.TouchGestureHandler eventBus = this.owner;
        // Cleared before the refresh, so the redraw already sees the animation as finished.
        eventBus.setAnimating(false);
        app.mindmap.ui.Mind.refresh(eventBus.getMind(), false, null, null, 7);
    }

    @Override
    public final void onAnimationRepeat(com.dalneren.utils.animator.Animator animator) {
    }

    @Override
    public final void onAnimationStart(com.dalneren.utils.animator.Animator animator) {
    }
}
