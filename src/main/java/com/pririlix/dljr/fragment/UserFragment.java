/*
 * Builds the "my account" tab: it inflates the layout, binds its views, gives each menu row its
 * icons, and hides or disables rows according to a flag saved in shared preferences. Each time the
 * fragment starts, it requests the user's details. It shows the nickname or a masked phone number,
 * the avatar and the invitation code, and it publishes the parsed User through App. Row clicks
 * either open a native screen or open MyWebActivity with a URL made of the server domain plus a
 * path read from preferences. The preferences handle is set in onViewCreated, and the click
 * handler reads it later, so the view must exist before any click.
 */
package com.pririlix.dljr.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.act.RedPacketAct;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.bill.BillPollActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.mine.CardbagActivity;
import com.pririlix.dljr.mine.SettingsActivity;
import com.pririlix.dljr.mine.UserInfoActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.web.MyWebActivity;
import com.pririlix.dljr.widget.CircleImageView;
import com.pririlix.dljr.widget.NormalItemViewLeft;

import java.util.Map;

public class UserFragment extends Fragment {

    @Bind(R.id.civ_head)
    CircleImageView civHead;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_gold_coin)
    TextView tvGoldCoin;
    @Bind(R.id.nivc_red)
    NormalItemViewLeft nivcRed;
    @Bind(R.id.nivc_card)
    NormalItemViewLeft nivcCard;
    @Bind(R.id.nivc_bill)
    NormalItemViewLeft nivcBill;
    @Bind(R.id.nivc_createcard)
    NormalItemViewLeft nivcCreatecard;
    @Bind(R.id.nivc_invite)
    NormalItemViewLeft nivcInvite;
    @Bind(R.id.nivc_help)
    NormalItemViewLeft nivcHelp;
    @Bind(R.id.nivc_setting)
    NormalItemViewLeft nivcSetting;
    @Bind(R.id.nivc_grade)
    NormalItemViewLeft nivcGrade;
    @Bind(R.id.nivc_pleased)
    NormalItemViewLeft nivcPleased;
    @Bind(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;

    /**
     * Shared by the web-page cases in onViewClicked, each of which builds a new Intent and
     * overwrites it.
     */
    private Intent intent;
    /**
     * Assigned in onViewCreated and read again in onViewClicked to find the configurable web
     * paths.
     */
    private SharedPreferences sp;
    /**
     * The most recent profile parsed from /user/details; it stays null until the first successful
     * reply.
     */
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before initbar, because initbar dereferences the bound toolbar fields.
        ButterKnife.bind(this, view);
        initbar();
        return view;
    }

    private void initbar() {
        tvTitle.setText("我的");
        ibBack.setVisibility(View.GONE);
        ibRight.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nivcCard.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcRed.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcBill.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcCreatecard.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcInvite.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcSetting.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcGrade.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcPleased.imgRight.setImageResource(R.drawable.arrow_right_grey);
        nivcRed.imgLeft.setImageResource(R.drawable.ic_me_red);
        nivcRed.imgLeft.setVisibility(View.VISIBLE);
        nivcCard.imgLeft.setImageResource(R.drawable.ic_me_card);
        nivcCard.imgLeft.setVisibility(View.VISIBLE);
        nivcBill.imgLeft.setImageResource(R.drawable.ic_me_bill);
        nivcBill.imgLeft.setVisibility(View.VISIBLE);
        nivcCreatecard.imgLeft.setImageResource(R.drawable.ic_me_createcard);
        nivcCreatecard.imgLeft.setVisibility(View.VISIBLE);
        nivcInvite.imgLeft.setImageResource(R.drawable.ic_me_invite);
        nivcInvite.imgLeft.setVisibility(View.VISIBLE);
        nivcHelp.imgLeft.setImageResource(R.drawable.ic_me_help);
        nivcHelp.imgLeft.setVisibility(View.VISIBLE);
        nivcSetting.imgLeft.setImageResource(R.drawable.ic_me_setting);
        nivcSetting.imgLeft.setVisibility(View.VISIBLE);
        nivcGrade.imgLeft.setImageResource(R.drawable.ic_me_grade);
        nivcGrade.imgLeft.setVisibility(View.VISIBLE);
        nivcPleased.imgLeft.setImageResource(R.drawable.ic_me_pleased);
        nivcPleased.imgLeft.setVisibility(View.VISIBLE);

        // A missing key returns the default "0", so a fresh install counts as switch-off. Any
        // other stored value, such as "1", leaves both rows as the layout defines them.
        sp = getContext().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
        //开关关闭时隐藏办信用卡入口并禁用帮助中心
        String enableCC = sp.getString(CM.enableCC, "0");
        if (enableCC.equals("0")) {
            nivcCreatecard.setVisibility(View.GONE);
            nivcHelp.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on first display and again whenever the fragment returns to the foreground.
        // Coming back from UserInfoActivity therefore refetches the profile and shows any edits.
        initNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding resets the bound view fields, and the network callback's tvPhone null check
        // depends on that.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.nivc_bill, R.id.nivc_invite, R.id.nivc_setting, R.id.nivc_card, R.id.nivc_grade, R.id.nivc_help,
            R.id.nivc_pleased, R.id.nivc_createcard, R.id.nivc_red, R.id.rl_userinfo})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick maps to one case; the cases use YUtils for native screens
        // and an explicit Intent when extras are needed.
        switch (view.getId()) {
            case R.id.nivc_red:
                //红包
                YUtils.startActivity(this, RedPacketAct.class);
                break;
            case R.id.nivc_card:
                //卡包
                YUtils.startActivity(getContext(), CardbagActivity.class);
                break;
            case R.id.nivc_bill:
                //账单查询
                YUtils.startActivity(getContext(), BillPollActivity.class);
                break;
            case R.id.nivc_createcard:
                //办信用卡
                intent = new Intent(getContext(), MyWebActivity.class);
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.CREDITMAIN, "/FED/fcApp/index.html#/creditMain"));
                intent.putExtra(CM.TITLE, "办信用卡");
                startActivity(intent);
                break;
            case R.id.nivc_invite:
                //邀请好友
                intent = new Intent(getContext(), MyWebActivity.class);
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.INVIATION, "/FED/creditApp/index.html#/inviation"));
                intent.putExtra(CM.TITLE, "邀请好友");
                startActivity(intent);
                break;
            case R.id.nivc_help:
                //帮助中心
                intent = new Intent(getContext(), MyWebActivity.class);
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.HELPCENTER, "/FED/creditApp/index.html#/help-center"));
                startActivity(intent);
                break;
            case R.id.nivc_setting:
                //设置
                YUtils.startActivity(this, SettingsActivity.class);
                break;
            case R.id.nivc_grade:
                //等级
                intent = new Intent(getContext(), MyWebActivity.class);
                intent.putExtra(CM.URL, DataHandler.getDomain() + sp.getString(CM.POINTMALL, "/FED/creditApp/index.html#/pointMall"));
                startActivity(intent);
                break;
            case R.id.nivc_pleased:
                YUtils.startActivity(this, PleasedActivity.class);
                break;
            case R.id.rl_userinfo:
                //头像点击
                YUtils.startActivity(this, UserInfoActivity.class);
                break;
        }
    }

    /**
     * 个人信息
     */
    private void initNet() {
        App.getMyUserId();
        // getNewParams is given the endpoint path and returns a mutable map, and the caller then
        // adds the userId.
        Map<String, String> mp = DataHandler.getNewParams("/user/details");
        mp.put("userId", App.getMyUserId());
        // The callback touches bound views and getContext(), so it returns at once on a reply that
        // arrives after onDestroyView has unbound the views (and so after the fragment detached).
        DataHandler.sendTrueRequest(mp, getContext(), new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A reply that arrives after the views were unbound (the screen was left) is dropped.
                if (tvPhone == null) {
                    return;
                }
                // Only the success code updates the screen; any other code leaves the previous
                // nickname, avatar and code in place.
                if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
                    JsonObject data = json.get(CM.Data).getAsJsonObject();
                    // The parsed user is stored on the App instance so other screens can read it
                    // without another request.
                    user = YUtils.fromJson(data.get("user"), User.class);
                    App.getInstance().setUser(user);
                    String mobile = user.getMobile();
                    // The first three characters and everything from index 7 onward are kept. For
                    // example, 13800001111 becomes 138****1111; the mobile must have at least
                    // seven characters for substring to succeed.
                    String maskedMobile = mobile.substring(0, 3) + "****"
                            + mobile.substring(7, mobile.length());
                    //没有昵称时显示打码后的手机号
                    if (TextUtils.isEmpty(user.getNickname())) {
                        tvPhone.setText(maskedMobile);
                    } else {
                        tvPhone.setText(user.getNickname());
                    }
                    // The image URL is APP_DOMAIN + "/file/download/" + the user's image name.
                    // Skipping both disk and memory caches forces a fresh download on every start,
                    // so an avatar replaced under the same name still shows up; default_head is
                    // shown until the load finishes.
                    Glide.with(getContext())
                            .load(DataHandler.APP_DOMAIN + "/file/download/" + user.getImageUrl())
                            .placeholder(R.drawable.default_head)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .into(civHead);

                    // Despite the field's name, this view shows the invitation code, prefixed with
                    // the label "邀请码:".
                    tvGoldCoin.setText("邀请码:" + user.getInvitationCode());
                }
            }
        }, false);
    }
}
