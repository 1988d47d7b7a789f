/*
 * Marker shown over a highlighted chart entry, with the entry's y value as money text.
 */
package com.pririlix.dljr.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.pririlix.dljr.R;
import com.pririlix.dljr.fragment.MyBillFragment;

/**
 * The bill chart's marker: the amount of the highlighted month.
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the marker's size fits the new text. A y of 1234.5 shows as "1,234.5".
        tvContent.setText(MyBillFragment.getMoneyType(e.getY()));
        super.refreshContent(e, highlight);
    }
}
