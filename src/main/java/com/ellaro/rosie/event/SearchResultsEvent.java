/*
 * Groups the payload types for the search-results screen as nested static classes, most holding up
 * to three final fields and no behaviour. Lombok @Data generates a constructor taking the final
 * fields in declaration order, plus getters and toString. @EqualsAndHashCode makes two instances
 * equal when all their fields match. Three classes have neither annotation, so they compare by
 * identity.
 */
package com.ellaro.rosie.event;

import android.widget.FrameLayout;

import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.ListViewCellParams;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Has no state of its own and only serves as a namespace for the nested event types.
 */
public class SearchResultsEvent {
    @Data
    @EqualsAndHashCode
    public static final class ResultsTabChanged{
        final SearchMode searchMode;
    }
    @Data
    @EqualsAndHashCode
    public static final class CloseInboundView{
        final boolean shdDelay;
    }
    @Data
    @EqualsAndHashCode
    public static final class RouteDetailsSelected{
        final BaseJourneyOverviewCellViewModel cellViewModel;
        final int position;
    }
    @Data
    @EqualsAndHashCode
    public static final class ResultClickedEvent{
        final boolean isBackPressEnabled;
    }
    @Data
    @EqualsAndHashCode
    public static class OnInboundListSelected {
        final LegDetailsDto legDetailsDto;
    }


    /**
     * Without Lombok annotations, equality falls back to Object identity, so two separately
     * created instances are never equal.
     */
    public static final class OnPageLoadedSuccessfully {
    }


    @Data
    @EqualsAndHashCode
    public static final class OnInboundListClicked {
        final boolean isInboundClicked;
    }

    @Data
    @EqualsAndHashCode
    public static final class RequestPageAccess{
        final SearchMode searchMode;
    }

    /**
     * Has no fields, so with the generated equals any two instances compare equal.
     */
    @Data
    @EqualsAndHashCode
    public static final class onSearchUnsuccessful{
    }

    @Data
    @EqualsAndHashCode
    public static class LoadInboundIcon {
        final String url;
        final String name;
    }

    @Data
    @EqualsAndHashCode
    public static class GrantIconUrl {
        final String urlOutbound;
        final String urlInbound;
    }

    @Data
    @EqualsAndHashCode
    public static class RequestIconUrl {
    }

    public static class ShowListView {
    }

    @Data
    @EqualsAndHashCode
    public static class ChangePriceOutbound {
        /**
         * Being public, price can be read directly as well as through the generated getter.
         */
        public final Price price;
    }

    @Data
    @EqualsAndHashCode
    public static class SetInboundBgShadowGradient {
        /**
         * Like price above, alpha is public and so readable without the getter.
         */
        public final float alpha;
    }

    @Data
    @EqualsAndHashCode
    public static class JourneyOverlayGradient {
        final float alpha;
    }

    @Data
    @EqualsAndHashCode
    public static final class OnTabHeightCalclulated {
        final int height;
    }

    @Data
    @EqualsAndHashCode
    public static final class CloneInboundCell {
        final ListViewCellParams params;
        final JourneyOverviewCellViewModel viewModel;
        final int paddingTop;
    }

    @Data
    @EqualsAndHashCode
    public static final class RoundTripJourneyOverviewCell {
        final String iconUrl;
    }

    @Data
    @EqualsAndHashCode
    public static final class SingleTripJourneyOverviewCell {
        final String iconUrl;
    }

    @Data
    @EqualsAndHashCode
    public static final class SetFrameLayout {
        /**
         * Equality and hashCode here delegate to the FrameLayout's own equals and hashCode.
         */
        final FrameLayout setFrameLayout;
    }

    @Data
    @EqualsAndHashCode
    public static final class SetRoundFrameLayout {
        final FrameLayout setFrameLayout;
    }

    @Data
    @EqualsAndHashCode
    public static final class SingleTripAnimationFinished {
        final boolean isAnimationFinished;
    }

    @Data
    @EqualsAndHashCode
    public static final class RoundTripAnimationFinished {
        final boolean isAnimationFinished;
    }

    @Data
    @EqualsAndHashCode
    public static final class CloseExtraViews {
    }

    @Data
    @EqualsAndHashCode
    public static final class RequestRoundtripFrameLayout {
    }

    @Data
    @EqualsAndHashCode
    public static final class RequestSingleTripFrame {
    }

    /**
     * Has no annotations, so instances compare by identity only.
     */
    public static final class UnsubscribeResults {
    }
}
