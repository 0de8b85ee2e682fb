package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.common.base.Preconditions;

import java.util.List;

/**
 * Adapter that takes multiple keys from the backing List.
 * 
 */
public class MultiValueAdapter extends ArrayAdapter<List<String>> {
  private LayoutInflater mInflater;
  private final int mItemLayoutId;

  /**
   * A list of TextViews contained in {@link mItemLayoutId} the list position of
   * these ids corresponds to the index of each String "value".
   */
  private final List<Integer> mViewIds;

  /**
   * Optional list of the [view id]s content description, if null content
   * description will not be set.
   */
  private final List<Integer> mContentDescriptionIds;

  /**
   * Constructs a MultiValueAdapter, all views are expected to be {@link TextView}.
   * 
   * @param context the Context.
   * @param itemLayoutId the id for the item layout.
   * @param viewIds a list of textview ids
   * @param contentDescriptionIds the list of ids, maps one to one with the
   *        viewIds, this includes the format string resource for the
   *        textviews content description.
   */
  public MultiValueAdapter(Context context, int itemLayoutId,
      List<Integer> viewIds, List<Integer> contentDescriptionIds) {
    super(context, itemLayoutId);

    mInflater = LayoutInflater.from(context);
    mItemLayoutId = itemLayoutId;
    mViewIds = viewIds;
    mContentDescriptionIds = contentDescriptionIds;

    if (mContentDescriptionIds != null) {
      // Each view needs exactly one description format, so getView can index both lists with the
      // same i.
      Preconditions.checkState(mViewIds.size() == mContentDescriptionIds.size());
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // modifyView runs once per inflated view, not on reuse, so subclass changes there must not
      // depend on position.
      convertView = modifyView(mInflater.inflate(mItemLayoutId, parent, false /* attachToRoot */));
    }

    // Each item list must hold at least mViewIds.size() strings; value i goes to view i.
    for (int i = 0; i < mViewIds.size(); i++) {
      TextView textView = (TextView) convertView.findViewById(mViewIds.get(i));
      CharSequence value = getItem(position).get(i);
      textView.setText(value);
      if (mContentDescriptionIds != null) {
        String contentDesc = getContext().getString(mContentDescriptionIds.get(i));
        // The description resource is a format string that receives the value, e.g. format "Name
        // %s" with value "Ann" gives "Name Ann".
        textView.setContentDescription(String.format(contentDesc, value));
      }
    }

    return convertView;
  }

  /**
   * Hook for subclasses; the default returns the inflated view unchanged.
   */
  protected View modifyView(View view) {
    return view;
  }
}
