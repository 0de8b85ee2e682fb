package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An {@link BaseAdapter} where positions before the static footer view count
 * denote the collection items. Note; unlike an {@link AdapterView}, the
 * dynamic/data items are displayed <em>before</em> the static views, so
 * "finished loading" views appear below the collection items rather than
 * above them as with the normal ListView header/trailer.
 */
public class StaticFooterArrayAdapter<T> extends BaseAdapter {

  /** Layout inflater for the given context. */
  protected final LayoutInflater mInflater;

  /** The id of the static views. */
  private List<Integer> mFooterViewIds;

  /**
   * The id of the dynamic view to create.
   *
   * Layouts created with this (and it's subclasses) id must have an id that
   * corresponds to {@link mTextViewId} to recieve model items.
   */
  private final int mItemViewId;

  /**
   * Static list of items in the adapter, the positions in the view and the
   * index in this list map one to one.
   */
  private final List<T> mItems;

  /** The id of the TextView to receive model text information. */
  private final int mTextViewId;

  /** The view type count, fixed at construction since a list reads it only when it attaches. */
  private final int mViewTypeCount;

  /**
   * Constructs a {@link StaticFooterArrayAdapter}, inserting new items into
   * the listed id.
   *
   * @param context the application context.
   * @param itemViewId the view responsible for each list element, interpreted
   *        by {@link LayoutInflater}.
   * @param textViewId the id for the {@link TextView} inside the requested
   *        itemViewId that will receive the list model's text.
   */
  public StaticFooterArrayAdapter(Context context, int itemViewId, int textViewId,
      List<Integer> footerViewIds) {
    // The footer list is kept as passed, not copied; replace it through setFooterViewIds rather
    // than mutating it.
    mInflater = LayoutInflater.from(context);
    this.mFooterViewIds = footerViewIds;
    this.mItemViewId = itemViewId;
    this.mTextViewId = textViewId;
    this.mItems = new ArrayList<T>();
    this.mViewTypeCount = footerViewIds.size() + 1; // +1 for the dynamic content
  }

  /**
   * Sets the footer view id's, notifies the adapter to redraw the list.
   *
   * @param footerViewIds the static footer view ids.
   */
  public void setFooterViewIds(List<Integer> footerViewIds) {
    this.mFooterViewIds = footerViewIds;
    notifyDataSetChanged();
  }

  /**
   * Called to create a new view for one of the static footer views, clients
   * can override this to customize the static views or re-implement views
   * directly.
   *
   * @param staticIndex the index of the static view.
   * @param parent the parent layout the view is contained in.
   * @return an inflated view for the static view.
   */
  protected View createStaticView(int staticIndex, ViewGroup parent) {
    // Inflates the layout of footer staticIndex without attaching it to parent.
    return mInflater.inflate(mFooterViewIds.get(staticIndex), parent, false);
  }

  /**
   * Called to create a new view for a dynamic (data) positioned adapter item,
   * clients can override this to customize the static views or re-implement
   * views directly.
   *
   * <p>Every view must have a {@link TextView} inside it that has the requsted
   * id given to this class's constructor, this is the text that will be
   * extracted from each model item and rendered to the user.
   *
   * @param parent the parent layout the view is contained in.
   * @return an inflated view for the data view.
   */
  protected View createDynamicView(ViewGroup parent) {
    return mInflater.inflate(mItemViewId, parent, false);
  }

  /** Returns an unmodifiable view of the current list items. */
  public List<T> getItems() {
    return Collections.unmodifiableList(mItems);
  }

  /** @see List#addAll(Collection) */
  public void addAll(Collection<T> items) {
    // The item mutators do not redraw; callers call notifyDataSetChanged after changing items.
    this.mItems.addAll(items);
  }

  /** @see List#add(Object) */
  public void add(T item) {
    this.mItems.add(item);
  }

  /** @see List#clear() */
  public void clear() {
    this.mItems.clear();
  }

  /**
   * Returns the number of items plus the number of static views as the count
   * for the list. Call {@link #getItems()} to get the dynamic/data items
   * without the static views.
   */
  @Override
  public int getCount() {
    // Example: 3 items and one loading footer give a count of 4, with positions 0 to 2 for data
    // and 3 for the footer.
    return mItems.size() + mFooterViewIds.size();
  }

  /**
   * Ids are positions, so they shift when items are added or removed before a row.
   */
  @Override
  public long getItemId(int position) {
    // map directly from the position in the view
    return position;
  }

  /** {@inheritDoc} */
  @Override
  public T getItem(int position) {
    // Footer positions have no model item; compare against getItems().size() before calling this.
    if (position >= mItems.size()) {
      throw new IllegalArgumentException("Can not call getItem on a static footer item");
    }
    return mItems.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A non-null convertView at a footer position is already that footer's view, because each
    // footer has its own view type.
    if (position < mItems.size()) {
      // dynamic view at position
      return getDynamicView(position, convertView, parent);
    } else if (convertView != null) {
      // reuse anything
      return convertView;
    }

    // static view (i.e. items after the dynamic views)
    return createStaticView(getFooterIndex(position), parent);
  }

  /**
   * Returns the number of static views plus one. Each one of these view types
   * will be cached and recycled internally, ensuring that the {@link #getView}
   * parameters convertView always matches the given position.
   * <p>This also means that all static views have the their own "recycling
   * pool". This is guaranteed by the framework internally. The count is taken
   * at construction: static views added later by {@link #setFooterViewIds}
   * have no pool and are not recycled.
   */
  @Override
  public int getViewTypeCount() {
    // Example: one footer gives 2 view types, 0 for data rows and 1 for the footer.
    return mViewTypeCount;
  }

  @Override
  public int getItemViewType(int position) {
    // dynamic view position, everything else is a static view
    if (position < mItems.size()) {
      // dynamic view is the first "recycling bin", this framework
      // guarantees getViewTypeCount is greater than the maximum result
      // of this function, so +1 to allow this view's bin to have a proper
      // index.
      return 0;
    }

    // return the static id + 1, reserving the first for the dynamic
    // elements; a static view past the counted types is not recycled
    int viewType = getFooterIndex(position) + 1;
    return viewType < mViewTypeCount ? viewType : IGNORE_ITEM_VIEW_TYPE;
  }

  /**
   * Convenience method to render the a the date given the set layout ids.
   *
   * @param position the position the view renders.
   * @param convertView the old view (not neccessarily the same position).
   * @param parent the parent viewgroup of the items.
   * @return an inflated layout.
   */
  private View getDynamicView(int position, View convertView, ViewGroup parent) {
    // convertView comes from the data bin, so it can be reused directly; the text is rebound every
    // time.
    View view;
    if (convertView == null) {
      // new view, inflate and bind model
      view = createDynamicView(parent);
    } else {
      view = convertView;
    }

    // bind the view to the given item, assume this is a TextView
    TextView textview = (TextView) view.findViewById(mTextViewId);

    T item = mItems.get(position);
    // CharSequence items keep their spans; other items use toString, so items must be non-null.
    if (item instanceof CharSequence) {
      textview.setText((CharSequence) item);
    } else {
      textview.setText(item.toString());
    }

    return view;
  }

  /**
   * Convenience method that converts the position of the view into the item
   * index for the static view mapping.
   *
   * @param position the position of the overall view in question.
   * @return an index to use in {@link #getFooterViewId(int)}.
   */
  protected int getFooterIndex(int position) {
    // the static views come after the dynamic views by definition
    return (position - mItems.size());
  }

  /**
   * Convenience method to get the static view layout ids in an index based
   * manner.
   *
   * @param index the index starting at zero to get the corresponding view.
   * @return the layout id for the given index.
   */
  protected int getFooterViewId(int index) {
    // index is 0-based among footers, as returned by getFooterIndex.
    return mFooterViewIds.get(index);
  }

  /**
   * Convenience OnItemClicklistener that calls different method for static
   * and data views should this adapter be used directly.
   */
  public static abstract class OnItemClickListener implements
      AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Only a StaticFooterArrayAdapter set directly on the list is accepted.
      if (!(parent.getAdapter() instanceof StaticFooterArrayAdapter)) {
        throw new IllegalArgumentException("This class must be used with "
            + "a StaticFooterArrayAdapter");
      }

      StaticFooterArrayAdapter<?> adapter = (StaticFooterArrayAdapter<?>) parent.getAdapter();
      // Data positions are passed unchanged; footer positions become a 0-based footer index, e.g.
      // position 3 with 3 items is footer 0.
      if (position < adapter.getItems().size()) {
        onDynamicItemClick(adapter, position);
      } else {
        onStaticItemClick(adapter, adapter.getFooterIndex(position));
      }
    }

    /**
     * Called when a static view was clicked.
     *
     * @param staticIndex the index of the static view.
     */
    public abstract void onStaticItemClick(StaticFooterArrayAdapter adapter,
        int staticIndex);

    /**
     * Called when a data view was clicked.
     *
     * @param index the index of the dynamic view.
     */
    public abstract void onDynamicItemClick(StaticFooterArrayAdapter adapter, int index);
  }

}
