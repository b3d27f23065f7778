package com.dordatec.health.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a screen.
 */
public class KeyBordUtil {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        hideSoftKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

    /**
     * Hides the keyboard of the window the view is in.
     */
    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
