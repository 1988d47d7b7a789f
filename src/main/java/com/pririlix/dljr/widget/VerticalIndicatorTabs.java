/*
 * Three-tab header bar: the constructor reads titles, icons, colors, text size and two indicator
 * flags from XML attributes, then initTyped inflates the child layout into this LinearLayout and
 * applies those values to the found views. Taps on each tab's RelativeLayout are forwarded to the
 * one registered OnTabsItemClickListener. The public setters later change icon and indicator
 * visibility, icons and titles on the same child views, so they only work after construction has
 * inflated the layout.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririlix.dljr.R;

public class VerticalIndicatorTabs extends LinearLayout {

    private Drawable leftIcon, rightIcon, centerIcon;
    private String leftTitle, centerTitle, rightTitle;
    /**
     * Colors are packed ARGB ints, passed straight to setTextColor and setBackgroundColor.
     */
    private int leftTextColor, centerTextColor, rightTextColor, indicatorColor;
    private float textSize;
    /**
     * Read only once, in initTyped, to set the starting visibility.
     */
    private boolean isShowIndicator, isShowVerticalIndicator;
    private ImageView mTabsIconLeft, mTabsIconCenter, mTabsIconRight;
    private TextView mTabsTitleLeft, mTabsTitleCenter, mTabsTitleRight;
    private View mIndicatorLeft, mIndicatorCenter, mIndicatorRight, mVerticalIndicatorLeft,mVerticalIndicatorRight;
    private RelativeLayout mLeftLayout, mCenterLayout, mRightLayout;
    /**
     * Null until setOnTabsItemClickListener is called; each click handler checks it.
     */
    private OnTabsItemClickListener mListener;

    /**
     * One callback per tab; the pressed tab's method is chosen by which tab's RelativeLayout
     * received the click.
     */
    public interface OnTabsItemClickListener {
        void leftClick();
        void centerClick();
        void rightClick();
    }

    public VerticalIndicatorTabs(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // All values are copied into fields before the TypedArray is recycled, because initTyped
        // runs afterwards and reads only the fields.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalIndicatorTabs);
        leftTitle           = ta.getString(R.styleable.VerticalIndicatorTabs_leftTitle);
        centerTitle         = ta.getString(R.styleable.VerticalIndicatorTabs_centerTitle);
        rightTitle          = ta.getString(R.styleable.VerticalIndicatorTabs_rightTitle);
        leftIcon            = ta.getDrawable(R.styleable.VerticalIndicatorTabs_leftIcon);
        rightIcon           = ta.getDrawable(R.styleable.VerticalIndicatorTabs_rightIcon);
        centerIcon          = ta.getDrawable(R.styleable.VerticalIndicatorTabs_centerIcon);
        // A missing color attribute falls back to the resource color, and the same default is used
        // for all three titles.
        leftTextColor       = ta.getInt(R.styleable.VerticalIndicatorTabs_leftTitleColor,getResources().getColor(R.color.bill_tc_black_3));
        centerTextColor     = ta.getInt(R.styleable.VerticalIndicatorTabs_centerTitleColor,getResources().getColor(R.color.bill_tc_black_3));
        rightTextColor      = ta.getInt(R.styleable.VerticalIndicatorTabs_rightTitleColor, getResources().getColor(R.color.bill_tc_black_3));
        indicatorColor      = ta.getInt(R.styleable.VerticalIndicatorTabs_indicatorColor,getResources().getColor(R.color.bill_tc_orange_1));
        // Read in pixels and set in pixels below; the default is 14sp.
        textSize            = ta.getDimension(R.styleable.VerticalIndicatorTabs_tabTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Both indicator kinds default to hidden when the attribute is absent.
        isShowIndicator     = ta.getBoolean(R.styleable.VerticalIndicatorTabs_showIndicator, false);
        isShowVerticalIndicator = ta.getBoolean(R.styleable.VerticalIndicatorTabs_showVerticalIndicator, false);
        ta.recycle();
        // Must run last: it needs every field above already set.
        initTyped(context);
    }

    private void initTyped(Context context) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.vertica_indicator_layout, this);
        mIndicatorLeft      = findViewById(R.id.tab_indicator_left);
        mIndicatorCenter    = findViewById(R.id.tab_indicator_center);
        mIndicatorRight     = findViewById(R.id.tab_indicator_right);
        mVerticalIndicatorLeft  = findViewById(R.id.vertical_indicator_left);
        mVerticalIndicatorRight  = findViewById(R.id.vertical_indicator_right);
        mTabsTitleLeft      = (TextView) findViewById(R.id.tab_title_left);
        mTabsTitleCenter    = (TextView) findViewById(R.id.tab_title_center);
        mTabsTitleRight     = (TextView) findViewById(R.id.tab_title_right);
        mTabsIconLeft       = (ImageView) findViewById(R.id.tab_icon_left);
        mTabsIconCenter     = (ImageView) findViewById(R.id.tab_icon_center);
        mTabsIconRight      = (ImageView) findViewById(R.id.tab_icon_right);
        mLeftLayout         = (RelativeLayout) findViewById(R.id.layout_tab_left);
        mRightLayout        = (RelativeLayout) findViewById(R.id.layout_tab_right);
        mCenterLayout       = (RelativeLayout) findViewById(R.id.layout_tab_center);
        mTabsTitleLeft .setText(leftTitle);
        mTabsTitleCenter.setText(centerTitle);
        mTabsTitleRight.setText(rightTitle);
        mTabsTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTabsTitleCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTabsTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTabsTitleLeft.setTextColor(leftTextColor);
        mTabsTitleCenter.setTextColor(centerTextColor);
        mTabsTitleRight.setTextColor(rightTextColor);
        mTabsIconLeft.setImageDrawable(leftIcon);
        mTabsIconCenter.setImageDrawable(centerIcon);
        mTabsIconRight.setImageDrawable(rightIcon);
        // All three underline indicators share the single indicatorColor.
        mIndicatorLeft.setBackgroundColor(indicatorColor);
        mIndicatorCenter.setBackgroundColor(indicatorColor);
        mIndicatorRight.setBackgroundColor(indicatorColor);
        // The XML flags set the starting visibility only; setVerticalIndicatorShow and
        // setIndicatorShow can change it later.
        mVerticalIndicatorLeft.setVisibility(isShowVerticalIndicator ? VISIBLE : GONE);
        mVerticalIndicatorRight.setVisibility(isShowVerticalIndicator ? VISIBLE : GONE);
        mIndicatorLeft .setVisibility(isShowIndicator ? VISIBLE : GONE);
        mIndicatorCenter.setVisibility(isShowIndicator ? VISIBLE : GONE);
        mIndicatorRight.setVisibility(isShowIndicator ? VISIBLE : GONE);
        // A tap before setOnTabsItemClickListener has been called does nothing.
        mLeftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.leftClick();
            }
        });
        mCenterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.centerClick();
            }
        });
        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.rightClick();
            }
        });
    }

    /**
     * 设置Tab点击事件监听
     *
     * @param listener 点击事件回调监听
     */
    public void setOnTabsItemClickListener(OnTabsItemClickListener listener){
        // Passing null turns tab clicks into no-ops again.
        mListener = listener;
    }

    /**
     * 是否显示Tab选项中的图标
     *
     * @param isShow true则显示图标
     */
    public void setTabsIconsShow(boolean isShow) {
        // GONE, not INVISIBLE, so hidden icons also give up their layout space.
        mTabsIconLeft.setVisibility(isShow?VISIBLE:GONE);
        mTabsIconCenter.setVisibility(isShow?VISIBLE:GONE);
        mTabsIconRight.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * 是否显示Tab三个选项中间的竖直指示器 "|"
     *
     * @param isShow true则显示
     */
    public void setVerticalIndicatorShow(boolean isShow) {
        mVerticalIndicatorLeft.setVisibility(isShow?VISIBLE:GONE);
        mVerticalIndicatorRight.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * 是否显示Tab选项下面的指示器
     *
     * @param isShow true则显示
     */
    public void setIndicatorShow(boolean isShow) {
        mIndicatorLeft.setVisibility(isShow?VISIBLE:GONE);
        mIndicatorCenter.setVisibility(isShow?VISIBLE:GONE);
        mIndicatorRight.setVisibility(isShow?VISIBLE:GONE);
    }

    /**
     * 设置Tab选项对应三个图标
     *
     * @param ids 图片资源id
     */
    public void setTabsIcon(int[] ids) {
        // Fills slots from the left; slots beyond the array length keep their current icon, and
        // elements past the third are ignored. Example: {a, b} sets the left and center icons and
        // leaves the right one unchanged; an empty array changes nothing. A null array throws when
        // its length is read.
        if(ids.length<=0) {}
        else if (ids.length==1) {
            mTabsIconLeft.setImageResource(ids[0]);
        }else if (ids.length==2){
            mTabsIconLeft.setImageResource(ids[0]);
            mTabsIconCenter.setImageResource(ids[1]);
        }else {
            mTabsIconLeft.setImageResource(ids[0]);
            mTabsIconCenter.setImageResource(ids[1]);
            mTabsIconRight.setImageResource(ids[2]);
        }
    }

    /**
     * 设置Tab三个选项对应的文字
     *
     * @param titles 标题文字
     */
    public void setTabsTitle(String[] titles) {
        // Unlike setTabsIcon, slots the array does not reach are cleared to empty text. Example:
        // {"A","B"} gives left "A", center "B" and an empty right title; more than three elements
        // are ignored.
        if(titles.length<=0) {
            mTabsTitleLeft.setText("");
            mTabsTitleCenter.setText("");
            mTabsTitleRight.setText("");
        }else if (titles.length==1) {
            mTabsTitleLeft.setText(titles[0]);
            mTabsTitleCenter.setText("");
            mTabsTitleRight.setText("");
        }else if(titles.length==2){
            mTabsTitleLeft.setText(titles[0]);
            mTabsTitleCenter.setText(titles[1]);
            mTabsTitleRight.setText("");
        }else {
            mTabsTitleLeft.setText(titles[0]);
            mTabsTitleCenter.setText(titles[1]);
            mTabsTitleRight.setText(titles[2]);
        }
    }

    /**
     * 统一设置文本的内容以及图标的ID
     *
     * @param titles 文本内容数组
     * @param ids 图标id数组
     */
    public void setTabsProperty(String[] titles, int[] ids) {
        // Titles are applied first, then icons, each with its own rule for short arrays: missing
        // titles are cleared, missing icons are kept.
        setTabsTitle(titles);
        setTabsIcon(ids);
    }

}
