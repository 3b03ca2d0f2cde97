package com.ellaro.rosie.event;

import android.view.View;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Holder for the search-screen event types posted on DefaultEventBus; each nested class is one
 * message kind, and its fields are the whole payload.
 */
public class SearchUiEvent {
    @Data
    @EqualsAndHashCode
    public static final class CloseExcessViews {
        final boolean withAnimation;
    }

    public static final class DeleteReturnDate {
    }

    public static final class DestroyView {
    }

    @Data
    @EqualsAndHashCode
    public static final class HandleBackPress {
        final boolean backPressed;
    }

    @Data
    @EqualsAndHashCode
    public static final class LocationTurnedOff {
        final int resultCode;
    }

    @Data
    @EqualsAndHashCode
    public static final class OnCalendarDateSet {
        final Date departureDate;
        final Date suggestedReturnDate;
    }

    public static final class OnCancelPassengerEvent {
    }

    public static final class OnEnableLocationItemClick {
    }

    public static final class OnFromLocationClicked {
    }

    @Data
    @EqualsAndHashCode
    public static final class OnFromLocationReceived {
        final PositionDto positionDto;
        final String listName;
    }

    /**
     * Only the message is given when posting; the view to show it over may be set afterwards.
     */
    @Data
    @EqualsAndHashCode
    public static final class OnGeneralError {
        final String error;
        View view;
    }

    @Data
    @EqualsAndHashCode
    public static final class OnInternetConnectionOfflineEvent {
        final View view;
    }

    public static final class OnInternetConnectionOnineEvent {
    }

    public static final class OnMenuClicked {
    }

    @Data
    @EqualsAndHashCode
    public static final class OnRecentAdaptedPositonsReceived {
        final List<PositionDto> positionDtoList;
    }

    public static final class OnRefreshRecentAdapter {
    }

    public static final class OnRefreshRecentAdapterSuccess {
    }

    @Data
    @EqualsAndHashCode
    public static final class OnSearchButtonClicked {
        final Date fromDate;
        final Date toDate;
        final boolean roundTripSearch;
    }

    @Data
    @EqualsAndHashCode
    public static final class OnSwitchButtonClicked {
        final PositionDto fromPostion;
        final PositionDto toPosition;
        final Date date;
    }

    public static final class OnToLocationClicked {
    }

    @Data
    @EqualsAndHashCode
    public static final class OnToLocationReceived {
        final PositionDto positionDto;
        final String listName;
    }

    public static final class OpenFromLocation {
    }

    public static final class OpenPassengerView {
    }

    public static final class OpenRoundtripCalender {
    }

    public static final class OpenToLocation {
    }

    public static final class PermissionRequested {
    }

    public static final class RequestPermission {
    }

    @Data
    @EqualsAndHashCode
    public static final class ToggleKeyboard {
        final boolean keyboardVisible;
    }

    @Data
    @EqualsAndHashCode
    public static final class UpdatePassengerInfo {
        final int adult;
        final int child;
        final int infant;
    }
}
