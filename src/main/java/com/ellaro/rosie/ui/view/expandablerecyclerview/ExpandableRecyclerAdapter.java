package com.ellaro.rosie.ui.view.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.ui.view.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over a list of parents, each showing its children below it while expanded.
 * The shown rows are a flat list: a parent row, then its children if it is expanded, then the next parent.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentViewHolderExpandCollapseListener {

    /** One shown row: a parent (childPosition -1) or a child of one. */
    private static final class Row {
        final int parentPosition;
        final int childPosition;

        Row(int parentPosition, int childPosition) {
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }
    }

    private List<P> mParentList;
    private final List<Boolean> mExpanded = new ArrayList<>();
    private final List<Row> mFlatItemList = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        super();
        setParentList(parentList, false);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public int getParentViewType(int parentPosition) {
        return 0;
    }

    public int getChildViewType(int parentPosition, int childPosition) {
        return 1;
    }

    public boolean isParentViewType(int viewType) {
        return viewType == 0;
    }

    /**
     * Replaces the parents. With preserveExpansionState a parent that was already shown keeps its expanded state;
     * every other parent starts as its isInitiallyExpanded says. The caller notifies the change.
     */
    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        Map<P, Boolean> previous = new HashMap<>();
        if (preserveExpansionState && mParentList != null) {
            for (int i = 0; i < mParentList.size(); i++) {
                previous.put(mParentList.get(i), mExpanded.get(i));
            }
        }
        mParentList = parentList == null ? new ArrayList<P>() : parentList;
        mExpanded.clear();
        for (P parent : mParentList) {
            Boolean expanded = previous.get(parent);
            mExpanded.add(expanded != null ? expanded : parent.isInitiallyExpanded());
        }
        buildFlatItemList();
    }

    public List<P> getParentList() {
        return mParentList;
    }

    private void buildFlatItemList() {
        mFlatItemList.clear();
        for (int p = 0; p < mParentList.size(); p++) {
            mFlatItemList.add(new Row(p, -1));
            if (mExpanded.get(p)) {
                addChildRows(p, mFlatItemList.size());
            }
        }
    }

    private int addChildRows(int parentPosition, int at) {
        List<C> children = mParentList.get(parentPosition).getChildList();
        int count = children == null ? 0 : children.size();
        for (int c = 0; c < count; c++) {
            mFlatItemList.add(at + c, new Row(parentPosition, c));
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        return row.childPosition < 0
                ? getParentViewType(row.parentPosition)
                : getChildViewType(row.parentPosition, row.childPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (isParentViewType(viewType)) {
            PVH pvh = onCreateParentViewHolder(viewGroup, viewType);
            pvh.setMainItemClickToExpand();
            pvh.mParentViewHolderExpandCollapseListener = this;
            return pvh;
        }
        CVH cvh = onCreateChildViewHolder(viewGroup, viewType);
        cvh.mExpandableAdapter = this;
        return cvh;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        Row row = mFlatItemList.get(flatPosition);
        P parent = mParentList.get(row.parentPosition);
        if (row.childPosition < 0) {
            PVH pvh = (PVH) holder;
            pvh.setExpanded(mExpanded.get(row.parentPosition));
            onBindParentViewHolder(pvh, row.parentPosition, parent);
        } else {
            CVH cvh = (CVH) holder;
            C child = parent.getChildList().get(row.childPosition);
            cvh.mChild = child;
            onBindChildViewHolder(cvh, row.parentPosition, row.childPosition, child);
        }
    }

    @Override
    public void onParentExpanded(int flatParentPosition) {
        if (flatParentPosition < 0 || flatParentPosition >= mFlatItemList.size()) {
            return;
        }
        Row row = mFlatItemList.get(flatParentPosition);
        if (row.childPosition >= 0 || mExpanded.get(row.parentPosition)) {
            return;
        }
        mExpanded.set(row.parentPosition, true);
        int count = addChildRows(row.parentPosition, flatParentPosition + 1);
        if (count > 0) {
            notifyItemRangeInserted(flatParentPosition + 1, count);
        }
    }

    @Override
    public void onParentCollapsed(int flatParentPosition) {
        if (flatParentPosition < 0 || flatParentPosition >= mFlatItemList.size()) {
            return;
        }
        Row row = mFlatItemList.get(flatParentPosition);
        if (row.childPosition >= 0 || !mExpanded.get(row.parentPosition)) {
            return;
        }
        mExpanded.set(row.parentPosition, false);
        int count = 0;
        while (flatParentPosition + 1 < mFlatItemList.size()
                && mFlatItemList.get(flatParentPosition + 1).childPosition >= 0) {
            mFlatItemList.remove(flatParentPosition + 1);
            count++;
        }
        if (count > 0) {
            notifyItemRangeRemoved(flatParentPosition + 1, count);
        }
    }
}
