/*
 * Builds a full-width bottom popup that shares a Topic to one of three platforms through Umeng.
 * The constructor lays out a four-column RecyclerView grid of platform cells, dims the host
 * activity, and restores the dimming on dismiss. A tap dismisses the popup and calls
 * share(position). share then builds the title, text and target URL from the Topic and loads the
 * topic's image as a small bitmap through Glide. Whichever Glide callback fires (ready or failed)
 * attaches the image, or the app logo instead, and starts the share.
 */
package com.pririlix.dljr.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.MediaType;
import com.pririlix.dljr.bean.Topic;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;
import com.pririlix.dljr.widget.recycler.BaseViewHolder;
import com.pririlix.dljr.widget.recycler.GridDivider;
import com.pririlix.dljr.widget.recycler.GridSpanLookup;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareWindow extends PopupWindow {
  private View root;
  private RecyclerView recyclerView;
  private TextView cancel;

  private Context context;
  private List<Map<String, Object>> list;
  private RecyclerAdapter<Map<String, Object>> adp;
  private GridSpanLookup mSpanLookup;
  /**
   * Height of each grid cell, set to a quarter of the screen width so that the cells in the four
   * columns come out square.
   */
  private int mHeight;
  private Fragment fragment;
  /**
   * Topic whose title, caption, URL and media drive share(); it is fixed when the window is
   * created.
   */
  private Topic post;

  public ShareWindow(Fragment fragment, Topic post) {
    this.post = post;
    this.context = fragment.getContext();
    this.fragment = fragment;
    // For example, a 1080 px wide screen gives cells 270 px high.
    mHeight = YUtils.getScreenWidth(context) / 4;
    root = LayoutInflater.from(context).inflate(R.layout.layout_share_window, null);
    recyclerView = (RecyclerView) root.findViewById(R.id.recycler);
    cancel = (TextView) root.findViewById(R.id.cancel);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    // These parallel arrays set the grid order, and share() maps positions 0, 1 and 2 to WEIXIN,
    // WEIXIN_CIRCLE and QQ.
    int[] imageRes = new int[] { R.drawable.wechat, R.drawable.pyq, R.drawable.qq };
    String[] platform = new String[] { "微信好友", "微信朋友圈", "QQ" };
    list = new ArrayList<>();
    for (int i = 0; i < imageRes.length; i++) {
      Map<String, Object> map = new HashMap<>();
      map.put("image", imageRes[i]);
      map.put("platform", platform[i]);
      list.add(map);
    }
    adp = new RecyclerAdapter<Map<String, Object>>(context, R.layout.list_share_window, list) {
      @Override protected void convert(final BaseViewHolder helper, Map<String, Object> item) {
        View wrap = helper.getView(R.id.wrap);
        // The height is forced on each bound cell so that every row uses mHeight whatever the item
        // layout says.
        wrap.getLayoutParams().height = mHeight;
        helper.setText(R.id.share_text, (CharSequence) item.get("platform"));
        helper.setImageResource(R.id.share_img, (Integer) item.get("image"));
        // The popup is dismissed first, then getLayoutPosition gives the tapped index (0 to 2)
        // that selects the platform.
        helper.setOnItemClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismiss();
            share(helper.getLayoutPosition());
          }
        });
      }
    };
    // The grid has four spans but only three items, so the last column of the single row stays
    // empty; the same lookup feeds both the divider and the layout manager.
    mSpanLookup = new GridSpanLookup(adp, 4);
    GridDivider gridDivider = new GridDivider(context, mSpanLookup);
    gridDivider.setDivider(new ColorDrawable(0xffd8d8d8));
    gridDivider.setSize(1);
    GridLayoutManager glm = new GridLayoutManager(context, 4);
    recyclerView.addItemDecoration(gridDivider);
    recyclerView.setLayoutManager(glm);
    glm.setSpanSizeLookup(mSpanLookup);
    recyclerView.setAdapter(adp);

    setContentView(root);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    ColorDrawable dw = new ColorDrawable(0xffffffff);
    setBackgroundDrawable(dw);
    // The activity is dimmed when the window is constructed, not when it is shown, and only the
    // dismiss listener below restores it.
    backgroundAlpha(fragment.getActivity(), 0.6f);
    setFocusable(true);
    setAnimationStyle(R.style.action_sheet_animation);
    // Restores full opacity on any dismissal, whether from cancel, a cell tap or a touch outside
    // the focusable popup.
    setOnDismissListener(new OnDismissListener() {
      @Override public void onDismiss() {
        backgroundAlpha(ShareWindow.this.fragment.getActivity(), 1f);
      }
    });
  }

  /**
   * Sets the alpha of the given activity's whole window; 0.6f dims it and 1f restores it.
   */
  public void backgroundAlpha(Activity activity, float bgAlpha) {
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = bgAlpha;
    activity.getWindow().setAttributes(lp);
  }

  /**
   * This loader stands in for Glide's normal URL loading, and its fetcher never returns a stream.
   */
  private static class NetworkDisablingLoader implements StreamModelLoader<String> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
      return new DataFetcher<InputStream>() {
        @Override public InputStream loadData(Priority priority) throws Exception {
          // Every fetch fails, so a bitmap reaches onResourceReady only if Glide can serve it from
          // a cache; otherwise onException runs.
          throw new IOException("Forced Glide network failure");
        }

        @Override public void cleanup() {
        }

        @Override public String getId() {
          return model;
        }

        @Override public void cancel() {
        }
      };
    }
  }

  /**
   * Builds the Umeng action for position i, resolves the target URL and image, and starts the
   * share from inside the Glide listener, so the share happens asynchronously after the image load
   * settles.
   */
  private void share(int i) {
    // Positions outside 0 to 2 keep this WEIXIN default.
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
      default:
    }
    final ShareAction action = new ShareAction(fragment.getActivity());
    if (!TextUtils.isEmpty(post.getTitle())) {
      action.withTitle(post.getTitle());
    } else {
      action.withTitle(" ");
    }
    // An empty caption becomes a run of spaces, and an empty title was set to one space just
    // above.
    action.withText(TextUtils.isEmpty(post.getCaption()) ? "          " : post.getCaption());
    // On the moments platform (position 1) with no title, the caption (or the spaces) becomes the
    // title.
    if (i == 1 && TextUtils.isEmpty(post.getTitle())) {
      action.withTitle(TextUtils.isEmpty(post.getCaption()) ? "          " : post.getCaption());
    }

    String shareUrl;
    if (TextUtils.isEmpty(post.getArticleUrl())) {
      // With no article URL, a post page URL is built from the domain, the post id and the current
      // user's id, giving domain + "/share/post?postId=" + id + "&userId=" + user.
      shareUrl = DataHandler.DOMAIN + "/share/post?postId=" + post.getPostId() + "&userId=" + App.getMyUserId();
    } else {
      shareUrl = post.getArticleUrl();
    }

    action.withTargetUrl(shareUrl).setPlatform(media);

    MediaType mediaType = post.getMedias();

    String mediaUrl;
    // A photo shares its own URL; any other media type shares its cover URL.
    if (mediaType.getMediaType() == CM.PHOTO) {
      mediaUrl = mediaType.getMediaUrl();
    } else {
      mediaUrl = mediaType.getCoverUrl();
    }

    // The thumbnail is a fifth of the screen width on each side, for example 216 x 216 on a 1080
    // px screen.
    int width = YUtils.getScreenWidth(context) / 5;
    // Loading goes through the network-disabling loader, and the SOURCE disk strategy lets a
    // previously cached original satisfy the request.
    Glide.with(context)
        .using(new NetworkDisablingLoader())
        .load(YUtils.getUrl(mediaUrl))
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .listener(new RequestListener<String, Bitmap>() {
          // On failure the app logo is shared instead, and returning true marks the event as
          // handled by this listener.
          @Override public boolean onException(Exception e, String model, Target<Bitmap> target,
              boolean isFirstResource) {
            UMImage umImage = new UMImage(context, R.drawable.app_logo);
            action.withMedia(umImage).share();
            return true;
          }

          @Override
          public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
              boolean isFromMemoryCache, boolean isFirstResource) {
            byte[] bytes = BitmapUtils.bitmap2Bytes(resource);
            Bitmap umBitmap = resource;
            // Bitmaps whose encoded bytes reach 24576 are compressed by compressBitmap toward that
            // limit and decoded back, so a smaller bitmap is shared.
            if (bytes.length >= 24576) {
              bytes = BitmapUtils.compressBitmap(bytes, 24576);
              umBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            UMImage umImage = new UMImage(context, umBitmap);
            action.withMedia(umImage).share();
            return true;
          }
        })
        .into(width, width);
  }
}
