/*
 * Single-choice list of strings shown as radio buttons. Each bound row is checked only when its
 * position equals mSelected. A tap stores the tapped position, rebinds every row so that only that
 * row shows as checked, and then passes the row's text and position to the listener if one is set.
 */
package com.pririlix.dljr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pririlix.dljr.R;

import java.util.List;

/**
 * Single-choice list of texts: a tapped row becomes the checked one and is reported.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {
    private final LayoutInflater mInflater;
    private final List<String> mData;
    /**
     * Starts at 0, so the first row shows as checked before any tap, even if nothing was chosen
     * yet.
     */
    private int mSelected = 0;
    private OnRecyclerViewItemClickListener mListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, int position);
    }

    public SelectAdapter(Context context, List<String> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.item_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.text.setText(mData.get(position));
        holder.text.setChecked(position == mSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not taken from the bind-time
                // parameter, because holders are reused and that parameter can go stale.
                int pos = holder.getAdapterPosition();
                mSelected = pos;
                // A full refresh is needed to uncheck the previously checked row, which is bound
                // in another holder.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(v, mData.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final RadioButton text;

        Holder(View itemView) {
            super(itemView);
            text = (RadioButton) itemView.findViewById(R.id.tv_select);
        }
    }
}
