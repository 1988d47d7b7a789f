/*
 * Single-wheel picker shown as a dialog pinned to the bottom of the window at full width. The
 * caller builds it through Builder, fills the wheel with setPicker, then calls show. The wheel's
 * selection listener keeps option1 current as the user scrolls. Submit passes option1 to the
 * listener, and both buttons close the dialog.
 */
package com.pririlix.dljr.city;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.PickerViewAnimateUtil;

import java.util.List;

/**
 * Bottom picker dialog with one wheel of options; "确定" reports the chosen position to the
 * OnOptionsSelectListener (options2 and options3 are 0: one level only).
 */
public class OptionsPickerView<T> implements View.OnClickListener {
    private final Dialog dialog;
    private final View content;
    private final WheelView wheel;
    private final OnOptionsSelectListener optionsSelectListener;
    /**
     * Position of the item now under the wheel's centre; setPicker resets it to 0.
     */
    private int option1;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        /** Labels show on the centre row only; no caller sets a label. */
        private boolean centerLabel;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        optionsSelectListener = builder.listener;
        dialog = new Dialog(builder.context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(R.layout.pickerview_options);
        content = dialog.findViewById(R.id.optionspicker);
        wheel = (WheelView) dialog.findViewById(R.id.options1);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Fires only when the user turns the wheel, because WheelView reports through
                // NumberPicker's value-change listener.
                option1 = index;
            }
        });
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(this);
        dialog.findViewById(R.id.btnCancel).setOnClickListener(this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        // WheelView.setAdapter puts the wheel back to 0 with setValue, which does not call the
        // value-change listener, so option1 is reset here to match.
        option1 = 0;
    }

    public void show() {
        dialog.show();
        // Animates the content view, not the window, with the resource PickerViewAnimateUtil
        // returns for bottom gravity.
        content.startAnimation(AnimationUtils.loadAnimation(dialog.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Only submit reports, and a null listener just closes the dialog; cancel and submit both
        // fall through to dismiss. With items A, B, C and the wheel on C, the listener gets (2, 0,
        // 0, the submit button).
        if (v.getId() == R.id.btnSubmit && optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(option1, 0, 0, v);
        }
        dismiss();
    }
}
