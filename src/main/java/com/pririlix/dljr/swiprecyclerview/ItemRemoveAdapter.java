/*
 * Binds each EmailAdded to an item_remove_email row showing only its mail text; the row count is
 * the live list size.
 */
package com.pririlix.dljr.swiprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.EmailAdded;

import java.util.List;

/**
 * The user's added mailboxes for ItemRemoveRecycleView. The list is held, not copied, so
 * removals show after notifyDataSetChanged.
 */
public class ItemRemoveAdapter extends RecyclerView.Adapter<ItemRemoveAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<EmailAdded> list;

    public ItemRemoveAdapter(Context context, List<EmailAdded> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_remove_email, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the shared list directly, so the list must not shrink without a notify
        // call.
        holder.email.setText(list.get(position).getMail());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind.
         */
        private TextView email;

        ViewHolder(View itemView) {
            super(itemView);
            email = (TextView) itemView.findViewById(R.id.tv_email);
        }
    }
}
