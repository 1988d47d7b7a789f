/*
 * A search box built from layout_search, an AutoCompleteTextView plus a clear icon, that reports
 * to a SearchView.OnQueryTextListener. Each edit shows or hides the clear icon and restarts a
 * CM.SearchDelay wait on the view's Handler, so onQueryTextChange fires once after typing pauses.
 * The keyboard's search action calls submit, which reports onQueryTextSubmit and hides the soft
 * keyboard.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.CM;

public class CustomSearch extends LinearLayout implements TextWatcher {
    private AutoCompleteTextView mSearchText;
    private ImageView mClearButton;
    private Handler mHandler;
    private SearchView.OnQueryTextListener mOnQueryChangeListener;

    /**
     * A single instance, so removeCallbacks can cancel the pending report; it reads the text when
     * it runs, not when it was scheduled.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOnQueryChangeListener != null) {
                mOnQueryChangeListener.onQueryTextChange(mSearchText.getText().toString());
            }
        }
    };
    private final View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v == mClearButton)
            {
                // Clearing goes through afterTextChanged too, which hides this button and
                // schedules a change report with empty text.
                mSearchText.setText("");
            }
        }
    };

    public CustomSearch(Context context) {
        this(context,null);
    }

    public CustomSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{}, defStyleAttr, 0);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout puts the inflated children inside it, so the findViewById calls
        // below find them.
        layoutInflater.inflate(R.layout.layout_search,this,true);
        mSearchText = (AutoCompleteTextView) findViewById(R.id.search_text);
        mClearButton = (ImageView) findViewById(R.id.clear);
        typedArray.recycle();
        // A Handler made with no arguments uses the current thread's looper, so the view must be
        // built on a looper thread.
        mHandler = new Handler();
        mSearchText.addTextChangedListener(this);
        mClearButton.setOnClickListener(mOnClickListener);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    return true;
                }
                return false;
            }
        });

        mSearchText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode ==KeyEvent.KEYCODE_BACK) {
                    mSearchText.clearFocus();
                }
                // Returning false lets back keep its usual effect after focus is cleared.
                return false;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only while there is text.
        mClearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        mHandler.removeCallbacks(mRunnable);
        // Typing "abc" quickly makes three edits; each cancels the earlier pending report, so one
        // report of "abc" arrives CM.SearchDelay ms after the last key.
        mHandler.postDelayed(mRunnable, CM.SearchDelay);
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    private void submit() {
        if (mOnQueryChangeListener != null) {
            mOnQueryChangeListener.onQueryTextSubmit(mSearchText.getText().toString());
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive is checked only when the service exists; the keyboard is then hidden using this
        // view's window token.
        if (manager != null)
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public String getText() {
        return mSearchText.getText().toString();
    }

    public void assignFocus() {
        // Focus goes to the inner text field, not to this layout.
        mSearchText.requestFocus();
    }
}
