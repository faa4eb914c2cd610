/*
 * Runnable that sets a view's height to statusBarHeight times slideOffset and replaces its layout
 * params with full-width LinearLayout params. For example, a 72 px status bar and an offset of 0.5
 * give a view 36 px tall. It posts itself again on the given Handler only while less than 16 ms
 * have passed since start.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

public class PreviewDetailAnimation implements Runnable {
    private final View detail;
    private final Handler handler;
    private final long start;
    private final int statusBarHeight;
    private final float slideOffset;

    public PreviewDetailAnimation(View detail, Handler handler, long start, int statusBarHeight, float slideOffset) {
        this.detail = detail;
        this.handler = handler;
        this.start = start;
        this.statusBarHeight = statusBarHeight;
        this.slideOffset = slideOffset;
    }

    @Override
    public void run() {
        long t = SystemClock.uptimeMillis() - start;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (statusBarHeight * slideOffset));
        detail.setLayoutParams(layoutParams);
        if (t < 16) {
            handler.postDelayed(this, t - 16);
        }
    }
}
