/*
 * Binds the ten views of the two-tab screen onto the activity. Clicks from back, the right-hand
 * button and both tab layouts go to onViewClick(View), which switches on the view id. The two
 * underline views are stored as plain Views with no cast. unbind clears all ten fields in the
 * order bind set them.
 */
package com.pririlix.dljr.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.custom.NoScrollViewPager;

public class RedPacketAct$$ViewBinder<T extends RedPacketAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.<ImageButton>castView(view, R.id.ib_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    // The right button gets a click listener here, because the activity handles it in onViewClick.
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClick'");
    target.ibRight = finder.<ImageButton>castView(view, R.id.ib_right, "field 'ibRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The tab titles are only bound, not clicked. The activity recolours them to mark the selected
    // tab.
    view = finder.findRequiredView(source, R.id.tab_title_1, "field 'tabTitle1'");
    target.tabTitle1 = finder.<TextView>castView(view, R.id.tab_title_1, "field 'tabTitle1'");
    view = finder.findRequiredView(source, R.id.tab_title_2, "field 'tabTitle2'");
    target.tabTitle2 = finder.<TextView>castView(view, R.id.tab_title_2, "field 'tabTitle2'");
    view = finder.findRequiredView(source, R.id.tab_foot_1, "field 'tabFoot1'");
    // The field's type is View, so the found view is assigned directly and castView is not needed.
    target.tabFoot1 = view;
    view = finder.findRequiredView(source, R.id.tab_foot_2, "field 'tabFoot2'");
    target.tabFoot2 = view;
    view = finder.findRequiredView(source, R.id.layout_tab_1, "field 'tabLayout1' and method 'onViewClick'");
    target.tabLayout1 = finder.<LinearLayout>castView(view, R.id.layout_tab_1, "field 'tabLayout1'");
    // Tabs respond to taps through their container layouts. Each one routes to the same handler,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tab_2, "field 'tabLayout2' and method 'onViewClick'");
    target.tabLayout2 = finder.<LinearLayout>castView(view, R.id.layout_tab_2, "field 'tabLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Casts to the custom NoScrollViewPager. The layout must declare that class, or castView fails
    // and binding stops.
    view = finder.findRequiredView(source, R.id.red_packet_viepager, "field 'viewPager'");
    target.viewPager = finder.<NoScrollViewPager>castView(view, R.id.red_packet_viepager, "field 'viewPager'");
  }

  /**
   * After unbind every view field is null, so any later call to setTab or setSelect would throw.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tabTitle1 = null;
    target.tabTitle2 = null;
    target.tabFoot1 = null;
    target.tabFoot2 = null;
    target.tabLayout1 = null;
    target.tabLayout2 = null;
    target.viewPager = null;
  }
}
