/*
 * Binds the twelve views of the add-card screen onto the activity's fields. Clicks from four of
 * them (back, bank row, card-type row, submit) go to the single onViewClick(View) handler. The
 * clicked view is passed along so the handler can switch on its id. unbind clears every field that
 * bind set.
 */
package com.pririlix.dljr.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

public class NewCardAct$$ViewBinder<T extends NewCardAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClick'");
    target.ibBack = finder.<ImageButton>castView(view, R.id.ib_back, "field 'ibBack'");
    // p0 is the clicked view. Because onViewClick dispatches on its id, all four listeners can
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ibRight'");
    target.ibRight = finder.<ImageButton>castView(view, R.id.ib_right, "field 'ibRight'");
    // Despite the id prefix, this view is cast to EditText. castView fails if the layout declares
    // an incompatible type.
    view = finder.findRequiredView(source, R.id.tv_account_tail, "field 'account'");
    target.account = finder.<EditText>castView(view, R.id.tv_account_tail, "field 'account'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'name'");
    target.name = finder.<EditText>castView(view, R.id.tv_account_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.hint_view_1, "field 'hint1'");
    target.hint1 = finder.<TextView>castView(view, R.id.hint_view_1, "field 'hint1'");
    view = finder.findRequiredView(source, R.id.hint_view_2, "field 'hint2'");
    target.hint2 = finder.<TextView>castView(view, R.id.hint_view_2, "field 'hint2'");
    // The bank row is clickable as a whole container. The text that shows the chosen bank is bound
    // separately further down.
    view = finder.findRequiredView(source, R.id.layout_select_bank, "field 'selectBank' and method 'onViewClick'");
    target.selectBank = finder.<RelativeLayout>castView(view, R.id.layout_select_bank, "field 'selectBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select_card, "field 'selectCard' and method 'onViewClick'");
    target.selectCard = finder.<RelativeLayout>castView(view, R.id.layout_select_card, "field 'selectCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_card, "field 'tvCard'");
    target.tvCard = finder.<TextView>castView(view, R.id.tv_select_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_select_bank, "field 'tvBank'");
    target.tvBank = finder.<TextView>castView(view, R.id.tv_select_bank, "field 'tvBank'");
    // Submit is debounced like the other buttons, so a second tap landing before the first is
    // handled does not send the request again.
    view = finder.findRequiredView(source, R.id.tv_sure_apply, "field 'apply' and method 'onViewClick'");
    target.apply = finder.<TextView>castView(view, R.id.tv_sure_apply, "field 'apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Each field bind filled is reset here. A field added to bind without a matching line here would
   * keep its view reference.
   */
  @Override public void unbind(T target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.account = null;
    target.name = null;
    target.hint1 = null;
    target.hint2 = null;
    target.selectBank = null;
    target.selectCard = null;
    target.tvCard = null;
    target.tvBank = null;
    target.apply = null;
  }
}
