/*
 * Connects BankApply2Activity's fields to the views in its layout and routes taps on them to the
 * activity. bind looks up each id in source through finder and casts the view into the matching
 * target field. For the eleven tappable views it also attaches a listener that forwards to
 * target.onViewClicked, which chooses what to do by view id. unbind clears the same twenty-one
 * fields, so the activity stops referring to its views.
 */
package com.pririlix.dljr.bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

/**
 * The type parameter lets this binder serve BankApply2Activity or any subclass, because it only
 * touches fields and the click method that the activity declares.
 */
public class BankApply2Activity$$ViewBinder<T extends BankApply2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how that search is done. No lookup
   * depends on another, but every lookup must succeed for bind to finish.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if R.id.iv_back is not in the layout, and the error uses the
    // description string to name the field and method. A layout that lacks any of these ids
    // therefore fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, here ImageView. A view of a
    // different type fails with an error that names the field.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a double tap does not run onViewClicked twice. p0 is the tapped view,
    // and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are only read or written by the activity, never tapped
    // through it.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // The same pattern as the back button. Every tappable field shares the single onViewClicked
    // handler, so a new tappable view needs its id wired here and a matching case there.
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onViewClicked'");
    target.tvProfession = finder.castView(view, R.id.tv_profession, "field 'tvProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_salary_type, "field 'tvSalaryType' and method 'onViewClicked'");
    target.tvSalaryType = finder.castView(view, R.id.tv_salary_type, "field 'tvSalaryType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_salary_amount, "field 'etSalaryAmount'");
    target.etSalaryAmount = finder.castView(view, R.id.et_salary_amount, "field 'etSalaryAmount'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.tv_company_old, "field 'tvCompanyOld' and method 'onViewClicked'");
    target.tvCompanyOld = finder.castView(view, R.id.tv_company_old, "field 'tvCompanyOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live_bool, "field 'tvLiveBool' and method 'onViewClicked'");
    target.tvLiveBool = finder.castView(view, R.id.tv_live_bool, "field 'tvLiveBool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_social, "field 'tvSocial' and method 'onViewClicked'");
    target.tvSocial = finder.castView(view, R.id.tv_social, "field 'tvSocial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onViewClicked'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_bool, "field 'tvCarBool' and method 'onViewClicked'");
    target.tvCarBool = finder.castView(view, R.id.tv_car_bool, "field 'tvCarBool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit' and method 'onViewClicked'");
    target.tvCredit = finder.castView(view, R.id.tv_credit, "field 'tvCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_age, "field 'etAge'");
    target.etAge = finder.castView(view, R.id.et_age, "field 'etAge'");
    view = finder.findRequiredView(source, R.id.tv_years, "field 'tvYears'");
    target.tvYears = finder.castView(view, R.id.tv_years, "field 'tvYears'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    // cbAgree gets no listener; its checked state is only read when apply is tapped.
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener leads to the agreement check and the network request in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references set in bind are cleared here; the click listeners attached in bind
   * are not removed.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvName = null;
    target.tvGuide = null;
    target.toolbar = null;
    target.tvOne = null;
    target.tvProfession = null;
    target.tvSalaryType = null;
    target.etSalaryAmount = null;
    target.tvYuan = null;
    target.tvCompanyOld = null;
    target.tvLiveBool = null;
    target.tvSocial = null;
    target.tvHouseType = null;
    target.tvCarBool = null;
    target.tvCredit = null;
    target.etAge = null;
    target.tvYears = null;
    target.tvContact = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.tvApply = null;
  }
}
