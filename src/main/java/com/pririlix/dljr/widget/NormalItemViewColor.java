/*
 * A settings-style row like NormalItemView that adds a right label, a left image and a line of
 * text under the row, with left and right text, colour, size and background taken from XML
 * attributes. The constructor copies the attributes into fields first; init then inflates
 * ly_normal_item and applies them, so the read must come before init. The child views are public
 * fields, so callers can change them directly, and the setters cover the common cases.
 */
package com.pririlix.dljr.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririlix.dljr.R;

public class NormalItemViewColor extends RelativeLayout {

    /**
     * Null until init runs at the end of the constructor.
     */
    public TextView tvLeft;
    public TextView tvRight;
    public ImageView imgRight;
    public ImageView imgLeft;
    public View divider;
    public TextView underText;

    /**
     * These hold attribute values between the read in the constructor and their use in init. Later
     * setters change the views, not these fields.
     */
    private String leftText;
    private Drawable leftTextDrawable;
    private int leftTextColor;
    private float leftTextSize;
    private String rightText;
    private Drawable rightTextDrawable;
    private int rightTextColor;
    private float rightTextSize;

    public NormalItemViewColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalItemViewColor);
        if(typedArray != null) {
            leftText = typedArray.getString(R.styleable.NormalItemViewColor_leftText);
            // Colours fall back to R.color.black when the attribute is absent.
            leftTextColor = typedArray.getColor(R.styleable.NormalItemViewColor_leftTextColor, getResources().getColor(R.color.black));
            // Sizes are read in pixels and set in pixels in init; the default is 15sp.
            leftTextSize = typedArray.getDimension(R.styleable.NormalItemViewColor_leftTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            leftTextDrawable = typedArray.getDrawable(R.styleable.NormalItemViewColor_leftTextDrawable);
            rightText = typedArray.getString(R.styleable.NormalItemViewColor_rightText);
            rightTextColor = typedArray.getColor(R.styleable.NormalItemViewColor_rightTextColor, getResources().getColor(R.color.black));
            rightTextSize = typedArray.getDimension(R.styleable.NormalItemViewColor_rightTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            rightTextDrawable = typedArray.getDrawable(R.styleable.NormalItemViewColor_rightTextDrawable);
            // Recycled before init because every value is already copied into fields.
            typedArray.recycle();
        }

        // Must run last so the fields above are set when init applies them.
        init(context);
    }

    /**
     * Passes defStyleAttr 0 on to the three-argument constructor, which does all the work.
     */
    public NormalItemViewColor(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // The layout must also hold tvRight, imgLeft and under_text; the setters below use them.
        View.inflate(context, R.layout.ly_normal_item, this);

        tvLeft = (TextView) this.findViewById(R.id.tvLeft);
        tvRight = (TextView) this.findViewById(R.id.tvRight);
        imgRight = (ImageView) this.findViewById(R.id.imgRight);
        imgLeft = (ImageView) this.findViewById(R.id.imgLeft);
        divider = this.findViewById(R.id.divider);
        underText = (TextView) this.findViewById(R.id.under_text);

        // An absent text attribute gives null, which leaves the label empty.
        tvLeft.setText(leftText);
        tvLeft.setTextColor(leftTextColor);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        // A null drawable from an absent attribute removes any background the layout gave the
        // label.
        tvLeft.setBackgroundDrawable(leftTextDrawable);

        tvRight.setText(rightText);
        tvRight.setTextColor(rightTextColor);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        tvRight.setBackgroundDrawable(rightTextDrawable);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setInitItemView(int leftStr,boolean showArrow, boolean isDivider,
                                OnClickListener listener) {
        // A resource id of zero or less hides the left label instead.
        if(leftStr>0) {
            tvLeft.setText(leftStr);
        }else{
            tvLeft.setVisibility(View.GONE);
        }

        if(!showArrow) {
            imgRight.setVisibility(View.GONE);
        }
        divider.setVisibility(isDivider ? View.VISIBLE : View.INVISIBLE);
        // Unlike NormalItemView, a null listener keeps any earlier one in place.
        if (null!=listener){
            setOnClickListener(listener);
        }
    }

    public void setInitItemViewNormal(int leftStr, OnClickListener listener) {
        setInitItemView(leftStr, true, true, listener);
    }

    public void setRightText(String text){
        tvRight.setText(text);
    }

    public void setUnderText(String text){
        underText.setText(text);
    }

    public void setLeftText(String leftText){
        tvLeft.setText(leftText);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through getResources().
     */
    public void setRightTextColor(int id){
        tvRight.setTextColor(getResources().getColor(id));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Only the left label follows the enabled state; the right label and images keep theirs.
        tvLeft.setEnabled(enabled);
    }
}
