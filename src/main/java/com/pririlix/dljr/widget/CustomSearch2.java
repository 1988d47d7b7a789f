/*
 * A search box built from an inflated layout that holds an AutoCompleteTextView and a clear icon.
 * Each text edit shows or hides the clear icon and passes the current text to a
 * SearchView.OnQueryTextListener. The keyboard's search action passes the text as a submit and
 * hides the soft keyboard. The listener is optional and can be set at any time; with none set,
 * edits only update the icon.
 */
package com.pririlix.dljr.widget;

import android.content.Context;
import android.content.res.TypedArray;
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

public class CustomSearch2 extends LinearLayout implements TextWatcher{
    private AutoCompleteTextView mSearchText;
    private ImageView mClearButton;

    private SearchView.OnQueryTextListener mOnQueryChangeListener;
    /**
     * Only the clear icon uses this listener. Emptying the text fires afterTextChanged, which
     * hides the icon again and reports an empty query.
     */
    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v == mClearButton) {
                mSearchText.setText("");
            }
        }
    };

    public CustomSearch2(Context context) {
        this(context, null);
    }

    public CustomSearch2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSearch2(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, new int[0], defStyleAttr, 0);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
        // two findViewById lookups below must come after this call.
        inflater.inflate(R.layout.layout_search2, this, true);

        mSearchText = (AutoCompleteTextView) findViewById(R.id.search_text);
        mClearButton = (ImageView) findViewById(R.id.clear);

        ta.recycle();

        // Registering this object as the TextWatcher sends every change through afterTextChanged.
        mSearchText.addTextChangedListener(this);

        mClearButton.setOnClickListener(mOnClickListener);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // Only the IME search action is consumed; other actions return false, so their
                // default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    handle = true;
                }

                return handle;
            }
        });

        mSearchText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back only clears focus and returns false, so the key event is not consumed and
                // default back handling goes on.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    mSearchText.clearFocus();
                }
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
        // GONE lets an empty field's hidden icon take no space; any text shows the icon.
        mClearButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        if(mOnQueryChangeListener != null)
            mOnQueryChangeListener.onQueryTextChange(s.toString());
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    /**
     * Submits the untrimmed text, then hides the keyboard for this view's window.
     */
    private void submit() {
        if(mOnQueryChangeListener != null) {
            mOnQueryChangeListener.onQueryTextSubmit(mSearchText.getText().toString());
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Trims leading and trailing whitespace, unlike the string given to the listener; for example,
     * "  abc " becomes "abc".
     */
    public String getText() {
        return mSearchText.getText().toString().trim();
    }
}
