/*
 * Holds one child row's view in a RecyclerView, and bind records which parent and which child slot
 * that row currently shows.
 */
package com.ellaro.rosie.ui.view.expandablerecyclerview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    protected int mChildPosition;
    protected int mParentPosition;

    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;
    public ChildViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the two positions are stored; the first argument is not kept, so mChild stays as it
     * was.
     */
    public void bind(C parentObject, int parentPosition, int childPosition) {
        mChildPosition = childPosition;
        mParentPosition = parentPosition;
    }

}
