package com.pririlix.dljr.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.login.LoginActivity;
import com.pririlix.dljr.tint.StatusBarCompat;
import com.pririlix.dljr.utils.YUtils;

/**
 * Base of the app's screens: title bar helpers, login shortcut and the exit animation.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Colours the status bar like the title bar (R.id.toolbar); screens without one keep theirs.
     */
    public void tintbar() {
        View bar = findViewById(R.id.toolbar);
        // Only a plain colour background can be copied; a gradient or image leaves the status bar
        // as it is.
        if (bar != null && bar.getBackground() instanceof ColorDrawable) {
            StatusBarCompat.compat(this, ((ColorDrawable) bar.getBackground()).getColor());
        }
    }

    /**
     * Makes the title bar's back button close the screen unless the screen handles it itself.
     * Finds nothing before setContentView, so it may be called then.
     */
    public void setupAppbar() {
        for (int id : new int[]{R.id.ib_back, R.id.iv_back}) {
            View back = findViewById(id);
            // A screen's own back listener must be set before this call to survive; one set later
            // replaces this one anyway.
            if (back != null && !back.hasOnClickListeners()) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Throws when the id is not in the layout or is not a TextView.
     */
    public void fillText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void toLogin() {
        YUtils.startActivity(this, LoginActivity.class);
    }

    @Override
    public void finish() {
        // The transition is set right after finish(), which is when overridePendingTransition
        // takes effect.
        super.finish();
        runFinishAnimation();
    }

    protected void runFinishAnimation() {
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // DataHandler tags calls by screen class; this cancels them before the screen goes away.
        VolleyRequest.cancelRequest(this);
        super.onDestroy();
    }
}
