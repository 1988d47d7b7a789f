/*
 * Connects BillPollActivity's view fields to the views in its layout and wires three of those
 * views to its click handler. bind looks up each id in source through the finder, casts the view
 * to the field's declared type and stores it on the target. unbind clears the same nineteen fields
 * back to null. bind must run after the layout is inflated, because every lookup is required, and
 * the fields can only be used between bind and unbind.
 */
package com.pririlix.dljr.bill;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.pririlix.dljr.R;

public class BillPollActivity$$ViewBinder<T extends BillPollActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; when an activity is bound, that root is the activity
   * itself. Each findRequiredView throws if its id is absent, so a layout missing any of these ids
   * fails here instead of leaving a null field. The description string only appears in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view feeds both. The same
    // view reference is then reused to attach the listener below.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // DebouncingOnClickListener filters out rapid repeated taps. Each doClick only forwards the
    // tapped view to onViewClick, which decides what to do from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.current_bill_tv, "field 'currentBill'");
    target.currentBill = finder.castView(view, R.id.current_bill_tv, "field 'currentBill'");
    view = finder.findRequiredView(source, R.id.current_repay_tv, "field 'currentRepay'");
    target.currentRepay = finder.castView(view, R.id.current_repay_tv, "field 'currentRepay'");
    view = finder.findRequiredView(source, R.id.current_disRepay_tv, "field 'currentDisRepay'");
    target.currentDisRepay = finder.castView(view, R.id.current_disRepay_tv, "field 'currentDisRepay'");
    view = finder.findRequiredView(source, R.id.bill_line_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.bill_line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bill_details_layout, "field 'billDetailsLayout' and method 'onViewClick'");
    target.billDetailsLayout = finder.castView(view, R.id.bill_details_layout, "field 'billDetailsLayout'");
    // The same forwarding is used as for ib_back. onViewClick tells the three clickable views
    // apart only by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pie_chart_title, "field 'pieChartTitle'");
    target.pieChartTitle = finder.castView(view, R.id.pie_chart_title, "field 'pieChartTitle'");
    view = finder.findRequiredView(source, R.id.bill_pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.bill_pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.bill_disExpand_layout, "field 'disExpandLayout' and method 'onViewClick'");
    target.disExpandLayout = finder.castView(view, R.id.bill_disExpand_layout, "field 'disExpandLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bill_disExpand_tv, "field 'disExpandTv'");
    target.disExpandTv = finder.castView(view, R.id.bill_disExpand_tv, "field 'disExpandTv'");
    // hasExpandLayout and hasExpandTv are bound here, but unlike disExpandLayout they get no click
    // listener.
    view = finder.findRequiredView(source, R.id.bill_hasExpand_layout, "field 'hasExpandLayout'");
    target.hasExpandLayout = finder.castView(view, R.id.bill_hasExpand_layout, "field 'hasExpandLayout'");
    view = finder.findRequiredView(source, R.id.bill_hasExpand_tv, "field 'hasExpandTv'");
    target.hasExpandTv = finder.castView(view, R.id.bill_hasExpand_tv, "field 'hasExpandTv'");
    view = finder.findRequiredView(source, R.id.bill_totalAmount_tv, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.bill_totalAmount_tv, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.bill_usable_limit_tv, "field 'useLimit'");
    target.useLimit = finder.castView(view, R.id.bill_usable_limit_tv, "field 'useLimit'");
    view = finder.findRequiredView(source, R.id.bill_highest_limit_tv, "field 'highestLimit'");
    target.highestLimit = finder.castView(view, R.id.bill_highest_limit_tv, "field 'highestLimit'");
    view = finder.findRequiredView(source, R.id.bill_mostUsed_tv, "field 'mostUsed'");
    target.mostUsed = finder.castView(view, R.id.bill_mostUsed_tv, "field 'mostUsed'");
    view = finder.findRequiredView(source, R.id.bill_highest_limit_icon, "field 'highestLimitIcon'");
    target.highestLimitIcon = finder.castView(view, R.id.bill_highest_limit_icon, "field 'highestLimitIcon'");
    view = finder.findRequiredView(source, R.id.bill_mostUsed_icon, "field 'mostUsedIcon'");
    target.mostUsedIcon = finder.castView(view, R.id.bill_mostUsed_icon, "field 'mostUsedIcon'");
    view = finder.findRequiredView(source, R.id.line_chart_title, "field 'lineChartTitle'");
    target.lineChartTitle = finder.castView(view, R.id.line_chart_title, "field 'lineChartTitle'");
  }

  /**
   * Nulling the references lets the activity let go of its views. The click listeners set in bind
   * stay attached to the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.currentBill = null;
    target.currentRepay = null;
    target.currentDisRepay = null;
    target.mLineChart = null;
    target.billDetailsLayout = null;
    target.pieChartTitle = null;
    target.mPieChart = null;
    target.disExpandLayout = null;
    target.disExpandTv = null;
    target.hasExpandLayout = null;
    target.hasExpandTv = null;
    target.totalAmount = null;
    target.useLimit = null;
    target.highestLimit = null;
    target.mostUsed = null;
    target.highestLimitIcon = null;
    target.mostUsedIcon = null;
    target.lineChartTitle = null;
  }
}
