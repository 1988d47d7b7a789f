/*
 * Activity for the system-message screen, with a toolbar and a list. onCreate sets the layout,
 * binds views, tints the bar and then adjusts the toolbar. The back button closes the screen.
 */
package com.pririlix.dljr.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.dljr.R;
import com.pririlix.dljr.ui.BaseActivity;

/**
 * describe:  系统消息
 */
public class MessageActivity extends BaseActivity {


    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, since the views are searched in the inflated
        // content; initBar comes after binding because it uses ibRight and tvTitle.
        ButterKnife.bind(this);
        tintbar();

        initBar();
    }

    private void initBar() {
        // GONE also removes the button from layout, so it takes no toolbar space.
        ibRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.system_message);
    }

    /**
     * Called from the generated binder's debounced click listener on ib_back.
     */
    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        finish();
    }
}
