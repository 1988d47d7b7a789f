/*
 * Builds an AlertDialog on the dialog_listview layout from chained setters: each setter stores a
 * value and returns this, and create shows only the parts whose value was set. Title, message,
 * icon, edit field, the two buttons and the item list each map to a view id in that layout;
 * nothing is read until create, so every setter has to come before it. show adds
 * cancel-on-outside-touch and displays the dialog.
 */
package com.pririlix.dljr.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pririlix.dljr.R;

import java.util.ArrayList;

public class CusAlert {

    private String message;
    private String title;
    private String negativeText;
    private String positiveText;
    private View.OnClickListener mNegativeClicker;
    private View.OnClickListener mPositiveClicker;
    private AdapterView.OnItemClickListener mOnClicker;
    private Drawable msgIcon;
    private String iconUri;
    private CharSequence[] items;
    private String edit;
    private Context context;

    /**
     * Null until create runs with a hint set; callers read the typed text through it afterwards.
     */
    public EditText editText;

    public CusAlert(Context context) {
        this.context = context;
    }

    public CusAlert setMessage(String message) {
        this.message = message;
        return this;
    }

    public CusAlert setMessage(int message) {
        // Resource overloads resolve the text at once through the context, not when the dialog is
        // built.
        this.message = context.getString(message);
        return this;
    }

    public CusAlert setTitle(int title) {
        this.title = context.getString(title);
        return this;
    }
    public CusAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Clicks go straight to this listener on a plain view in the layout, so the dialog stays open
     * unless the listener dismisses it.
     */
    public CusAlert setPositiveButton(int positiveButtonText, View.OnClickListener listener) {
        this.positiveText = context.getString(positiveButtonText);
        mPositiveClicker = listener;
        return this;
    }

    public CusAlert setPositiveButton(String positiveButtonText, View.OnClickListener listener) {
        this.positiveText = positiveButtonText;
        mPositiveClicker = listener;
        return this;
    }

    public CusAlert setNegativeButton(int negativeButtonText, View.OnClickListener listener) {
        this.negativeText = context.getString(negativeButtonText);
        mNegativeClicker = listener;
        return this;
    }

    public CusAlert setNegativeButton(String negativeButtonText,View.OnClickListener listener) {
        this.negativeText = negativeButtonText;
        mNegativeClicker = listener;
        return this;
    }

    public CusAlert setMsgIcon(Drawable res) {
        this.msgIcon = res;
        return this;
    }

    public CusAlert setMsgIconUri(String uri) {
        this.iconUri = uri;
        return this;
    }

    /**
     * The edit field appears only when a hint is set; its text is then reachable through editText.
     */
    public CusAlert setEdit(String hint) {
        this.edit = hint;
        return this;
    }

    public CusAlert setItems(CharSequence[] items, AdapterView.OnItemClickListener listener) {
        this.items = items;
        this.mOnClicker = listener;
        return this;
    }

    public AlertDialog create(){
        AlertDialog.Builder ab = new AlertDialog.Builder(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_listview,null);
        ab.setView(view);
        TextView msgView = (TextView) view.findViewById(R.id.message);
        // A missing message hides its view; the item-list step later reads this visibility.
        if(message == null){
            msgView.setVisibility(View.GONE);
        }else{
            msgView.setText(message);
        }

        if(edit != null){
            editText = (EditText) view.findViewById(R.id.edit);
            editText.setHint(edit);
            editText.setVisibility(View.VISIBLE);
        }

        if(title != null){
            TextView tv = (TextView) view.findViewById(R.id.title);
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_div).setVisibility(View.VISIBLE);
            // With a title the message aligns left; without one it keeps the layout's gravity.
            msgView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        if(msgIcon != null){
            ImageView icon = (ImageView) view.findViewById(R.id.msg_icon);
            icon.setImageDrawable(msgIcon);
            icon.setVisibility(View.VISIBLE);
        }

       if(negativeText != null){
            TextView nega = (TextView) view.findViewById(R.id.negative);
            nega.setText(negativeText);
            nega.setVisibility(View.VISIBLE);
           nega.setOnClickListener(mNegativeClicker);
        }

        if(positiveText != null){
            TextView pos = (TextView) view.findViewById(R.id.positive);
            pos.setText(positiveText);
            pos.setVisibility(View.VISIBLE);
            pos.setOnClickListener(mPositiveClicker);
        }

        // With neither button set, the button bar and its divider are both hidden.
        if(negativeText == null && positiveText == null){
            view.findViewById(R.id.buttonbar).setVisibility(View.GONE);
            view.findViewById(R.id.bnbar_div).setVisibility(View.GONE);
        }

        if( items !=null){
            // The divider hidden just above comes back only as a separator between a visible
            // message and the list.
            if( msgView.getVisibility()== View.VISIBLE)
            view.findViewById(R.id.bnbar_div).setVisibility(View.VISIBLE);
            ListView lv = (ListView) view.findViewById(R.id.select_dialog_listview);
            ArrayList<CharSequence> data = new ArrayList<>();
            // Items are copied into a new list, so later changes to the caller's array do not
            // reach the adapter.
            for(int i =0; i<items.length;i++)
                data.add(items[i]);
            lv.setAdapter(new ArrayAdapter<>(context, R.layout.simple_dialog_item_text,data));
            lv.setVisibility(View.VISIBLE);
            // Item clicks do not close the dialog either; the listener must dismiss it.
            lv.setOnItemClickListener(mOnClicker);
        }
        // Builds the dialog without showing it; show does that.
        return ab.create();
    }

    public AlertDialog show(){
        AlertDialog dialog = create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
