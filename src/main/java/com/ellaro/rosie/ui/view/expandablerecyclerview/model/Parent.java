/*
 * Describes a group row that supplies its child items and whether it starts open.
 */
package com.ellaro.rosie.ui.view.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
