package com.ellaro.rosie.adapter.recyclerview;

import java.util.HashMap;
import java.util.Map;

/**
 * A DataBindAdapter whose row kinds are the constants of an enum; a row's view type is its kind's
 * ordinal. By default the list shows every binder's rows; subclasses tell the kind of each row.
 */
public abstract class EnumMapBindAdapter<E extends Enum<E>> extends DataBindAdapter {

    private final Map<E, DataBinder> binderMap = new HashMap<>();

    /**
     * The row kind at an adapter position.
     */
    public abstract E getEnumFromPosition(int position);

    /**
     * The row kind of a view type, i.e. the constant with that ordinal.
     */
    public abstract E getEnumFromOrdinal(int ordinal);

    public void putBinder(E e, DataBinder binder) {
        binderMap.put(e, binder);
    }

    public boolean hasBinder(E e) {
        return binderMap.containsKey(e);
    }

    @SuppressWarnings("unchecked")
    public <T extends DataBinder> T getDataBinder(E e) {
        return (T) binderMap.get(e);
    }

    @Override
    public <T extends DataBinder> T getDataBinder(int viewType) {
        return getDataBinder(getEnumFromOrdinal(viewType));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (DataBinder binder : binderMap.values()) {
            count += binder.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getEnumFromPosition(position).ordinal();
    }

    /**
     * Counts the rows of the same kind before the position.
     */
    @Override
    public int getBinderPosition(int position) {
        E kind = getEnumFromPosition(position);
        int binderPosition = 0;
        for (int i = 0; i < position; i++) {
            if (getEnumFromPosition(i) == kind) {
                binderPosition++;
            }
        }
        return binderPosition;
    }
}
