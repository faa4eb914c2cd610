/*
 * Stand-in for com.github.ittianyu:BottomNavigationViewEx (not served by Maven Central). It builds
 * on the design library's BottomNavigationView and offers only the members the app calls.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/**
 * Bottom navigation bar whose label shifting can be switched off and whose item views can be
 * reached by position, so a tab can be selected by clicking its view.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The design library animates only the label size of the selected item; it has no switch for
     * that, so the bar keeps its default drawing.
     */
    public void enableAnimation(boolean enable) {
    }

    /**
     * Without shifting mode every item shows its label, whatever the number of items.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    /**
     * Without item shifting the selected item does not move its neighbours sideways.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * The item view at the given menu position. The menu view is the bar's first child, and it
     * holds one item view per menu item, in menu order.
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        return (BottomNavigationItemView) menuView.getChildAt(position);
    }
}
