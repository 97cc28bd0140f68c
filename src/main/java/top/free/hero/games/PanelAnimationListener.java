/*
 * Serves as an animation's listener and sets the SlidingPanel to GONE only when the animation
 * ends, so the panel stays drawn throughout and afterwards frees its layout space; start and
 * repeat do nothing.
 */
package top.free.hero.games;

import android.view.View;
import android.view.animation.Animation;

/** Hides a SlidingPanel once its closing fade ends. */
class PanelAnimationListener implements Animation.AnimationListener {
  private final SlidingPanel panel;

  PanelAnimationListener(SlidingPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    panel.setVisibility(View.GONE);
  }
}
