package android.support.v14.preference;

import android.content.Context;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.AttributeSet;

/**
 * Stand-in for preference-v14's SwitchPreference (com.android.support:preference-v14, which this
 * build does not carry). It is preference-v7's switch preference under the v14 name, so the
 * settings XML and the casts in the settings screen find the class they name: checked state,
 * enabled state, key and change listener all come from preference-v7.
 */
public class SwitchPreference extends SwitchPreferenceCompat {

    public SwitchPreference(Context context) {
        super(context);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
