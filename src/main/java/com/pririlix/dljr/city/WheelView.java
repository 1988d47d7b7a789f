package com.pririlix.dljr.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.pririlix.dljr.bean.IPickerViewData;

/**
 * Scrolling wheel of a WheelAdapter's items (the framework NumberPicker underneath). Items that are
 * IPickerViewData show their picker text.
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the picker's text field so no keyboard opens and no typing can happen.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The wheel draws the centre item itself, so the picker's typing field stays hidden.
        getChildAt(0).setVisibility(INVISIBLE);
        setOnValueChangedListener(this);
    }

    public void setAdapter(WheelAdapter adapter) {
        String[] texts = new String[adapter.getItemsCount()];
        for (int i = 0; i < texts.length; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The old array is cleared before the range changes so it is never read against the new
        // bounds.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty adapter gives -1 here, which NumberPicker rejects.
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        // setValue does not call onValueChange, so no listener hears of this reset.
        setValue(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (onItemSelectedListener != null) {
            // The minimum is 0, so newVal is the adapter index.
            onItemSelectedListener.onItemSelected(newVal);
        }
    }
}
