/*
 * Binds NewsBean items into a multi-type list. Item type 0 uses the item_essay layout and type 1
 * uses item_video.
 */
package com.pririlix.dljr.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.NewsBean;

import java.util.List;

/**
 * 推荐的adapter
 */

public class RecommendAdapter extends BaseMultiItemQuickAdapter<NewsBean, BaseViewHolder> {

    public RecommendAdapter(List data) {
        super(data);
        // item type 0: essay, item type 1: video
        addItemType(0, R.layout.item_essay);
        addItemType(1, R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // The share icon's click goes to the adapter's child-click listener for every item type.
        helper.addOnClickListener(R.id.iv_share);
        // Only type 0 rows get a title. Type 1 rows receive just the share listener.
        switch (helper.getItemViewType()) {
            case 0:
                        helper.setText(R.id.tv_title, item.getMedia().getTitle());

                break;
        }
    }
}
