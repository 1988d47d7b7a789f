/*
 * Wires six clickable rows of the bank-service screen to a BillBankServiceFrag: bind looks up each
 * row by id in the source view, stores it in the matching field, and routes its clicks to the
 * fragment's onViewClick. unbind clears the same six fields. bind has to run before the fragment
 * touches any row field, and after unbind every one of them is null again.
 */
package com.pririlix.dljr.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class BillBankServiceFrag$$ViewBinder<T extends BillBankServiceFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * The same three steps repeat for each of the six rows: find the view, store it in the field,
   * then attach the click listener. That is why one local view variable is reused throughout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout. The
    // description string names both the field and the method, so the error points at what would
    // have been wired.
    view = finder.findRequiredView(source, R.id.layout_apply_card, "field 'applyCard' and method 'onViewClick'");
    target.applyCard = finder.castView(view, R.id.layout_apply_card, "field 'applyCard'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Every row forwards the
    // clicked view itself, so onViewClick has to tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_increase_limit, "field 'increaseLimit' and method 'onViewClick'");
    target.increaseLimit = finder.castView(view, R.id.layout_increase_limit, "field 'increaseLimit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_card_fee, "field 'cardFee' and method 'onViewClick'");
    target.cardFee = finder.castView(view, R.id.layout_card_fee, "field 'cardFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_term_calculate, "field 'termCalculate' and method 'onViewClick'");
    target.termCalculate = finder.castView(view, R.id.layout_term_calculate, "field 'termCalculate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contact_bank, "field 'contactBank' and method 'onViewClick'");
    target.contactBank = finder.castView(view, R.id.layout_contact_bank, "field 'contactBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_website_bank, "field 'websiteBank' and method 'onViewClick'");
    target.websiteBank = finder.castView(view, R.id.layout_website_bank, "field 'websiteBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Sets exactly the six fields that bind filled back to null. Code that runs after the fragment
   * has unbound must therefore check them for null before use.
   */
  @Override
  public void unbind(T target) {
    target.applyCard = null;
    target.increaseLimit = null;
    target.cardFee = null;
    target.termCalculate = null;
    target.contactBank = null;
    target.websiteBank = null;
  }
}
