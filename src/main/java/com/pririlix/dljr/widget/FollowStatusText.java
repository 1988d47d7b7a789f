/*
 * A centred, clickable text view that draws as a follow or followed button, switching colour,
 * background, left icon and label from a relation code. When any compound drawable is set, onDraw
 * moves the icon and text together so the pair sits centred in the view instead of the icon
 * sitting at the left edge.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.CM;

public class FollowStatusText extends AppCompatTextView{
    private int mFollow = -1;

    public FollowStatusText(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public FollowStatusText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public FollowStatusText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Finds the widest of the four compound drawables; exist records whether any is set at
        // all.
        Drawable[] drawables = getCompoundDrawables();
        boolean exist = false;
        int drawableWidth = 0;
        for(int i=0; i<drawables.length; i++) {
            if (drawables[i] != null) {
                exist = true;
                if(drawableWidth < drawables[i].getIntrinsicWidth())
                    drawableWidth = drawables[i].getIntrinsicWidth();
            }
        }
        if(exist) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth = drawableWidth + textWidth + drawablePadding;
            // The right padding shrinks the text area to icon plus padding plus text, so the text
            // sits right after the icon; the translate then shifts that block by half the spare
            // width. For example, width 200, icon 30, padding 10 and text 60 give a body of 100,
            // right padding 100 and a shift of 50.
            setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    /**
     * CM.FOLLOW and CM.FOLLOWEACH get the followed style, and CM.UNFOLLOW and CM.NORELATION get
     * the follow style. Any other value leaves the view unchanged.
     */
    public void setFollowStatus(int relation) {
        if(relation == CM.FOLLOW || relation == CM.FOLLOWEACH) {
            setTextColor(Color.WHITE);
            setBackgroundResource(R.drawable.sel_person_followed);
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_following, 0, 0, 0);
            setText("已关注");
        } else if (relation == CM.UNFOLLOW || relation == CM.NORELATION) {
            setTextColor(getContext().getResources().getColor(R.color.personal_follow));
            setBackgroundResource(R.drawable.sel_person_follow);
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_to_follow, 0, 0, 0);
            setText("关注");
        }
    }
}
