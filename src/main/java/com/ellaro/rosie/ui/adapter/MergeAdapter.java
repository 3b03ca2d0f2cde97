package com.ellaro.rosie.ui.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One list adapter made of pieces shown one after another: single views and other adapters. A
 * piece set inactive keeps its place but shows no rows until it is set active again.
 */
public class MergeAdapter extends BaseAdapter {

    private final List<ListAdapter> pieces = new ArrayList<>();
    private final List<Boolean> active = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        active.add(true);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        addView(view, false);
    }

    /**
     * A single view as one row; enabled says whether the row can be clicked.
     */
    public void addView(View view, final boolean enabled) {
        addAdapter(new ArrayAdapter<View>(view.getContext(), 0, Collections.singletonList(view)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItem(position);
            }

            @Override
            public boolean isEnabled(int position) {
                return enabled;
            }
        });
    }

    public void setActive(ListAdapter adapter, boolean isActive) {
        int index = pieces.indexOf(adapter);
        if (index >= 0) {
            active.set(index, isActive);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < pieces.size(); i++) {
            if (active.get(i)) {
                count += pieces.get(i).getCount();
            }
        }
        return count;
    }

    /**
     * The active piece holding the row, and the row's position inside it; null past the end.
     */
    private Object[] locate(int position) {
        for (int i = 0; i < pieces.size(); i++) {
            if (!active.get(i)) {
                continue;
            }
            int size = pieces.get(i).getCount();
            if (position < size) {
                return new Object[]{pieces.get(i), position, i};
            }
            position -= size;
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        Object[] at = locate(position);
        return at == null ? null : ((ListAdapter) at[0]).getItem((Integer) at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] at = locate(position);
        return ((ListAdapter) at[0]).getView((Integer) at[1], convertView, parent);
    }

    /**
     * Each piece's view types follow those of the pieces before it.
     */
    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        Object[] at = locate(position);
        if (at == null) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        int offset = 0;
        for (int i = 0; i < (Integer) at[2]; i++) {
            offset += pieces.get(i).getViewTypeCount();
        }
        int type = ((ListAdapter) at[0]).getItemViewType((Integer) at[1]);
        return type < 0 ? type : offset + type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object[] at = locate(position);
        return at != null && ((ListAdapter) at[0]).isEnabled((Integer) at[1]);
    }
}
