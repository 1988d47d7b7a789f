/*
 * Shows a paged list of media items fetched from "/media/allMedias" 20 at a time, with
 * pull-to-refresh and load-more on scroll. onCreateView binds the views and calls firstRequest,
 * which asks for page 1; initData then builds the adapter from the first non-empty result. Refresh
 * and load-more both go through request, which shares cur with onLoadMoreRequested: page 1
 * replaces the rows and later pages are appended. Each row is bound as an article or a video by
 * its media type, offers a share dialog, and opens EssayWebActivity when tapped.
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
import com.pririlix.dljr.bean.ShareContent;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.ShareDialog;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.EssayWebActivity;
import com.pririlix.dljr.widget.stickyheader.LinearDivider;

import java.util.ArrayList;
import java.util.Map;

public class RecommendFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * One-based page number sent as "cur"; reset to 1 by the first request and on refresh,
     * incremented before each load-more request and stepped back when that page fails.
     */
    private int cur = 1;
    /**
     * Built by initData from a non-empty page; later pages replace or extend its rows through
     * setNewData and addData.
     */
    private RecommendAdapter adapter;
    /**
     * Set only by firstRequest; results from refresh and load-more are not stored here.
     */
    private ArrayList<NewsBean> mDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recmmend, container, false);

        // Binding has to come before initView and the refresh listener, because both use the
        // recycler and swipe fields it fills.
        ButterKnife.bind(this, view);
        initView();
        swipe.setOnRefreshListener(this);


        // The adapter is only created inside this request's callback, or a refresh's when no
        // non-empty first page has arrived yet, so adapter can still be null in onRefresh.
        firstRequest();
        return view;
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearDivider divider = new LinearDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 0);
        divider.setDrawLast(false);
        divider.setDivider(getResources().getDrawable(R.drawable.essay_divider), 0, 0, 0);
        // Inserted at the front of the recycler's decoration list.
        recycler.addItemDecoration(divider, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void firstRequest() {
        // A rebuilt view starts again from the first page.
        cur = 1;
        // Same endpoint, page size and user id as request; the callback differs in that it always
        // passes the parsed list to initData.
        Map<String, String> map = DataHandler.getNewParams("/media/allMedias");
        map.put("cur", cur + "");
        map.put("size", "20");
        map.put(CM.USER_ID,App.getMyUserId());
        DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A late answer after the view was unbound is dropped.
                if (swipe == null) {
                    return;
                }
                if (DataHandler.success(json)) {
                    // The rows sit under data, then media, then content in the response, parsed as
                    // a list of NewsBean.
                    mDatas = YUtils.fromJson(
                            json.get(CM.Data)
                                    .getAsJsonObject().get("media")
                                    .getAsJsonObject().get("content")
                            , new TypeToken<ArrayList<NewsBean>>() {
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
        map.put(CM.USER_ID,App.getMyUserId());
        DataHandler.sendTrueRequest(map, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A late answer after the view was unbound is dropped.
                if (swipe == null) {
                    return;
                }
                if (DataHandler.success(json)) {
                    // Parsed the same way as in firstRequest, from data.media.content.
                    ArrayList data = YUtils.fromJson(
                            json.get(CM.Data)
                                    .getAsJsonObject().get("media")
                                    .getAsJsonObject().get("content")
                            , new TypeToken<ArrayList<NewsBean>>() {
                            }.getType());

                    // cur is 1 after onRefresh resets it and above 1 only after
                    // onLoadMoreRequested increments it.
                    if (cur == 1) {
                        swipe.setRefreshing(false);//处理下拉
                        if (adapter == null) {
                            initData(data);
                        } else {
                            // Replaces every shown row with the fresh first page.
                            adapter.setNewData(data);
                        }
                    } else {
                        // adapter is non-null here because the load-more listener that leads to
                        // this branch is only registered inside initData.
                        adapter.addData(data);

                        adapter.loadMoreComplete();
                    }

                } else if (cur == 1) {
                    // A failed refresh keeps the rows shown; load-more stays off until a refresh
                    // succeeds, since cur is back at 1.
                    swipe.setRefreshing(false);
                } else {
                    // The page did not come: cur steps back, so the next load-more asks for it again.
                    cur--;
                    adapter.loadMoreComplete();
                }
            }
        }, false);

    }

    private void initData(final ArrayList<NewsBean> list) {
        // A null or empty list builds nothing, leaving any existing adapter as it was.
        if (list != null && list.size() > 0) {
            adapter = new RecommendAdapter(list) {

                @Override
                protected void convert(BaseViewHolder helper, final NewsBean item) {
                    super.convert(helper, item);

                    // The listener is set on every bind so it captures this position's item rather
                    // than one from a reused row.
                    ImageView ivShare = helper.getView(R.id.iv_share);
                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shares the content URL and content text under a fixed title string.
                            ShareContent sc = new ShareContent(item.getMedia().getContentUrl(),
                                    "示例应用",
                                    item.getMedia().getContent());

                            ShareDialog.newInstance(sc)
                                    .show(getChildFragmentManager(),null);

                        }
                    });


                    // Type 0 fills an article row and type 1 a video row; any other type gets only
                    // the base binding and the share button.
                    switch (item.getMedia().getType()) {
                        case 0://文章

                            helper.setText(R.id.tv_title, item.getMedia().getTitle());
                            helper.setText(R.id.tv_look_amount, "浏览" + item.getMedia().getViewCount() + "次");
                            helper.setText(R.id.tv_like_amount, item.getMedia().getLikeCount() + "");
                            helper.setText(R.id.tv_comment_amount, item.getMedia().getCommentCount() + "");

                            ImageView ivTitle = helper.getView(R.id.iv_title);
                            // A null image changes neither visibility nor picture; an empty string
                            // hides the view, and anything else shows it and loads it with Glide.
                            if (item.getMedia().getImage() != null) {
                                if (item.getMedia().getImage().length() == 0) {
                                    ivTitle.setVisibility(View.GONE);
                                } else {
                                    ivTitle.setVisibility(View.VISIBLE);
                                    Glide.with(getContext())
                                            .load(item.getMedia().getImage())
                                            .into(ivTitle);
                                }
                            }
                            break;
                        case 1://视频
                            helper.setText(R.id.tv_look_amount, "浏览" + item.getMedia().getViewCount() + "次");
                            helper.setText(R.id.tv_like_amount, item.getMedia().getLikeCount() + "");
                            helper.setText(R.id.tv_comment_amount, item.getMedia().getCommentCount() + "");

                            JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.videoplayer);
                            // The player gets the content URL as its source and the title as its
                            // caption, in normal (non-fullscreen) window mode.
                            jzVideoPlayerStandard.setUp(item.getMedia().getContentUrl(),
                                    JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, item.getMedia().getTitle());
                            ImageView thumbImageView = jzVideoPlayerStandard.thumbImageView;
                            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // The cover image goes into the player's own thumbnail,
                            // center-cropped.
                            Glide.with(getContext())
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
                    // Reads from the adapter passed to the callback, so position indexes the
                    // current rows after refreshes and appends.
                    NewsBean bean = (NewsBean) adapter.getData().get(position);
                    intent.putExtra("mediaId", bean.getMedia().getId() + "");
                    startActivity(intent);
                }
            });
            // From now on, onLoadMoreRequested is called when the list is scrolled to its end.
            adapter.setOnLoadMoreListener(this, recycler);
            recycler.setAdapter(this.adapter);
        }
        // Also runs when the list was empty but an adapter already exists; it turns load-more off
        // when the rows don't fill the screen.
        if (adapter != null) {
            adapter.disableLoadMoreIfNotFullPage();
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recycler and swipe, which the response callbacks test to drop late
        // answers.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during refresh so a scroll to the end can't bump cur while
        // page 1 is reloading; with no adapter yet, the answer builds it.
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        cur = 1;
        request(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Hides the pull-to-refresh indicator while the load-more footer takes over.
        swipe.setRefreshing(false);
        // Fewer rows than cur full pages of 20 means the last page was short: no further pages.
        if (adapter.getData().size() < 20 * cur) {
            adapter.loadMoreEnd();
        } else {

            // Example: with cur 1 and 20 rows, 20 < 20 is false, so cur becomes 2 and page 2 is
            // requested; with 35 rows and cur 2, 35 < 40 ends loading.
            cur++;
            request(false);
        }

    }


}
