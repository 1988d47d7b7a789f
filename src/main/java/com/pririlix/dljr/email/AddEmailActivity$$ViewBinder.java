/*
 * Wires the add-email screen's views into an AddEmailActivity instance and routes their clicks to
 * its handlers. bind looks up each view by id in source, casts it to the type of the matching
 * field and stores it. For the clickable views it also installs a debouncing listener: eleven
 * forward the clicked view to onViewClicked(View), and the back icon calls the no-argument
 * onViewClicked, which finishes the activity. unbind clears the same sixteen fields in the same
 * order.
 */
package com.pririlix.dljr.email;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pririlix.dljr.R;

/**
 * The type parameter lets one binder fill any AddEmailActivity subclass, since it writes only
 * fields declared there; those fields must be non-private for these direct assignments to compile.
 */
public class AddEmailActivity$$ViewBinder<T extends com.pririlix.dljr.email.AddEmailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each result is stored, and its listener attached,
        // before the next lookup overwrites it.
        View view;
        // findRequiredView throws if source holds no view with this id, and the text names the
        // field and method in that error, so a renamed or removed id fails at bind time rather
        // than later as a null field.
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        // castView converts to the declared field type, ImageView here; a view of another class at
        // this id makes it throw with the same description.
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        // The debouncing listener drops any click, on this or another debouncing listener, that
        // arrives before the re-enable message it posts has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view is passed on so the single handler can tell the sources apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        // The toolbar is only stored; it gets no listener.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The provider rows from here to the other-email row all share onViewClicked(View); of
        // them, only the other-email row has a case in that handler's switch, so clicks on the
        // rest lead to no action.
        view = finder.findRequiredView(source, R.id.ll_qq_email, "field 'llQqEmail' and method 'onViewClicked'");
        target.llQqEmail = finder.castView(view, R.id.ll_qq_email, "field 'llQqEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_163_email, "field 'll163Email' and method 'onViewClicked'");
        target.ll163Email = finder.castView(view, R.id.ll_163_email, "field 'll163Email'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_126_email, "field 'll126Email' and method 'onViewClicked'");
        target.ll126Email = finder.castView(view, R.id.ll_126_email, "field 'll126Email'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_139_email, "field 'll139Email' and method 'onViewClicked'");
        target.ll139Email = finder.castView(view, R.id.ll_139_email, "field 'll139Email'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sina_email, "field 'llSinaEmail' and method 'onViewClicked'");
        target.llSinaEmail = finder.castView(view, R.id.ll_sina_email, "field 'llSinaEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hotmail_email, "field 'llHotmailEmail' and method 'onViewClicked'");
        target.llHotmailEmail = finder.castView(view, R.id.ll_hotmail_email, "field 'llHotmailEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_aliyun_email, "field 'llAliyunEmail' and method 'onViewClicked'");
        target.llAliyunEmail = finder.castView(view, R.id.ll_aliyun_email, "field 'llAliyunEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_vip_email, "field 'llVipEmail' and method 'onViewClicked'");
        target.llVipEmail = finder.castView(view, R.id.ll_vip_email, "field 'llVipEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_other_email, "field 'llOtherEmail' and method 'onViewClicked'");
        target.llOtherEmail = finder.castView(view, R.id.ll_other_email, "field 'llOtherEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other clickable views, the back icon is wired to the overload without
        // parameters, so no view is passed.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
        // These last three views get fields but no listeners; recycler is the list that
        // AddEmailActivity fills once its request succeeds.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    /**
     * Sets each bound field back to null so the activity no longer references the views; the
     * listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.ivRight = null;
        target.toolbar = null;
        target.llQqEmail = null;
        target.ll163Email = null;
        target.ll126Email = null;
        target.ll139Email = null;
        target.llSinaEmail = null;
        target.llHotmailEmail = null;
        target.llAliyunEmail = null;
        target.llVipEmail = null;
        target.llOtherEmail = null;
        target.tvProtocol = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.rlRight = null;
        target.recycler = null;
    }
}
