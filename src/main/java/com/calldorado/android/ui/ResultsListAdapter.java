/*
 * Feeds a ListView with the items of a Search, which are copied into the adapter's own list when
 * it is made. Row 0 is a CallerInfoView under the caller-info headline, and row 1 is a
 * CallItemView under a related headline. Rows from 2 on are CallItemViews built without a
 * headline. Views are recycled per view type, with a ViewHolder kept in the tag of each row's root
 * view.
 */
package com.calldorado.android.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.blocklist.CallItemView;
import app.blocklist.CallerInfoView;
import app.blocklist.LocalizedStrings;

import com.calldorado.data.Item;
import com.calldorado.data.Search;

import java.util.ArrayList;
import java.util.List;

public class ResultsListAdapter extends BaseAdapter {

    final static class ViewHolder {
        public CallerInfoView row;

        public void setHeadLineText(final String headline) {
            row.setHeadline(headline);
        }
    }

    private Context context;
    private Search search;
    private List<Item> items;
    private int size;

    public ResultsListAdapter(final Context context, final Search search) {
        this.context = context;
        this.search = search;
        items = new ArrayList<>(search.getItems());
        size = 0;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are plain positions, so an item's id is not stable if the item list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This count must match the three values getItemViewType returns, so the list recycles a
        // view only into a row of the same type.
        return 3;
    }

    @Override
    public int getItemViewType(final int position) {
        // Maps position 0 to type 0, position 1 to type 1 and every later position to type 2; for
        // example, position 5 gives type 2.
        return position == 0 ? 0 : position == 1 ? 1 : 2;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        View v = convertView;

        // A recycled view always has the same type as this position, so its holder already holds
        // the right kind of row.
        if (v == null) {
            holder = new ViewHolder();

            switch (getItemViewType(position)) {
                case 0:
                    holder.row = new CallerInfoView((Activity) context, search);
                    holder.row.buildLayout(true);
                    break;
                case 1:
                    holder.row = new CallItemView((Activity) context, search, CallItemView.ViewType.TYPE_LIST);
                    holder.row.buildLayout(true);
                    break;
                default:
                    holder.row = new CallItemView((Activity) context, search, CallItemView.ViewType.TYPE_LIST);
                    holder.row.buildLayout(false);
                    break;
            }
            // The row's root layout is what the list shows; the holder rides on it as a tag so a
            // recycled view can be reused.
            v = holder.row.getRootLayout();
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Item i = (Item) getItem(position);
        holder.row.setItem(i);

        if (position == 1 || position == 0) {
            // Row 1's headline appends the first detail of item 0, so item 0 must have at least
            // one detail whenever row 1 is shown.
            final String firstLineHeadString = position == 0 ? LocalizedStrings.getInstance().callerInfoHeadline :
                    LocalizedStrings.getInstance().relatedHeadline + ": "
                            + search.getItems().get(0).getDetails().get(0);
            holder.setHeadLineText(firstLineHeadString);
        }

        return v;
    }
}
