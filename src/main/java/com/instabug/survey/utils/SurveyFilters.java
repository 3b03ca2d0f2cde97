/*
 * Builds a Filter over survey conditions that keeps only the conditions whose key ConditionKeys
 * reports as supported. It returns a new list in the input order and leaves the input unchanged.
 */
package com.instabug.survey.utils;

import com.instabug.library.util.filters.Filter;
import com.instabug.survey.common.models.Condition;

import java.util.ArrayList;

public abstract class SurveyFilters {

    /**
     * The Filter is returned as a raw type, so callers get no compile-time check that they pass an
     * ArrayList of Condition.
     */
    public static Filter createSurveyFilter() {
        return new Filter<ArrayList<Condition>>() {

            @Override
            public ArrayList<Condition> apply(ArrayList<Condition> conditions) {
                return filter(conditions);
            }

            public ArrayList<Condition> filter(ArrayList<Condition> conditions) {
                ArrayList<Condition> filteredConditions = new ArrayList<>();
                // An empty input gives an empty list, and a null input throws from this loop.
                for (Condition condition : conditions) {
                    if (matchesCondition(condition)) {
                        filteredConditions.add(condition);
                    }
                }
                return filteredConditions;
            }


            public final boolean matchesCondition(Condition condition) {
                return ConditionKeys.isSupported(condition.getKey());
            }

        };
    }
}
