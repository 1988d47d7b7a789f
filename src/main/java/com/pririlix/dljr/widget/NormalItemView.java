/*
 * A settings-style row inflated from ly_normal_item, with a left label, a right arrow image and a
 * divider. After construction, setInitItemView sets up all three and the row's click listener.
 * setEnabled also passes the state to the label.
 */
package com.pririlix.dljr.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririlix.dljr.R;

public class NormalItemView extends RelativeLayout {

    private TextView tvLeft;
    private ImageView imgRight;
    private View divider;

    /**
     * Inflating with this as the root attaches the layout; the lookups depend on the ids tvLeft,
     * imgRight and divider being in it.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.ly_normal_item, this);

        tvLeft = (TextView) this.findViewById(R.id.tvLeft);
        imgRight = (ImageView) this.findViewById(R.id.imgRight);
        divider = this.findViewById(R.id.divider);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setInitItemView(int leftStr,boolean showArrow, boolean isDivider,
                                OnClickListener listener) {
        // A resource id of zero or less hides the label with GONE instead of setting text.
        if(leftStr>0) {
            tvLeft.setText(leftStr);
        }else{
            tvLeft.setVisibility(View.GONE);
        }

        // false hides the arrow; true leaves its current visibility unchanged.
        if(!showArrow) {
            imgRight.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the divider's space, so the row height stays the same either way.
        divider.setVisibility(isDivider ? View.VISIBLE : View.INVISIBLE);
        // A null listener is passed through and clears any earlier one.
        setOnClickListener(listener);
    }

    public void setInitItemViewNormal(int leftStr, OnClickListener listener) {
        setInitItemView(leftStr, true, true, listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        tvLeft.setEnabled(enabled);
    }
}
