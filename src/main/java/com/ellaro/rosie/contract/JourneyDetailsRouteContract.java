/*
 * Stores a journey's route as a tree of cells in route_cell_details and rebuilds that tree on
 * read. save walks each top-level cell and, recursively, its sub-elements, writing every row with
 * the row id of its parent cell, or -1 at the top. fetchForJourney reads all rows for the journey
 * in _ID order, keeps each rebuilt cell with its own and parent ids in an insertion-ordered map,
 * then links children into their parents' sub-element lists and returns only the top-level cells.
 */
package com.ellaro.rosie.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;

import hirondelle.date4j.BetterDateTime;

import java.util.List;
import java.util.Map;

import lombok.Value;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

public class JourneyDetailsRouteContract {

    public static abstract class JourneyDetailsRouteEntry implements BaseColumns {

    }

    /**
     * Top-level cells get parent id -1, which is what marks them as roots when read back.
     */
    public static void save(SQLiteDatabase db, long journeyId, List<JourneyDetailsRouteCell> models) {
        for (JourneyDetailsRouteCell model : models) {
            saveCell(db, journeyId, model, -1L);
        }
    }

    public static List<JourneyDetailsRouteCell> fetchForJourney(SQLiteDatabase db, long journeyId) {
        List<JourneyDetailsRouteCell> list = Lists.newArrayList();
        Map<JourneyDetailsRouteCell, dbIds> mapCellAndParent = Maps.newLinkedHashMap();

        // Ordering by _ID keeps rows in insertion order, so a parent, written before its
        // sub-cells, comes before them and siblings keep their saved order.
        Cursor c = db.rawQuery("SELECT * FROM route_cell_details WHERE journey_id = ? ORDER BY _ID",
                new String[]{String.valueOf(journeyId)});
        if (c.moveToFirst()) {
            do {
                // Each rebuilt cell starts with an empty mutable sub-element list so that
                // linkSubCellsToParents can append children to it afterwards.
                mapCellAndParent.put(
                        new JourneyDetailsRouteCell(
                                TransportMode.valueOf(c.getString(c.getColumnIndexOrThrow("transport_mode"))),
                                new BetterDateTime(c.getString(c.getColumnIndexOrThrow("departure_date"))),
                                c.getString(c.getColumnIndexOrThrow("departure_station")),
                                new BetterDateTime(c.getString(c.getColumnIndexOrThrow("arrival_date"))),
                                c.getString(c.getColumnIndexOrThrow("arrival_station")),
                                c.getString(c.getColumnIndexOrThrow("provider_name")),
                                c.getString(c.getColumnIndexOrThrow("vehicle_num")),
                                c.getString(c.getColumnIndexOrThrow("vehicle_id")),
                                new BetterDateTime(c.getString(c.getColumnIndexOrThrow("departure_date"))),
                                Lists.<JourneyDetailsRouteCell>newArrayList(),
                                c.getString(c.getColumnIndexOrThrow("duration")),
                                null, null, null
                        ),
                        new dbIds(
                                c.getLong(c.getColumnIndexOrThrow("_ID")),
                                c.getLong(c.getColumnIndexOrThrow("parent_cell_id"))
                        )
                );
            } while (c.moveToNext());
        }
        c.close();

        // Children are linked before roots are picked, so each returned root already carries its
        // full subtree; list starts empty and only receives the roots.
        return makeListOfTopLevelCells(list, linkSubCellsToParents(mapCellAndParent));
    }

    private static void saveCell(SQLiteDatabase db, long journeyId, JourneyDetailsRouteCell model, long parentId) {
        ContentValues cv = new ContentValues();

        cv.put("journey_id", journeyId);
        // parentId is -1 for roots, otherwise the row id returned when the enclosing cell was
        // inserted.
        cv.put("parent_cell_id", parentId);
        cv.put("transport_mode", model.getTransportMode().toString());
        cv.put("departure_station", model.getDepartureStationName());
        cv.put("departure_date", model.getDepartureDate().toIso8601String());
        cv.put("arrival_station", model.getArrivalStationName());
        cv.put("arrival_date", model.getArrivalDate().toIso8601String());
        cv.put("provider_name", model.getCompanyName());
        cv.put("vehicle_num", model.getVehicleNumber());
        cv.put("duration", model.getDuration());
        cv.put("vehicle_id", model.getVehicleId());

        // The returned row id is passed down as the parent id of this cell's sub-cells, which is
        // why a parent row is always written before its children.
        long id = db.insertWithOnConflict("route_cell_details", null, cv, SQLiteDatabase.CONFLICT_ROLLBACK);

        // Recursion depth follows the nesting depth of the cells; a null sub-element list ends the
        // branch.
        if (model.getSubElements() != null) {
            for (JourneyDetailsRouteCell subCell : model.getSubElements()) {
                saveCell(db, journeyId, subCell, id);
            }
        }
    }

    private static List<JourneyDetailsRouteCell> makeListOfTopLevelCells(List<JourneyDetailsRouteCell> list,
                                                                          Map<JourneyDetailsRouteCell, dbIds> mapCellAndParent) {
        for (Map.Entry<JourneyDetailsRouteCell, dbIds> entry : mapCellAndParent.entrySet()) {
            // Only rows saved with parent id -1 are roots; the linked map iterates in _ID order,
            // so roots come back in saved order.
            if (entry.getValue().getParentId() == -1L) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * Scans every entry for every child, so cost grows with the square of the row count; a child
     * with no matching row, such as a root, stays unattached.
     */
    private static Map<JourneyDetailsRouteCell, dbIds> linkSubCellsToParents(Map<JourneyDetailsRouteCell, dbIds> map) {
        // Attach each cell to the cell whose row id is its parent id
        for (Map.Entry<JourneyDetailsRouteCell, dbIds> child : map.entrySet()) {
            for (Map.Entry<JourneyDetailsRouteCell, dbIds> parent : map.entrySet()) {
                // Children are visited in _ID order and appended, so sub-element order matches
                // save order; for example rows 5 (parent -1), 6 (parent 5) and 7 (parent 5) give
                // cell 5 the sub-elements [6, 7].
                if (child.getValue().getParentId() == parent.getValue().getId()) {
                    parent.getKey().getSubElements().add(child.getKey());
                    // Stops at the first entry whose row id matches.
                    break;
                }
            }
        }

        return map;
    }

    @Value
    private static class dbIds {
        private long id;
        private long parentId;
    }
}
