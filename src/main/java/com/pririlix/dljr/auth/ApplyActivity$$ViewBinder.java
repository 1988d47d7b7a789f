/*
 * A ButterKnife binder for ApplyActivity. bind looks up each required view by id in source, casts
 * it to the type of the matching field, and stores it in that field of target. It does this for 26
 * fields. Seven of those views also get a debouncing click listener that forwards to
 * target.onViewClicked. unbind nulls the same 26 fields. All lookups and casts happen in one pass,
 * so the target's fields are usable only after bind returns.
 */
package com.pririlix.dljr.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class ApplyActivity$$ViewBinder<T extends ApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each click listener must be attached right
    // after its own lookup, before view is reassigned.
    View view;
    // findRequiredView fails with an exception carrying this description if the id is absent from
    // the layout, so every listed id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat click that arrives before its posted reset runs. This
    // stops double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    // castView casts to the field's declared type, which for ivNext is TextView, so the iv_next
    // view in the layout must be a TextView.
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard'");
    target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_change_idcard, "field 'tvChangeIdcard' and method 'onViewClicked'");
    target.tvChangeIdcard = finder.castView(view, R.id.tv_change_idcard, "field 'tvChangeIdcard'");
    // Forwards clicks on the change-ID-card view to the activity's shared click handler. That
    // handler dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idcard_number, "field 'tvIdcardNumber'");
    target.tvIdcardNumber = finder.castView(view, R.id.tv_idcard_number, "field 'tvIdcardNumber'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_change_bank, "field 'tvChangeBank' and method 'onViewClicked'");
    target.tvChangeBank = finder.castView(view, R.id.tv_change_bank, "field 'tvChangeBank'");
    // Bank change clicks also go to onViewClicked. As with the other change views, whatever
    // happens then depends on that method's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_num, "field 'tvBankNum'");
    target.tvBankNum = finder.castView(view, R.id.tv_bank_num, "field 'tvBankNum'");
    view = finder.findRequiredView(source, R.id.tv_live_city_address, "field 'tvLiveCityAddress'");
    target.tvLiveCityAddress = finder.castView(view, R.id.tv_live_city_address, "field 'tvLiveCityAddress'");
    view = finder.findRequiredView(source, R.id.tv_live_detail_address, "field 'tvLiveDetailAddress'");
    target.tvLiveDetailAddress = finder.castView(view, R.id.tv_live_detail_address, "field 'tvLiveDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_city_address, "field 'tvCompanyCityAddress'");
    target.tvCompanyCityAddress = finder.castView(view, R.id.tv_company_city_address, "field 'tvCompanyCityAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_detail_address, "field 'tvCompanyDetailAddress'");
    target.tvCompanyDetailAddress = finder.castView(view, R.id.tv_company_detail_address, "field 'tvCompanyDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_telphone, "field 'tvCompanyTelphone'");
    target.tvCompanyTelphone = finder.castView(view, R.id.tv_company_telphone, "field 'tvCompanyTelphone'");
    view = finder.findRequiredView(source, R.id.tv_change_address_company, "field 'tvChangeAddressCompany' and method 'onViewClicked'");
    target.tvChangeAddressCompany = finder.castView(view, R.id.tv_change_address_company, "field 'tvChangeAddressCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_family_phone, "field 'tvFamilyPhone'");
    target.tvFamilyPhone = finder.castView(view, R.id.tv_family_phone, "field 'tvFamilyPhone'");
    view = finder.findRequiredView(source, R.id.tv_friend_phone, "field 'tvFriendPhone'");
    target.tvFriendPhone = finder.castView(view, R.id.tv_friend_phone, "field 'tvFriendPhone'");
    view = finder.findRequiredView(source, R.id.tv_company_mate_phone, "field 'tvCompanyMatePhone'");
    target.tvCompanyMatePhone = finder.castView(view, R.id.tv_company_mate_phone, "field 'tvCompanyMatePhone'");
    view = finder.findRequiredView(source, R.id.tv_change_contact, "field 'tvChangeContact' and method 'onViewClicked'");
    target.tvChangeContact = finder.castView(view, R.id.tv_change_contact, "field 'tvChangeContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox only gets its field bound here; its check listener is set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    // Apply-button clicks are debounced here; the agreement check is made later, in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Listeners set in bind stay on the views themselves.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivNext = null;
    target.toolbar = null;
    target.ivIdcard = null;
    target.tvName = null;
    target.tvChangeIdcard = null;
    target.tvIdcardNumber = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvChangeBank = null;
    target.tvBankNum = null;
    target.tvLiveCityAddress = null;
    target.tvLiveDetailAddress = null;
    target.tvCompanyCityAddress = null;
    target.tvCompanyDetailAddress = null;
    target.tvCompanyName = null;
    target.tvCompanyTelphone = null;
    target.tvChangeAddressCompany = null;
    target.tvFamilyPhone = null;
    target.tvFriendPhone = null;
    target.tvCompanyMatePhone = null;
    target.tvChangeContact = null;
    target.cbAgree = null;
    target.tvProtocol = null;
    target.btnApply = null;
  }
}
