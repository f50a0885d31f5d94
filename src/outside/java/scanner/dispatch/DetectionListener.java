/*
 * Callbacks for reporting a failed detection, or a changed one with an added boolean flag, each
 * given an AnimationController and an int.
 */
package scanner.dispatch;

import runtime.AnimationController;

public abstract interface DetectionListener
{
  public abstract void onDetectionFailed(AnimationController paramAnimationController, int paramInt);
  
  public abstract void onDetectionChanged(AnimationController paramAnimationController, int paramInt, boolean paramBoolean);
}
