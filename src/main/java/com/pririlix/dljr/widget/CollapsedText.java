/*
 * A TextView that, while collapsed, cuts long text to retainLines lines and ends it with a grey,
 * tappable "...更多" link; tapping restores the full text and notifies the expand listener. Content
 * should come through setCollapsedText, because the expand step restores originContent, not
 * whatever is displayed. The cut happens inside onMeasure, which estimates the line count,
 * measures once with a line limit, then rebuilds the text from the laid-out lines.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class CollapsedText extends TextView {

    private boolean mCollapsed;//是否折叠起来
    private Rect lineRect;
    private CharSequence originContent;
    private OnTextExpandListener mExpandListener;
    //上下最大行数
    private int retainLines = 3;
    /**
     * Line limit applied once the text is expanded.
     */
    private final int MAX = 50;

    public CollapsedText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCollapsed = true;
        lineRect = new Rect();

        init();
    }

    public CollapsedText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCollapsed = true;
        lineRect = new Rect();
        init();
    }

    public CollapsedText(Context context) {
        this(context, null);
    }

    private void init() {
        //使linkMovementMethod监听内部link
        setMovementMethod(LinkSpecMethod.getInstance());
    }

    public void setCollapsedText(CharSequence text) {
        // Kept apart from the displayed text so onExpand can restore it after onMeasure replaces
        // the text with the cut version.
        originContent = text;
        setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mCollapsed) {
            float viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            getPaint().getTextBounds(getText().toString(), 0, length(), lineRect);
            // Estimate: width of the whole text as one run divided by the view width, plus one,
            // truncated. Text 900px wide in a 400px view gives 2.25 + 1 = 3.25, so 3 lines, which
            // is not above retainLines 3 and leaves the text uncut.
            int realLineCount = (int) (lineRect.width() / viewWidth + 1);
            if (realLineCount > retainLines) {
                setMaxLines(retainLines);
            }else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Measuring with the limit first gives a Layout whose lines the cut can be taken from.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            Layout tl = getLayout();
            float tarWidth = getPaint().measureText("...更多");
            // Offset on the last kept line at the point that leaves room for the suffix: its right
            // edge minus the suffix width, then one character further back.
            float xpos = tl.getLineRight(retainLines - 1) - tarWidth;
            int last = tl.getOffsetForHorizontal(retainLines - 1, xpos) - 1;
            //取得对应行的结束的指针位置
            SpannableStringBuilder sb = new SpannableStringBuilder(tl.getText().subSequence(0, last));
            sb.append("...更多");
            LinkClickSpan moreSpan = new LinkClickSpan(null);
            // "...更多" is 5 characters, so length-5 to length covers exactly the suffix.
            moreSpan.add(new LinkClickSpan.Link(sb.length() - 5, sb.length(), LinkClickSpan.TextType.OTHER));
            moreSpan.setTextClicker(new LinkClickSpan.OnTextClickListener() {
                @Override
                public void onTextClick(String text, Parcelable obj) {
                    onExpand();
                }
            }, LinkClickSpan.TextType.OTHER);
            sb.setSpan(moreSpan, sb.length() - 5, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.GRAY), sb.length() - 5, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(sb);
        }else {
            // Expanding lifts the line limit to MAX before measuring.
            setMaxLines(MAX);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void onExpand() {
        mCollapsed = false;
        setText(originContent);
        if(mExpandListener != null) {
            mExpandListener.onTextExpand();
        }
    }

    public void setCollapseState(boolean collapsed) {
        // Only changes the flag; it takes effect the next time onMeasure runs.
        mCollapsed = collapsed;
    }

    public void setOnTextExpandListener(OnTextExpandListener listener) {
        mExpandListener = listener;
    }

    public interface OnTextExpandListener{
        void onTextExpand();
    }
}
