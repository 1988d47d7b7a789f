/*
 * Loads a paged media feed from "/media/allMedias", 20 items per page, and shows it in a list
 * whose rows are either image-and-text entries or inline video players; tapping a row opens
 * EssayWebActivity for that item. The field cur is the page number shared by firstRequest,
 * request, onRefresh and onLoadMoreRequested: refresh sets it to 1, load-more raises it before
 * asking, and a failed load-more lowers it again. initData creates the adapter from the first
 * non-empty page; after that, later pages are appended to it and refreshes replace its data.
 */
package com.pririlix.dljr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.adapter.RecommendAdapter;
import com.pririlix.dljr.bean.NewsBean;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.EssayWebActivity;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.Map;

/**
 * 热门
 */

public class HotFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private RecommendAdapter adapter;
    /**
     * Number of the last page requested; starts at 1 and is set back to 1 by firstRequest and
     * onRefresh.
     */
    private int cur = 1;
    /**
     * Holds only the rows parsed by firstRequest; later pages go straight into the adapter.
     */
    private ArrayList<NewsBean> mDatas;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        initView();
        swipe.setOnRefreshListener(this);
        // The first request builds the adapter; until it or a refresh succeeds with a non-empty
        // list, adapter stays null.
        firstRequest();
        return view;
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);//禁止首尾线
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider), 0, 0, 0);
        // The divider is inserted at index 0 of the list's item decorations.
        recycler.addItemDecoration(divider, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 网络获取初始化数据
     */
    private void firstRequest() {
        // A rebuilt view starts again from the first page.
        cur = 1;
        Map<String, String> map = DataHandler.getNewParams("/media/allMedias");
        map.put("cur", cur + "");
        map.put("size", "20");
        map.put(CM.USER_ID, App.getMyUserId());
        // Unlike request, this answer always goes through initData, so any non-empty list builds a
        // new adapter instead of updating an existing one.
        DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A late answer after the view was unbound is dropped.
                if (swipe == null) {
                    return;
                }
                if (DataHandler.success(json)) {
                    // The rows sit under data.media.content in the reply; a failed reply builds
                    // nothing, leaving adapter null.
                    mDatas = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("media").getAsJsonObject().get("content"), new TypeToken<ArrayList<NewsBean>>() {
                    }.getType());
                    initData(mDatas);
                }
            }
        }, true);
    }


    private void request(final boolean isSwipe) {
        Map<String, String> map = DataHandler.getNewParams("/media/allMedias");
        map.put("cur", cur + "");
        map.put("size", "20");
        map.put(CM.USER_ID, App.getMyUserId());
        DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A late answer after the view was unbound is dropped.
                if (swipe == null) {
                    return;
                }
                if (DataHandler.success(json)) {
                    ArrayList<NewsBean> data = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("media").getAsJsonObject().get("content"), new TypeToken<ArrayList<NewsBean>>() {
                    }.getType());
                    // cur is read when the answer arrives: page 1 means a refresh, so the spinner
                    // stops and the rows replace those shown, or initData builds the adapter if
                    // there is none yet.
                    if (cur == 1) {
                        swipe.setRefreshing(false);
                        if (adapter == null) {
                            initData(data);
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        // Later pages are appended, and loadMoreComplete releases the footer so
                        // the next scroll to the end can ask again.
                        adapter.addData(data);
                        adapter.loadMoreComplete();
                    }
                } else if (cur == 1) {
                    // A failed refresh keeps the rows shown; load-more stays off until a refresh
                    // succeeds, since cur is back at 1.
                    swipe.setRefreshing(false);
                } else {
                    // The page did not come: cur steps back, so the next load-more asks for it again.
                    cur -= 1;
                    // With the footer released, scrolling to the end calls onLoadMoreRequested
                    // again for the same page.
                    adapter.loadMoreComplete();
                }
            }
        }, false);
    }

    private void initData(ArrayList<NewsBean> list) {
        // A null or empty list builds nothing, so no adapter is attached and the list stays blank.
        if (list != null && list.size() > 0) {
            adapter = new RecommendAdapter(list) {
                @Override
                protected void convert(BaseViewHolder helper, NewsBean item) {
                    // RecommendAdapter's own binding runs first; the switch then fills the views
                    // for this row's type, and any other type gets nothing extra.
                    super.convert(helper, item);
                    switch (helper.getItemViewType()) {
                        case 0:// 图文新闻
                            helper.setText(R.id.tv_title, item.getMedia().getTitle());
                            helper.setText(R.id.tv_look_amount, "浏览" + item.getMedia().getViewCount() + "次");
                            helper.setText(R.id.tv_like_amount, item.getMedia().getLikeCount() + "");
                            helper.setText(R.id.tv_comment_amount, item.getMedia().getCommentCount() + "");
                            ImageView ivTitle = helper.getView(R.id.iv_title);
                            // A null image leaves the picture's visibility as it was; an empty one
                            // hides it; otherwise Glide loads it into the view.
                            if (item.getMedia().getImage() != null) {
                                if (item.getMedia().getImage().length() == 0) {
                                    ivTitle.setVisibility(View.GONE);
                                } else {
                                    ivTitle.setVisibility(View.VISIBLE);
                                    Glide.with(getContext()).load(item.getMedia().getImage()).into(ivTitle);
                                }
                            }
                            break;
                        case 1:// 视频新闻
                            helper.setText(R.id.tv_look_amount, "浏览" + item.getMedia().getViewCount() + "次");
                            helper.setText(R.id.tv_like_amount, item.getMedia().getLikeCount() + "");
                            helper.setText(R.id.tv_comment_amount, item.getMedia().getCommentCount() + "");
                            // 视频播放对应的位置
                            JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.videoplayer);
                            // The player gets the content address and the title at normal window
                            // size, and the media image becomes its center-cropped thumbnail.
                            jzVideoPlayerStandard.setUp(item.getMedia().getContentUrl(),
                                    JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, item.getMedia().getTitle());
                            ImageView thumbImageView = jzVideoPlayerStandard.thumbImageView;
                            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(HotFragment.this.getContext())
                                    .load(item.getMedia().getImage())
                                    .into(thumbImageView);
                            break;
                        default:
                            break;
                    }
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getContext(), EssayWebActivity.class);
                    // The row is looked up in the adapter passed to the listener, which is this
                    // same adapter, and its media id is sent as a string extra named "mediaId".
                    NewsBean bean = (NewsBean) adapter.getData().get(position);
                    intent.putExtra("mediaId", bean.getMedia().getId() + "");
                    startActivity(intent);
                }
            });
            // Ties load-more calls on this recycler to onLoadMoreRequested in this fragment.
            adapter.setOnLoadMoreListener(this, recycler);

            recycler.setAdapter(adapter);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycler and swipe; both request callbacks check swipe for null before touching
        // any view.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // Load-more is disabled during a refresh so both do not fetch at once; with no adapter yet,
        // the answer builds it.
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        cur = 1;
        request(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more clears any refresh spinner still showing.
        swipe.setRefreshing(false);
        // Fewer rows than cur full pages of 20 means the last page was short: no further pages.
        if (adapter.getData().size() < 20 * cur) {
            // Example: with cur 1 and 20 rows, page 2 is requested; if 15 rows arrive, the next
            // call sees 35 < 40 and loading ends here.
            adapter.loadMoreEnd();
        } else {
            // The page number advances before the request; a failed request steps it back.
            cur += 1;
            request(false);
        }
    }
}
