/*
 * CoordinatorLayout behavior that lifts a LinearLayout above a Snackbar so the Snackbar does not
 * cover it.
 */
package co.ralbemex.offrie.ui.components;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MapProgressBarBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

  /**
   * This two-argument constructor lets CoordinatorLayout create the behavior when it is named in a
   * layout attribute.
   */
  public MapProgressBarBehavior(Context context, AttributeSet attrs) {

  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
    return dependency instanceof Snackbar.SnackbarLayout;
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child,
      View dependency) {
    // With a Snackbar height of 120: at translationY 0 the child moves to -120, and at 120 (fully
    // off-screen) min gives 0, so the child is never pushed down.
    float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
    child.setTranslationY(translationY);
    return true;
  }
}
