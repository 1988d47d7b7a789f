/*
 * Holds one RecyclerView row and caches its child views by id, so each view is found once and then
 * reused. Every setter looks its view up through that cache, fills it and returns the holder, so
 * calls can be chained. The image setters load server paths with Glide, using the context passed
 * in.
 */
package com.pririlix.dljr.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririlix.dljr.utils.YUtils;

/**
 * Row holder of RecyclerAdapter: finds views by id once and fills them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id missing from the row stores null, which SparseArray.get treats the same as absent,
        // so the search repeats on every call for that id.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int res) {
        ImageView iv = getView(viewId);
        iv.setImageResource(res);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }

    /** Loads a server image path (through YUtils.getUrl) into an ImageView. */
    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(mContext).load(YUtils.getUrl(url)).into(iv);
        return this;
    }

    /**
     * Works like the two-argument form, but shows the placeholder drawable resource while the
     * image loads.
     */
    public BaseViewHolder setImageUrl(int viewId, String url, int placeholder) {
        ImageView iv = getView(viewId);
        Glide.with(mContext).load(YUtils.getUrl(url)).placeholder(placeholder).into(iv);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
