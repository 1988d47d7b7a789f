/*
 * A confirm dialog built with getInstance and chained setters, then shown. onCreateDialog fills
 * dialog_confirm from the fields: a null title or message hides that text, and a null button label
 * keeps the layout's own. Clicking either button dismisses the dialog and passes the clicked view
 * to the listener.
 */
package com.pririlix.dljr.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pririlix.dljr.R;

/**
 * Message dialog with negative and positive buttons (ids negative, positive). Either button closes
 * it and then reaches the listener, which tells them apart by id.
 */
public class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Held in fields set by getInstance and the setters, so they must be set before the dialog is
     * created.
     */
    private View.OnClickListener mListener;
    private DialogInterface.OnKeyListener mKeyListener;
    private String title, message, positive, negative;

    public static ConfirmDialog getInstance(View.OnClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.mListener = listener;
        return dialog;
    }

    public ConfirmDialog setKeyListener(DialogInterface.OnKeyListener keyListener) {
        mKeyListener = keyListener;
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setPositiveString(String positive) {
        this.positive = positive;
        return this;
    }

    public ConfirmDialog setNegativeString(String negative) {
        this.negative = negative;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds its own Dialog with a light, no-action-bar dialog theme in place of the
        // fragment's default.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(R.layout.dialog_confirm);
        fill(dialog, R.id.title, title);
        fill(dialog, R.id.message, message);
        button(dialog, R.id.negative, negative);
        button(dialog, R.id.positive, positive);
        if (mKeyListener != null) {
            dialog.setOnKeyListener(mKeyListener);
        }
        return dialog;
    }

    private void fill(Dialog dialog, int id, String text) {
        TextView tv = (TextView) dialog.findViewById(id);
        tv.setText(text);
        // Null text hides the view instead of leaving an empty line; a dialog with no title shows
        // only the message.
        tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** A button keeps its layout word unless the caller gave one. */
    private void button(Dialog dialog, int id, String text) {
        TextView tv = (TextView) dialog.findViewById(id);
        if (text != null) tv.setText(text);
        tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener != null) {
            mListener.onClick(v);
        }
    }
}
