/*
 * Base fragment whose view is a MultiSwipeRefreshLayout inflated from frag_swipe, with the
 * subclass layout from getContentId inflated into its stub_content stub. onCreateView and, as a
 * fallback, onViewCreated make sure mRefresh is found and wired to this fragment's onRefresh.
 * onActivityCreated schedules the first load and the spinner together after CM.RefreshDelay, but
 * only until endRefresh has marked the fragment initialized. showErrorPage lazily inflates a
 * tappable retry view, and onDestroyView drops the view references and the pending runnables.
 */
package com.pririlix.dljr.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.widget.MultiSwipeRefreshLayout;

public abstract class SwipeFragment extends AppbarFragment implements SwipeRefreshLayout.OnRefreshListener {
  protected MultiSwipeRefreshLayout mRefresh;
  protected Handler mHandler = new Handler();
  private boolean hasInit;
  /**
   * True from onViewCreated until onDestroyView, so subclasses can tell whether views may be
   * touched.
   */
  protected boolean viewsExist;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mRefresh = (MultiSwipeRefreshLayout) inflater.inflate(R.layout.frag_swipe, container, false);
    ensureViews(mRefresh);
    return mRefresh;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewsExist = true;
    // Normally mRefresh is already set by onCreateView, and this call only matters when a subclass
    // supplies its own view.
    ensureSwipe();
  }

  /**
   * Uses the root itself if it is a SwipeRefreshLayout, otherwise looks up R.id.swipe, and throws
   * if neither exists.
   */
  private void ensureSwipe() {
    if (mRefresh == null) {
      View root = getView();
      if (root == null) {
        throw new IllegalStateException("Content view not yet created");
      }
      if (root instanceof SwipeRefreshLayout) {
        mRefresh = (MultiSwipeRefreshLayout) root;
      } else {
        mRefresh = (MultiSwipeRefreshLayout) root.findViewById(R.id.swipe);
        if (mRefresh == null) {
          throw new RuntimeException("content must have a SwipeRefreshLayout with id of R.id.swipe");
        }
      }
      ensureViews(mRefresh);
    }
  }

  /**
   * The stub is inflated only while it is still in the hierarchy; once inflated it is gone, so a
   * second call leaves contentView as it is.
   */
  private void ensureViews(SwipeRefreshLayout refreshView) {
    mRefresh.setOnRefreshListener(this);

    mRefresh.setColorSchemeResources(R.color.material_progress);
    ViewStub stub = (ViewStub) mRefresh.findViewById(R.id.stub_content);
    if (stub != null) {
      // The subclass's getContentId decides which layout replaces the content stub.
      stub.setLayoutResource(getContentId());
      contentView = stub.inflate();
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The first load is started here, after the view exists.
    firstRefresh();
  }

  /**
   * Drops view references and the pending spinner and first load runnables so nothing touches a
   * destroyed view; a new view loads again from onActivityCreated.
   */
  @Override public void onDestroyView() {
    viewsExist = false;
    mRefresh = null;
    errorView = null;
    contentView = null;
    mHandler.removeCallbacks(showRefreshDelay);
    mHandler.removeCallbacks(firstLoad);
    super.onDestroyView();
  }

  private View contentView;

  private View errorView;

  /**
   * Both this and firstLoad are posted with the same delay, so the spinner and the load start
   * together.
   */
  protected Runnable showRefreshDelay = new Runnable() {
    @Override public void run() {
      beginRefresh();
    }
  };

  private Runnable firstLoad = new Runnable() {
    @Override public void run() {
      onRefresh();
    }
  };

  protected View getContentView() {
    return contentView;
  }

  protected View getErrorView() {
    return errorView;
  }

  /**
   * Subclasses override this to supply the content layout inflated into the stub.
   */
  protected int getContentId() {
    return 0;
  }

  /**
   * hasInit is set only by endRefresh and is never cleared in this class, so after one finished
   * load a recreated view does not schedule another first load.
   */
  protected void firstRefresh() {
    if (!hasInit) {
      mHandler.postDelayed(showRefreshDelay, CM.RefreshDelay);
      mHandler.postDelayed(firstLoad, CM.RefreshDelay);
    }
  }

  /**
   * Once the spinner is already showing, its runnable has run; if it is not showing, the pending
   * spinner is removed so a late post cannot turn it on after loading ends.
   */
  protected void endRefresh() {
    if (!mRefresh.isRefreshing()) {
      mHandler.removeCallbacks(showRefreshDelay);
    }
    mRefresh.setRefreshing(false);
    hasInit = true;
  }

  protected void beginRefresh() {
    mRefresh.setRefreshing(true);
  }

  protected void setEnableRefresh(boolean enable) {
    mRefresh.setEnabled(enable);
  }

  protected void setCanChildScrollUp(MultiSwipeRefreshLayout.CanChildScrollUpCallback canChildScrollUpCallback) {
    mRefresh.setCanChildScrollUpCallback(canChildScrollUpCallback);
  }

  /**
   * The error stub is inflated once, and later calls only make the same view visible.
   */
  protected void showErrorPage() {
    if (errorView == null) {
      ViewStub errorStub = (ViewStub) mRefresh.findViewById(R.id.stub_error);
      errorView = errorStub.inflate();
      errorView.setOnClickListener(mErrorClickListener);
    }
    errorView.setVisibility(View.VISIBLE);
  }

  /**
   * Unlike the activity version, this shows the content at once, without a fade.
   */
  protected void showContent() {
    contentView.setVisibility(View.VISIBLE);
  }

  /**
   * A retry shows the spinner, calls onRefresh and hides the error page.
   */
  private View.OnClickListener mErrorClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      beginRefresh();
      onRefresh();
      errorView.setVisibility(View.GONE);
    }
  };
}
