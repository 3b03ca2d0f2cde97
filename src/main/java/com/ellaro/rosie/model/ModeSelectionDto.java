/*
 * Pairs a travel mode choice with a checked flag. Lombok supplies the no-argument and all-argument
 * constructors, getters, equality and toString over modeName and isChecked. For train, bus and
 * flight, the nested enum holds an icon, a key string, a tab drawable, a search mode name and a
 * content description string.
 */
package com.ellaro.rosie.model;

import com.ellaro.rosie.R;
import com.ellaro.rosie.wsclient.model.SearchMode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@lombok.AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class ModeSelectionDto {


    public enum MODESELECTION {
        /**
         * The constructor's third argument is stored as searchDrawable, and searchString is the
         * name of a SearchMode constant; flight searches use multimode rather than a direct mode,
         * and tabString is empty for all three.
         */
        TRAIN(R.drawable.ic_train_blue, "train", R.drawable.custom_tab_train, SearchMode.directtrain.name(), "", R.string.search_results_tab_train_content_description),
        BUS(R.drawable.ic_bus_blue, "bus", R.drawable.custom_tab_bus, SearchMode.directbus.name(), "", R.string.search_results_tab_bus_content_description),
        FLIGHT(R.drawable.ic_plane_blue, "flight", R.drawable.custom_tab_flight, SearchMode.multimode.name(), "", R.string.search_results_tab_flight_content_description);

        public int id;
        public String stringId;
        public String searchString;
        public int searchDrawable;
        public String tabString;
        public int contentDesciptionStringId;


        MODESELECTION(int id, String stringId, int screenDrawable, String searchString, String tabString, int contentDesciptionStringId) {
            this.id = id;
            this.stringId = stringId;
            this.searchDrawable = screenDrawable;
            this.searchString = searchString;
            this.tabString = tabString;
            this.contentDesciptionStringId = contentDesciptionStringId;
        }
    }

    MODESELECTION modeName;
    boolean isChecked;

}
