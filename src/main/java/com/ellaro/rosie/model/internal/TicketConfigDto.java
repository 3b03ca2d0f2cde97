/*
 * Holds a ticket's seat-reservation settings: a price given as a currency and an amount in cents,
 * and a seat-selection setup listing selectable items, each with an id, a name and a
 * string-to-string options map. All fields are public and mutable, with plain getters. The nested
 * classes are inner classes, not static, so creating one needs an enclosing instance, and Java
 * serialization of a nested object also writes its enclosing objects.
 */
package com.ellaro.rosie.model.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TicketConfigDto implements Serializable {

    public SeatReservationDto seatReservation;

    public SeatReservationDto getSeatReservation() {
        return seatReservation;
    }

    public class SeatReservationDto implements Serializable {
        public Price price;
        public SeatSelectionConfig seatSelectionConfig;

        public Price getPrice() {
            return price;
        }

        public SeatSelectionConfig getSeatSelectionConfig() {
            return seatSelectionConfig;
        }

        public class Price implements Serializable {
            public String currency;
            /**
             * A boxed Integer, so it is null when no amount is set. The unit is cents, so 250
             * means 2.50 in the given currency.
             */
            public Integer valueInCents;

            public Integer getValueInCents() {
                return valueInCents;
            }
        }

        public class SeatSelectionConfig implements Serializable {
            public ArrayList<SelectItem> selectItem;

            public ArrayList<SelectItem> getSelectItem() {
                return selectItem;
            }

            public class SelectItem implements Serializable {
                public String id;
                public String name;
                public HashMap<String, String> options;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public HashMap<String, String> getOptions() {
                    return options;
                }
            }
        }
    }
}
