package com.ellaro.rosie.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Params of the list view cell
 */
@Getter
@EqualsAndHashCode
@ToString
public class ListViewCellParams {

    /**
     * Plain mutable fields; Lombok adds getters, equality and toString over all three.
     */
    public float listViewX;

    public float listViewY;

    public int listViewHeight;

    public ListViewCellParams() {
    }

    /** Where a tapped cell sits in the list: its x, y and height. */
    public ListViewCellParams(float listViewX, float listViewY, int listViewHeight) {
        this.listViewX = listViewX;
        this.listViewY = listViewY;
        this.listViewHeight = listViewHeight;
    }
}
