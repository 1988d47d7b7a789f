/*
 * Binds UserFragment's views. bind looks up each view by id in source and stores it in the
 * matching field of the target. For ten of those views it also installs a click listener that
 * forwards the clicked view to target.onViewClicked. unbind clears every field again, so it pairs
 * with an earlier bind on the same target. The fields are assigned from this class, so none of
 * them can be private.
 */
package com.pririlix.dljr.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

/**
 * T may be UserFragment or a subclass. The finder decides how source is searched, so the same code
 * serves any source kind ButterKnife supports.
 */
public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the description text in its message, when the id is missing
    // from the layout, so a layout that drops any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.civ_head, "field 'civHead'");
    // castView casts to the field's type and names the field in its error if the view is of
    // another class.
    target.civHead = finder.castView(view, R.id.civ_head, "field 'civHead'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.castView(view, R.id.ib_right, "field 'ibRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_gold_coin, "field 'tvGoldCoin'");
    target.tvGoldCoin = finder.castView(view, R.id.tv_gold_coin, "field 'tvGoldCoin'");
    // From here on each view also gets a click listener; the description names both the field and
    // the method for the error text.
    view = finder.findRequiredView(source, R.id.nivc_red, "field 'nivcRed' and method 'onViewClicked'");
    target.nivcRed = finder.castView(view, R.id.nivc_red, "field 'nivcRed'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onViewClicked receives the view itself, so it has to tell the ten views apart by their
        // ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_card, "field 'nivcCard' and method 'onViewClicked'");
    target.nivcCard = finder.castView(view, R.id.nivc_card, "field 'nivcCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_bill, "field 'nivcBill' and method 'onViewClicked'");
    target.nivcBill = finder.castView(view, R.id.nivc_bill, "field 'nivcBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_createcard, "field 'nivcCreatecard' and method 'onViewClicked'");
    target.nivcCreatecard = finder.castView(view, R.id.nivc_createcard, "field 'nivcCreatecard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_invite, "field 'nivcInvite' and method 'onViewClicked'");
    target.nivcInvite = finder.castView(view, R.id.nivc_invite, "field 'nivcInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_help, "field 'nivcHelp' and method 'onViewClicked'");
    target.nivcHelp = finder.castView(view, R.id.nivc_help, "field 'nivcHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_setting, "field 'nivcSetting' and method 'onViewClicked'");
    target.nivcSetting = finder.castView(view, R.id.nivc_setting, "field 'nivcSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_grade, "field 'nivcGrade' and method 'onViewClicked'");
    target.nivcGrade = finder.castView(view, R.id.nivc_grade, "field 'nivcGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nivc_pleased, "field 'nivcPleased' and method 'onViewClicked'");
    target.nivcPleased = finder.castView(view, R.id.nivc_pleased, "field 'nivcPleased'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_userinfo routes to the same handler as the nivc_ views above.
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onViewClicked'");
    target.rlUserinfo = finder.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay on the views and keep a reference to
    // target until those views are released.
    target.civHead = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.ivRight = null;
    target.tvGoldCoin = null;
    target.nivcRed = null;
    target.nivcCard = null;
    target.nivcBill = null;
    target.nivcCreatecard = null;
    target.nivcInvite = null;
    target.nivcHelp = null;
    target.nivcSetting = null;
    target.nivcGrade = null;
    target.nivcPleased = null;
    target.rlUserinfo = null;
  }
}
