/*
 * Shows a bottom-sheet share picker for a ShareContent passed in through the fragment arguments
 * and hands the chosen platform to the Umeng ShareAction API. onCreateDialog builds the sheet,
 * onActivityCreated fills its grid with four platform cells, and a tap on cell i notifies the
 * optional listener, calls share(i) and cancels the dialog. share reads the content back from the
 * arguments, maps the position to a platform, fills in blank title and text, and always attaches
 * the app logo as the image.
 */
package com.pririlix.dljr.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.ShareContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog extends BaseDialogFragment {
  private OnShareClickListener mListener;

  /**
   * The content is stored under the "share" key, which share() reads back, so the two keys must
   * stay in step.
   */
  public static ShareDialog newInstance(ShareContent share) {
    Bundle args = new Bundle();
    args.putParcelable("share", share);
    ShareDialog fragment = new ShareDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The bottom sheet gets the share layout here, so the cancel button and grid looked up in
   * onActivityCreated already exist in the dialog window.
   */
  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomDialogTheme);
    dialog.setContentView(R.layout.layout_share);
    return dialog;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    window.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        getDialog().cancel();
      }
    });
    GridView gridView = (GridView) window.findViewById(R.id.share_grid);

    List<Map<String, Object>> data = new ArrayList<>();
    // imageRes and platform are parallel arrays, and their order (position 0 to 3) must match the
    // switch in share(), which turns a grid position into a platform.
    int[] imageRes = new int[] {
        R.drawable.share_wx, R.drawable.share_circle, R.drawable.share_qq, R.drawable.share_zone
    };
    String[] platform = new String[] { "微信", "朋友圈", "QQ", "QQ空间" };
    for (int i = 0; i < platform.length; i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("image", imageRes[i]);
      map.put("platform", platform[i]);
      data.add(map);
    }
    // SimpleAdapter binds each map by key order: "image" goes to the icon view and "platform" to
    // the name view.
    SimpleAdapter adp = new SimpleAdapter(getContext(), data, R.layout.list_share,
        new String[] { "image", "platform" }, new int[] { R.id.share_media_icon, R.id.share_media_name });
    gridView.setAdapter(adp);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener fires before sharing starts, and the dialog is cancelled only after share()
        // has handed the action to Umeng.
        if (mListener != null) mListener.onShareClick();
        share(position);
        getDialog().cancel();
      }
    });
  }

  private void share(int i) {
    ShareContent post = getArguments().getParcelable("share");
    // Without content there is nothing to share, so the sheet is just closed.
    if (post == null) {
      getDialog().cancel();
      return;
    }

    // Any position outside 0 to 3 falls back to WEIXIN through this initial value, because the
    // default branch is empty.
    SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
    switch (i) {
      case 0:
        media = SHARE_MEDIA.WEIXIN;
        break;
      case 1:
        media = SHARE_MEDIA.WEIXIN_CIRCLE;
        break;
      case 2:
        media = SHARE_MEDIA.QQ;
        break;
      case 3:
        media = SHARE_MEDIA.QZONE;
        break;
      default:
    }
    ShareAction action = new ShareAction(getActivity());
    // An empty title is replaced by a single space rather than being left unset.
    if (!TextUtils.isEmpty(post.getTitle())) {
      action.withTitle(post.getTitle());
    } else {
      action.withTitle(" ");
    }
    // An empty body is replaced by a run of spaces.
    action.withText(TextUtils.isEmpty(post.getContent()) ? "          " : post.getContent());
    // For the moments platform (position 1) with no title, the body text is also used as the
    // title, for example an empty title with content "Hi" shares the title "Hi".
    if (i == 1 && TextUtils.isEmpty(post.getTitle())) {
      action.withTitle(TextUtils.isEmpty(post.getContent()) ? "          " : post.getContent());
    }
    action.withTargetUrl(post.getUrl()).setPlatform(media);

    // The shared image is always the app logo; ShareContent supplies no image here.
    UMImage umImage = new UMImage(getContext(), R.drawable.app_logo);
    action.withMedia(umImage).share();
  }

  public interface OnShareClickListener {
    void onShareClick();
  }

  public void setOnShareClickListener(OnShareClickListener listener) {
    mListener = listener;
  }
}
