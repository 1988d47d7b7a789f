// Stand-in for the LoadingDialog library (com.xiasuhuei321.loadingdialog): a plain dialog with a spinner and a text.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {

    private final Dialog dialog;
    private final ProgressBar progress;
    private final TextView text;
    private String loadingText = "加载中";
    private String successText = "成功";
    private String failedText = "失败"; // kept; no caller asks for the failed state

    public LoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        text = new TextView(context);
        text.setTextColor(Color.BLACK);
        layout.addView(progress);
        layout.addView(text);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }

    public LoadingDialog setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public LoadingDialog setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        this.failedText = failedText;
        return this;
    }

    public void show() {
        text.setText(loadingText);
        dialog.show();
    }

    /** Shows the success text, then closes after a second. */
    public void loadSuccess() {
        progress.setVisibility(View.GONE);
        text.setText(successText);
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, 1000);
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
