package com.google.android.apps.edu.nfcprogrammer.util;

import android.widget.AbsListView;

/**
 * Scroll listener that requests more items near the end of the list, with
 * support for the {@link StaticFooterArrayAdapter}.
 * 
 */
public abstract class InfiniteScrollListener implements AbsListView.OnScrollListener {

  /**
   * Called when more items need to be fetched, this is guaranteed to be called
   * when there is at least one item below the current buffer zone.
   */
  public abstract void onMoreItemsRequested();

  /**
   * Used to keep track of the number of items, so we know when to request more.
   */
  private int mItemCount;

  /**
   * Used to defer during first load. Should be true until only this adapter's
   * static views are present. Start as true to allow the adapter state to
   * initialize, but stop immediately if the first layout contains data.
   */
  private boolean mIsLoading = true;

  /**
   * How many rows may remain past the last visible one before more items are requested.
   */
  private final int mBufferItemCount;

  public InfiniteScrollListener(int bufferItemCount) {
    mBufferItemCount = bufferItemCount;
  }

  /**
   * Constructs an infinite scroll listener with a default buffer item count.
   */
  public InfiniteScrollListener() {
    this(10);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Not used
  }

  /**
   * With a StaticFooterArrayAdapter, totalItemCount includes its footer rows.
   */
  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // There may have been a contraction in the fragment causing the item count
    // to drop.
    if (totalItemCount < mItemCount) {
      // reset the counter
      mItemCount = totalItemCount;
      if (totalItemCount == 0) {
        // the adapter probably contains only the header and loading indicator,
        // enable the loading state again while waiting for data.
        mIsLoading = true;
      }
    }

    // A larger item count indicates our adapter has data now, so stop deferring
    // callbacks.
    if (mIsLoading && totalItemCount > mItemCount) {
      mIsLoading = false;
      // Record the new count, so that only further growth ends the next loading wait.
      mItemCount = totalItemCount;
    }

    // Example with the default buffer of 10: 50 rows, 8 visible and first visible 32 give 42 <=
    // 42, so a request fires.
    if (!mIsLoading && totalItemCount - visibleItemCount <= firstVisibleItem + mBufferItemCount) {
      mIsLoading = true; // stop scroll callbacks until the next request
      onMoreItemsRequested();
    }
  }
}
