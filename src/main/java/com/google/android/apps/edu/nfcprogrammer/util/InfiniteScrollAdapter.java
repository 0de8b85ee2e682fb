package com.google.android.apps.edu.nfcprogrammer.util;

import android.app.Activity;

import java.util.Collections;

/**
 * Adapter for Infinite scrolling list of document.
 * 
 */
public class InfiniteScrollAdapter<T> extends StaticFooterArrayAdapter<T> {

  private final int mLoadingViewId;

  /**
   * Constructs an infinite scroll array adapter.
   * 
   * @param activity the activity.
   * @param loadingViewId the view responsible to displaying loading state.
   * @param itemViewId the view responsible for each list element, interpreted
   *        by {@link LayoutInflater}.
   * @param textViewId the id for the {@link TextView} inside the requested
   *        itemViewId that will receive the list model's text.
   */
  public InfiniteScrollAdapter(Activity activity, int loadingViewId, int itemViewId, int textViewId) {
    // Starts in the loading state, with the loading view as the single footer after the data
    // items.
    super(activity, itemViewId, textViewId, Collections.singletonList(loadingViewId));

    mLoadingViewId = loadingViewId;
  }

  /**
   * Call to set if the scroll adapter is finished loading data, call with
   * false to set the adapter back into a loading state.
   * 
   * @param doneLoading when true, the adapter does not display the loading
   *        line, otherwise it does by default.
   */
  public void setDoneLoading(boolean doneLoading) {
    // Either branch replaces the footer list and redraws through setFooterViewIds; the data items
    // are left untouched.
    if (doneLoading) {
      setFooterViewIds(Collections.<Integer> emptyList());
    } else {
      setFooterViewIds(Collections.singletonList(mLoadingViewId));
    }
  }
}
