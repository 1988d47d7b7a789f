/*
 * A button that counts down. start disables it and posts a Handler message that re-posts itself
 * each interval, writing the remaining count into the text; at the end, onFinish shows finishStr
 * and enables the button again. Time is measured with SystemClock.elapsedRealtime, so wall-clock
 * changes do not affect it. cancel stops the loop, and detaching from the window calls it.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import com.pririlix.dljr.R;

public class TimerButton extends Button {
    private static final int MSG = 1;

    /**
     * Checked at the top of handleMessage, in addition to removeMessages in cancel.
     */
    private boolean mCancelled = false;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    /**
     * The elapsedRealtime at which the countdown ends; each message recomputes the time left from
     * it rather than counting ticks.
     */
    private long mStopTimeInFuture;
    private String finishStr;
    private String tickStr;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(mCancelled) {
                return;
            }

            final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

            if(millisLeft <= 0) {
                onFinish();
            } else if(millisLeft < mCountdownInterval) {
                sendMessageDelayed(obtainMessage(MSG), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                TimerButton.this.onTick(millisLeft);

                // The next tick is aimed one interval after this tick began, minus the time onTick
                // took; whole intervals that onTick overran are skipped. For example, at 1000 ms
                // ticks, an onTick taking 2300 ms gives -1300, then -300, then 700.
                long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                while(delay < 0) delay += mCountdownInterval;

                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };

    public TimerButton(Context context) {
        super(context);
        // Only the XML-attributes constructor reads durations and strings; here tickStr and
        // finishStr stay null, and a tick shows the count alone.
        mMillisInFuture = 1l;
        mCountdownInterval = 1l;
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerButton);
        // Defaults are 10000 ms in total and 1000 ms per tick.
        mMillisInFuture = typedArray.getInteger(R.styleable.TimerButton_millisInFuture, 10000);
        mCountdownInterval = typedArray.getInteger(R.styleable.TimerButton_countDownInterval, 1000);
        finishStr = typedArray.getString(R.styleable.TimerButton_finishStr);
        tickStr = typedArray.getString(R.styleable.TimerButton_tickStr);
        typedArray.recycle();
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMillisInFuture = 1l;
        mCountdownInterval = 1l;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes pending messages, so none run after the view has left the window.
        cancel();
        super.onDetachedFromWindow();
    }

    public final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final void start() {
        mCancelled = false;
        // The button stays disabled for the whole countdown until onFinish enables it.
        TimerButton.this.setEnabled(false);
        if (mMillisInFuture <= 0) {
            onFinish();
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first message runs at once, so the first tick shows without waiting an interval.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }

    public void onTick(long millisUntilFinished) {
        // The count divides down; e.g. 9400 ms left at 1000 ms ticks shows 9. Without a tickStr
        // the count is shown alone.
        this.setText((tickStr == null ? "$$" : tickStr).replace("$$", millisUntilFinished / mCountdownInterval + ""));
    }

    public void onFinish() {
        // finishStr is null unless set in XML, and a null text leaves the button empty.
        this.setText(finishStr);
        this.setEnabled(true);
    }
}
