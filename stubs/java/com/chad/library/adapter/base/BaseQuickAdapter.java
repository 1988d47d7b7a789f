// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: binds rows from layouts, expands/collapses, pages.
package com.chad.library.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    /** The layout a row of this view type is inflated from. */
    protected abstract int getLayoutId(int viewType);

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // Always a plain BaseViewHolder. The library builds the holder class given as K, but a
        // subclass K still gets a plain holder in this stub.
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        // The request fires when the last data row binds. This stub adds no loading row to the
        // count, unlike the library, whose load-more view is an extra row that shows the loading,
        // failed and end states.
        if (position == mData.size() - 1) {
            requestLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = mLoadMoreListener != null;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable && mLoadMoreListener != null;
        mLoading = false;
    }

    /** The last page is in: no more load-more requests until new data is set. */
    public void loadMoreEnd() {
        // Only the flags change here. The library also shows its load-more end view as a row.
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /** A page has arrived: the next time the last row shows, the next page is asked for. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** Turns load-more off when the rows, once laid out, all fit on the screen. */
    public void disableLoadMoreIfNotFullPage() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) lm;
                    if (llm.findFirstCompletelyVisibleItemPosition() == 0
                            && llm.findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                        setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    private void requestLoadMore() {
        if (!mLoadMoreEnable || mLoading || mLoadMoreEnd || mRecyclerView == null) {
            return;
        }
        mLoading = true;
        // Posted: the listener may change the data, which must not happen while binding.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreEnable && mLoading) {
                    mLoadMoreListener.onLoadMoreRequested();
                } else {
                    mLoading = false;
                }
            }
        });
    }

    public int expand(int position) {
        return expand(position, true);
    }

    /** Inserts the sub items (and those of expanded sub items) below the row; animate false redraws all. */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        Object item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem) || ((AbstractExpandableItem) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        expandable.setExpanded(true);
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(expandable, rows);
        mData.addAll(position + 1, rows);
        if (animate) {
            notifyItemRangeInserted(position + 1, rows.size());
        } else {
            notifyDataSetChanged();
        }
        return rows.size();
    }

    public int collapse(int position) {
        return collapse(position, true);
    }

    /** Removes the rows shown under the row and marks it collapsed. */
    public int collapse(int position, boolean animate) {
        Object item = mData.get(position);
        if (!(item instanceof AbstractExpandableItem) || !((AbstractExpandableItem) item).isExpanded()) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        List<T> rows = new ArrayList<>();
        addVisibleSubItems(expandable, rows);
        expandable.setExpanded(false);
        mData.subList(position + 1, position + 1 + rows.size()).clear();
        if (animate) {
            notifyItemRangeRemoved(position + 1, rows.size());
        } else {
            notifyDataSetChanged();
        }
        return rows.size();
    }

    @SuppressWarnings("unchecked")
    private void addVisibleSubItems(AbstractExpandableItem item, List<T> rows) {
        List<T> subItems = item.getSubItems();
        if (subItems == null) {
            return;
        }
        for (T sub : subItems) {
            rows.add(sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem) sub).isExpanded()) {
                addVisibleSubItems((AbstractExpandableItem) sub, rows);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
