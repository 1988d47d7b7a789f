/*
 * Binds six view fields of the two-tab discover screen and routes clicks on the two tab layouts
 * and the right image button to onViewClicked. Each click target is found once, cast into its
 * field, and then gets a DebouncingOnClickListener that forwards the clicked view. The view id
 * then tells onViewClicked which action to take. unbind sets the six fields back to null.
 */
package com.pririlix.dljr.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;
import com.pririlix.dljr.custom.NoScrollViewPager;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_title_1, "field 'tabTitle1'");
    target.tabTitle1 = finder.castView(view, R.id.tab_title_1, "field 'tabTitle1'");
    // The description names both the field and the method, because this view feeds both.
    view = finder.findRequiredView(source, R.id.layout_tab_1, "field 'layoutTab1' and method 'onViewClicked'");
    target.layoutTab1 = finder.castView(view, R.id.layout_tab_1, "field 'layoutTab1'");
    // view still holds the layout just found, so the listener goes on that view. target is final
    // so the listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_title_2, "field 'tabTitle2'");
    target.tabTitle2 = finder.castView(view, R.id.tab_title_2, "field 'tabTitle2'");
    view = finder.findRequiredView(source, R.id.layout_tab_2, "field 'layoutTab2' and method 'onViewClicked'");
    target.layoutTab2 = finder.castView(view, R.id.layout_tab_2, "field 'layoutTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but given no listener; paging is driven from the fragment.
    view = finder.findRequiredView(source, R.id.red_packet_viepager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.red_packet_viepager, "field 'viewpager'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tabTitle1 = null;
    target.layoutTab1 = null;
    target.tabTitle2 = null;
    target.layoutTab2 = null;
    target.ibRight = null;
    target.viewpager = null;
  }
}
