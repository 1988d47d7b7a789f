/*
 * Base activity for screens whose content sits inside a MultiSwipeRefreshLayout with id swipe.
 * onContentChanged runs after setContentView; it requires that layout, wires this class as its
 * refresh listener and keeps the stub_content view. firstRefresh calls onRefresh at once and posts
 * the spinner after CM.RefreshDelay, and endRefresh removes that pending spinner and stops
 * refreshing. showErrorPage inflates the error stub once and sizes it to fill the space below its
 * preceding sibling, a tap on the error view retries, and showContent fades the content in.
 */
package com.pririlix.dljr.ui;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.L;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;

public abstract class SwipeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
  protected MultiSwipeRefreshLayout mRefresh;
  private View contentView;
  private View errorView;
  private boolean hasInit = false;
  /**
   * Time at which the content was set, used only to log how long the load took when showContent
   * runs.
   */
  private long loadStartTime;

  /**
   * setContentView ends up calling this, so a subclass must use a layout that contains R.id.swipe,
   * or the activity fails at once.
   */
  @Override public void onContentChanged() {
    super.onContentChanged();
    mRefresh = $(R.id.swipe);
    if (mRefresh == null) {
      throw new RuntimeException("Your content must have a MultiSwipeRefreshLayout of id R.id.swipe");
    }
    ensureViews(mRefresh);
    loadStartTime = System.currentTimeMillis();
  }

  private void ensureViews(SwipeRefreshLayout refreshView) {
    mRefresh.setOnRefreshListener(this);

    mRefresh.setColorSchemeResources(R.color.material_progress);
    contentView = mRefresh.findViewById(R.id.stub_content);
  }

  /**
   * A Handler created on the main thread; it delays the spinner so that fast loads finish before
   * it appears.
   */
  private final Handler mHandler = new Handler();
  private Runnable showRefreshDelay = new Runnable() {
    @Override public void run() {
      startRefresh();
    }
  };

  /**
   * Removes the pending spinner so it cannot run after destruction.
   */
  @Override protected void onDestroy() {
    mHandler.removeCallbacks(showRefreshDelay);
    errorView = null;
    contentView = null;
    super.onDestroy();
  }

  protected View getContentView() {
    return contentView;
  }

  protected View getErrorView() {
    return errorView;
  }

  /**
   * The load starts right away, while the spinner is only scheduled; if endRefresh comes within
   * CM.RefreshDelay, the spinner never shows.
   */
  protected void firstRefresh() {
    mHandler.postDelayed(showRefreshDelay, CM.RefreshDelay);
    onRefresh();
  }

  protected void endRefresh() {
    mHandler.removeCallbacks(showRefreshDelay);
    mRefresh.setRefreshing(false);
    hasInit = true;
  }

  protected void startRefresh() {
    mRefresh.setRefreshing(true);
  }

  protected void setEnableRefresh(boolean enable) {
    mRefresh.setEnabled(enable);
  }

  protected void setCanChildScrollUp(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback) {
    mRefresh.setCanChildScrollUpCallback(canChildScrollUpCallback);
  }

  /**
   * The stub is inflated only on the first call, and later calls just show the same view again.
   */
  protected void showErrorPage() {
    if (errorView == null) {
      ViewStub errorStub = (ViewStub) mRefresh.findViewById(R.id.stub_error);
      errorView = errorStub.inflate();

      ViewGroup parent = null;
      // Keeps the last ViewGroup among mRefresh's children as the root in which to search for the
      // error view.
      for (int i = 0; i < mRefresh.getChildCount(); i++) {
        View child = mRefresh.getChildAt(i);
        if (child instanceof ViewGroup) {
          parent = (ViewGroup) mRefresh.getChildAt(i);
        }
      }
      // Finds the group that directly contains the inflated error view.
      parent = findErrorViewParent(parent);
      final int errorIndex = parent.indexOfChild(errorView);

      errorView.setOnClickListener(mErrorClickListener);
      // If the error view is the first child, it takes the whole refresh height; otherwise it
      // fills from its preceding sibling's bottom to mRefresh's bottom, for example 1800 - 300 =
      // 1500 px.
      if (errorIndex < 1) {
        errorView.getLayoutParams().height = mRefresh.getHeight();
      } else {
        View siblingView = parent.getChildAt(errorIndex - 1);
        errorView.getLayoutParams().height = mRefresh.getBottom() - siblingView.getBottom();
      }
    }
    errorView.setVisibility(View.VISIBLE);
  }

  /**
   * Depth-first search that matches children by the error view's id and returns the first group
   * holding such a child, or null.
   */
  private ViewGroup findErrorViewParent(ViewGroup parent) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (child.getId() == errorView.getId()) {
        return parent;
      }
      if (child instanceof ViewGroup) {
        ViewGroup vp = findErrorViewParent((ViewGroup) child);
        if (vp != null) {
          return vp;
        }
      }
    }
    return null;
  }

  protected void showContent() {
    if (errorView != null) {
      errorView.setVisibility(View.GONE);
    }
    L.v("way " + (System.currentTimeMillis() - loadStartTime));
    // The fade-in runs only when the content is not already visible, so repeated calls do not
    // restart the 600 ms animation.
    if (contentView.getVisibility() != View.VISIBLE) {
      contentView.setAlpha(0);
      contentView.setVisibility(View.VISIBLE);
      ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
      animator.setDuration(600);
      animator.start();
    }
  }

  /**
   * A retry shows the spinner, reloads through onRefresh and hides the error view.
   */
  private View.OnClickListener mErrorClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      startRefresh();
      onRefresh();
      errorView.setVisibility(View.GONE);
    }
  };
}
