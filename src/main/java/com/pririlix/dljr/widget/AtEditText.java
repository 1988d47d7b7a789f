/*
 * An EditText that calls a listener whenever a single "@" is typed or inserted without replacing
 * other text.
 */
package com.pririlix.dljr.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AtEditText extends EditText{
    private AtEventListener atEventListener;

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor needs API 21; this overload also sets the listener at
     * once.
     */
    @TargetApi(21)
    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, AtEventListener atEventListener) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.atEventListener = atEventListener;
    }

    public void setAtEventListener(AtEventListener atEventListener) {
        this.atEventListener = atEventListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // True only for one new character with none removed: lengthBefore 0, lengthAfter 1. Typing
        // "@" after "hi " gives start 3, so charAt(3) is checked; pasting "@x" gives lengthAfter 2
        // and fires nothing.
        if(lengthAfter>0&&lengthBefore<1&&lengthAfter<2) {
            if (text.charAt(start) == '@' && atEventListener != null) {
                atEventListener.atEvent();
            }
        }
    }

    public interface AtEventListener{
        void atEvent();
    }
}
