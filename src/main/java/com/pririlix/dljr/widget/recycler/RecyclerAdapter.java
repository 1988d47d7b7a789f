/*
 * Binds a list of items to RecyclerView rows, with an optional top view at position 0 and a
 * load-more footer after the items while hasMore is set. mState can replace the item rows with one
 * empty or error row. An observer registered in the constructor recomputes mState on every
 * notifyDataSetChanged(), and onLoadSuccess() and onLoadError() set it before notifying. One
 * shared LoadingView supplies both the footer and the error row and receives the load results.
 * Subclasses fill item rows in convert().
 */
package com.pririlix.dljr.widget.recycler;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pririlix.dljr.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * 设置空布局
     *
     * @param res 空布局文件ID
     */
    public void setEmptyResource(int res) {
        mEmptyRes = res;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    /**
     * 冲数据集中移除数据
     *
     * @param position 物理位置（包含 空布局等）
     */
    public void remove(int position) {
        // Positions here count the top view, so with a top view remove(3) drops mData[2] and
        // position 0 is ignored. Emptying the list needs a full refresh so the observer switches
        // to the empty row.
        int pos = position - getTopCount();
        if (pos >= 0) {
            mData.remove(pos);
            if(mData.isEmpty()) {
                notifyDataSetChanged();
            }else
                notifyItemRemoved(position);
        }
    }

    /**
     * 添加到数据集中
     *
     * @param item
     */
    public void add(int position, T item) {
        // position is an index into the data, not an adapter position. The first item needs a full
        // refresh to leave the empty state.
        mData.add(position, item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else
            notifyItemInserted(getTopCount() + position);
    }

    public void add(T item) {
        mData.add(item);
        // With a top view and three items after adding, the new row is at adapter position 3 and
        // any footer moves below it.
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else
            notifyItemInserted(getTopCount() + mData.size() - 1);
    }

    /**
     * 设置新的数据集合
     *
     * @param data
     */
    public void setNewData(List<T> data) {
        // The given list is kept, not copied, so later add, remove and clear calls change the
        // caller's list too.
        mData = data;
        if (mRequestLoadMoreListener != null)
            hasMore=true;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param data
     */
    public void addData(List<T> data) {
        // addData() and clear() send no notification, so the caller must notify the adapter
        // itself.
        mData.addAll(data);
    }

    /**
     * 清除数据集
     */
    public void clear() {
        mData.clear();
    }

    /**
     * 获取数据集合
     *
     * @return
     */
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        // The top view is subtracted first; the footer, the empty or error row and out-of-range
        // positions give null.
        if (mTopView != null) {
            position--;
        }

        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }


    private boolean singleMode;
    protected int mLayoutResId;
    protected int mEmptyRes;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private OnLoadMoreListener mRequestLoadMoreListener;
    private LoadingView mLoadingView;
    protected Set<Integer> mChecked;

    /**
     * mState only ever holds NORMAL, EMPTY or ERROR; LoadingMore and TopViewType are used only as
     * view types. All four are above NORMAL, which gives these rows full width in GridSpanLookup.
     */
    private final int EMPTY = 1001;
    private final int ERROR = 1002;
    private final int LoadingMore = 1003;
    private final int TopViewType = 1004;
    public static final int NORMAL = 999;
    private int mState = NORMAL;
    private boolean hasMore = false;
    private boolean mRefreshing, horizontal;
    private CharSequence emptyText = null;
    private int emptyDrawable;
    private int page = 1;
    private View mTopView;
    private View mEmptyView;
    private Handler mHandler = new Handler();

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            notifyItemChanged(getItemCount() - 1);
        }
    };

    public void setOnLoadMoreListener(OnLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);

    }

    public RecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
        // The given list is copied here, unlike in setNewData().
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
        mEmptyRes = R.layout.layout_def_empty;

        mLoadingView = new LoadingView();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // ERROR survives a refresh while the data is still empty, and any data brings
                // NORMAL back.
                if (mData.isEmpty()) {
                    mState = mState == ERROR ? ERROR : EMPTY;
                } else
                    mState = NORMAL;
            }
        });
        mChecked = new HashSet<>();
    }

    @Override
    public int getItemCount() {
        int count;
        // Example: the empty or error state with a top view gives 2 rows, and five items plus a
        // footer and a top view give 7.
        if (mState == EMPTY || mState == ERROR) {
            count = 1 + getTopCount();
        } else {
            count = mData.size() + (hasMore ? 1 : 0) + getTopCount();
        }
        return count;
    }

    public int getTopCount() {
        return mTopView == null ? 0 : 1;
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mTopView != null) {
            if (position == 0) {
                return TopViewType;
            }
            position--;
        }

        if (mState != NORMAL) {
            return mState;
        }

        // With a top view, three items and a footer, position 4 becomes 3 after the shift, equals
        // mData.size() and so is the footer.
        if (hasMore && position == mData.size())
            return LoadingMore;
        else
            return getDefItemViewType(position);
    }

    /**
     * RecyclerView's default type is 0. An override that returns a value above NORMAL would get a
     * full row in GridSpanLookup.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        if (viewType == TopViewType) {
            baseViewHolder = new BaseViewHolder(mContext, mTopView);
            // The same View instance backs every holder of this type, so it is kept out of the
            // recycled pool.
            baseViewHolder.setIsRecyclable(false);
        } else {
            if (mState == NORMAL) {
                if (viewType == LoadingMore) {
                    baseViewHolder = getLoadingView(parent);
                } else {
                    baseViewHolder = onCreateItemViewHolder(parent, viewType);
                }
            } else if (mState == EMPTY) {
                if (mEmptyView != null) {
                    baseViewHolder = new BaseViewHolder(mContext, mEmptyView);
                } else {
                    baseViewHolder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mEmptyRes, parent, false));
                }
                baseViewHolder.setIsRecyclable(false);
            } else if (mState == ERROR) {  //回去页面为第一页无数据时为onError处理
                baseViewHolder = getLoadingView(parent);
                mLoadingView.onLoadFinish(false); // the error row offers the retry
                baseViewHolder.setIsRecyclable(false);
            }
        }
        return baseViewHolder;
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case EMPTY:
                if (emptyText != null)
                    holder.setText(R.id.empty_text, emptyText);
                if (emptyDrawable > 0)
                    holder.setImageResource(R.id.empty_photo, emptyDrawable);
                break;
            case LoadingMore:
                // Each bind of the footer row runs LoadingView.onLoadMore(), which requests the
                // next page in auto mode unless a request is pending.
                onLoadMore(holder);
                break;
            case ERROR:
                break;
            case TopViewType:
                break;
            default:
                // getItem() subtracts the top view from the layout position to find the data
                // index.
                convert(holder, getItem(holder.getLayoutPosition()));
                break;
        }
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    private BaseViewHolder getLoadingView(ViewGroup parent) {
        if (mLoadingView.getView() == null) {
            // The footer view is inflated once and then reused, so the orientation and load
            // listener in effect at that point stay with it until recycle().
            int loadResId = horizontal ? R.layout.layout_recycler_load_horizontal : R.layout.layout_recycler_load;
            View view = mLayoutInflater.inflate(loadResId, parent, false);
            mLoadingView.setContent((ViewGroup) view, mRequestLoadMoreListener);
        }
        return new BaseViewHolder(mContext, mLoadingView.getView());

    }

    private void onLoadMore(final RecyclerView.ViewHolder holder) {
        mLoadingView.onLoadMore();
    }

    /**
     * 是否还有更多数据
     *
     * @return
     */
    public boolean hasMore() {
        return hasMore;
    }

    /**
     * 设置是否还有更多数据
     */
    public void setHasMore(boolean more) {
        hasMore = more;
    }

    /**
     * 设置方向
     *
     * @param orientation
     */
    public void setOrientation(boolean orientation) {
        horizontal = orientation;
    }

    public void onLoadSuccess(List<T> data, boolean refresh, boolean stillHasMore) {
        if (refresh)
            mData.clear();
        //更新hasMore
        final boolean startEmpty = mData.isEmpty();
        final boolean startHasMore = hasMore;
        // preCount counts any top view and footer, so new rows begin at preCount, or at preCount -
        // 1 when a footer was shown.
        final int preCount = getItemCount();
        mData.addAll(data);
        hasMore = stillHasMore;
        //根据需求变更的项目 刷新列表
        if (startEmpty) {
            mState = NORMAL; // an error row gives way; the observer then picks EMPTY or NORMAL
            notifyDataSetChanged();
        } else {
            //接手数据为空 且初始存在 加载更多状态
            if (data.isEmpty() && startHasMore) {
                // When stillHasMore is false, getItemCount() now equals the old footer's position,
                // so with 10 items position 10 is removed.
                notifyItemRemoved(getItemCount());
            } else if (!data.isEmpty())
                if (stillHasMore) {
                    if (startHasMore) {
                        // Example with 10 items and a footer and no top view: preCount is 11, five
                        // new rows go in at position 10, and the footer moves to 15.
                        notifyItemRangeInserted(preCount - 1, data.size());
                    } else
                        notifyItemRangeInserted(preCount, data.size() + 1); // the new rows and the new footer
                } else {
                    // A footer row that was shown is reused for the last new item, so one row fewer
                    // is inserted then, and the last row is refreshed.
                    notifyItemRangeInserted(preCount - (startHasMore ? 1 : 0), data.size() - (startHasMore ? 1 : 0));
                    notifyItemChanged(getItemCount() - 1);
                }

        }

        // Only a load that is not a refresh clears the footer's pending-request flag, which lets
        // its next attach, layout or bind request again.
        if (!refresh && mLoadingView.getView() != null) {
            mLoadingView.onLoadFinish(true);
        }

        // page holds the next page to ask for. A refresh has just loaded page 1, so page becomes
        // 2; otherwise it goes up by one.
        setPage(refresh ? 2 : getPage() + 1);


    }

    public void onLoadError() {
        if (mData.isEmpty()) {
            // ERROR stays until a load succeeds, so the rows laid out after this change show the
            // error row.
            mState = ERROR;
            notifyDataSetChanged();
        } else if (mLoadingView.getView() != null) {
            mLoadingView.onLoadFinish(false);
        }
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    public int getPage() {
        return page;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTopView(View view) {
        mTopView = view;
    }

    public void isRefreshing(boolean refresh) {
        mRefreshing = refresh;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取每个item的标识，由子类从数据中获得其标识
     * @param position
     * @return
     */
    public String getItemOwnId(int position) {
        return position + "";
    }

    /**
     * 获取该item在adapter中的位置
     * @param data
     * @return
     */
    public int getItemIndex(T data) {
        // An item that is not in the list gives -1 plus the top count.
        return getData().indexOf(data) + getTopCount();
    }

    /**
     * 根据实例对象移除item   内部把物理索引转换成逻辑索引
     * @param data
     */
    public void removeItem(T data) {
        int index = getItemIndex(data);
        // This rejects the top view's position, which is also where a missing item lands: -1 + 1 =
        // 0 with a top view, and -1 without one.
        if (index > getTopCount() - 1) {
            remove(index);
        }
    }

    /**
     * 设置列表为空时的 图标 或 文本
     * @param text
     * @param photoRId
     */
    public void setEmptyInfo(CharSequence text, int photoRId) {

        emptyDrawable = photoRId;
        emptyText = text;
    }

    /**
     * 是否请求过数据
     * @return
     */
    public boolean hasRequestData() {
        // An error on an empty list counts as not yet having data.
        return mState == EMPTY || !mData.isEmpty();
    }

    /**
     * 回收资源
     */
    public void recycle() {
        mLoadingView = null;
        // The new LoadingView has no view, so the next footer or error row inflates a fresh one.
        mLoadingView = new LoadingView();
    }

    /**
     * 进入单选模式
     * @param single
     */
    public void setCheckMode(boolean single) {
        singleMode = single;
    }

    public void setChecked(int position, boolean checked) {
        if (checked) {
            // Positions are kept in a set, so checking one twice stores it once.
            mChecked.add(position);
        } else
            mChecked.remove(position);
    }

    public Set<Integer> getChecked() {
        return mChecked;
    }
}
