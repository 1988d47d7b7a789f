package com.pririlix.dljr.utils;

import android.view.Gravity;

import com.pririlix.dljr.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource when not defined by user.<br>
     * Primarily for DecorView of Dialog or PopupWindow to show or dismiss.
     *
     * @param gravity         Gravity for the view to show
     * @param isInAnimation   isInAnimation
     * @return int
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only bottom gravity has slide animations. Any other gravity returns -1, which is not a
        // valid resource id, so callers must check for it.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        }
        return INVALID;
    }


}
