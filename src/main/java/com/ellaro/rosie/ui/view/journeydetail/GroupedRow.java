/*
 * Builds the rows of a journey detail timeline from a tree of route cells. makeGroupedRows either
 * recurses through makeSubGroups into the sub-elements of an expanded cell, putting a waiting
 * segment between consecutive elements, or draws one leaf cell with makeRows as three rows:
 * departure, middle info and arrival. Each row has left, center and right columns, filled with
 * inflated time, icon and station views. The middle row shows a duration, carrier and line
 * drawable, or, for transit, walking and transfer, a compact switch text. Child instances keep a
 * link to their parent, which expand() and the flight-parent check follow upward, and three static
 * fields shared by every instance carry check-in tracking across calls until reset() runs.
 */
package com.ellaro.rosie.ui.view.journeydetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.date.extension.DateHelper;
import com.ellaro.rosie.date.extension.DateUtil;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.util.ResourceUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GroupedRow {
  /**
   * The cell this instance draws; its expandable and expanded flags decide between recursing into
   * sub-elements and drawing three rows.
   */
  public final JourneyDetailsRouteCell mRouteCell;
  /**
   * Top-level cells of the whole journey, passed unchanged to every child; index 0 supplies the
   * origin for the first-node test, and drawSecondaryInfo scans it for the first flight.
   */
  public final ArrayList<JourneyDetailsRouteCell> mJourneyList;
  public final Context mContext;
  /**
   * When true, makeRows draws the departure row as a bold terminus instead of a plain station;
   * makeSubGroups overwrites this field on the parent for each child it builds.
   */
  public boolean mIsFirstNode;
  /**
   * Null at the top of the tree; followed by expand() and isParentSegmentAFlight().
   */
  public final GroupedRow mParent;
  /**
   * When set, makeSubGroups marks none of this cell's children as first node.
   */
  public boolean mDsableFirstNode;
  public SearchMode mSearchMode;
  /**
   * Forces the cell chain open in the constructor and adds wagon and seat lines in drawMainInfo.
   */
  public boolean mShowTicketInfo;
  public ConfigService mConfigService;

  /**
   * Counts switch rows drawn since the first flight was located; static, so it is shared by every
   * instance and kept between builds until reset().
   */
  public static int currentSegmentIndex = -1;
  /**
   * Index of the first flight in mJourneyList, or -1 while none has been found; while it is -1 the
   * search in drawSecondaryInfo reruns on each call.
   */
  public static int flightSegmentIndex = -1;
  /**
   * Set once a check-in row has been drawn, so at most one transfer leg shows as check-in until
   * reset().
   */
  public static boolean addedFirstFlightCheckIn = false;

  public GroupedRow(Context context, JourneyDetailsRouteCell routeCell,
                       ArrayList<JourneyDetailsRouteCell> journeyList, boolean isFirstNode,
                       GroupedRow parent, boolean disableFirstNode, SearchMode searchMode,
                       boolean showTicketInfo, ConfigService configService) {
    this.mContext = context;
    this.mRouteCell = routeCell;
    this.mJourneyList = journeyList;
    this.mConfigService = configService;
    this.mIsFirstNode = isFirstNode;
    this.mParent = parent;
    this.mDsableFirstNode = disableFirstNode;
    this.mSearchMode = searchMode;
    this.mShowTicketInfo = showTicketInfo;
    // Showing ticket info opens this cell and every ancestor, so makeGroupedRows descends into
    // sub-elements wherever the cells are expandable.
    if (mShowTicketInfo) {
      expand();
    }
  }

  /**
   * These three modes get the compact switch row from drawSecondaryInfo instead of the line and
   * carrier details from drawMainInfo.
   */
  public static boolean isSwitchingMode(final TransportMode transportMode) {
    switch (transportMode) {
      case transit:
      case walking:
      case transfer:
        return true;
      default:
        return false;
    }
  }

  /**
   * Walking, transfer and placeholder share the switch icon, the six multimode types share one
   * icon, and any unmatched type falls back to the launcher icon.
   */
  public static int getImageResource(Grid.IconType iconType) {
    int img;

    switch (iconType) {
      case train:
        img = R.drawable.ic_train_blue_rebrand;
        break;
      case bus:
        img = R.drawable.ic_bus_deep_blue;
        break;
      case car_sharing:
        img = R.drawable.group_ride;
        break;
      case taxi:
      case car:
        img = R.drawable.ic_grid_car;
        break;
      case luggage:
        img = R.drawable.ic_details_checkin;
        break;
      case publictransportation:
        img = R.drawable.ic_grid_public_transport;
        break;
      case transfer:
      case walking:
      case placeholder:
        img = R.drawable.ic_details_switch_rebrand;
        break;
      case ferry:
        img = R.drawable.ic_ferry_deepblue;
        break;
      case train_multimode:
      case bus_multimode:
      case taxi_multimode:
      case car_multimode:
      case car_sharing_multimode:
      case publictransportation_multimode:
        img = R.drawable.ic_public_transport_rebrand;
        break;
      case flight:
        img = R.drawable.ic_plane_deep_blue;
        break;
      default:
        img = R.drawable.ic_launcher_round;
        break;
    }
    return img;
  }

  /**
   * Train, bus and car sharing get a multimode icon only in multimode search; car and taxi map to
   * taxi_multimode in every search mode, transit maps to the luggage icon used for check-in, and
   * unlisted modes fall to publictransportation_multimode.
   */
  public static Grid.IconType iconForMode(TransportMode mode, SearchMode searchMode) {
    Grid.IconType result;
    switch (mode) {
      case train:
        result = (searchMode == SearchMode.multimode) ? Grid.IconType.train_multimode : Grid.IconType.train;
        break;
      case bus:
        result = (searchMode == SearchMode.multimode) ? Grid.IconType.bus_multimode : Grid.IconType.bus;
        break;
      case flight:
        result = Grid.IconType.flight;
        break;
      case car_sharing:
        result = (searchMode == SearchMode.multimode) ? Grid.IconType.car_sharing_multimode : Grid.IconType.car_sharing;
        break;
      case ferry:
        result = Grid.IconType.ferry;
        break;
      case car:
        result = Grid.IconType.taxi_multimode;
        break;
      case taxi:
        result = Grid.IconType.taxi_multimode;
        break;
      case transit:
        result = Grid.IconType.luggage;
        break;
      case transfer:
        result = Grid.IconType.transfer;
        break;
      case walking:
        result = Grid.IconType.walking;
        break;
      default:
        result = Grid.IconType.publictransportation_multimode;
        break;
    }
    return result;
  }

  /**
   * Clears the shared check-in state, so the next journey starts counting switch rows from 0 and
   * searches for its first flight again.
   */
  public static void reset(){
    addedFirstFlightCheckIn = false;
    currentSegmentIndex = 0;
    flightSegmentIndex =-1;
  }

  /**
   * Returns all descendant rows when the cell is expandable and expanded, otherwise its own three
   * rows, or none when departure and arrival share both date and station name.
   */
  public ArrayList<Row> makeGroupedRows(boolean extraSpace) {

    ArrayList<Row> rows = Lists.newArrayList();

    if (mRouteCell.isExpandable() && mRouteCell.isExpanded()) {
      rows.addAll(makeSubGroups(extraSpace));
    } else {
      // FIXME: If the same station and date, do not show.
      if (!(mRouteCell.getDepartureDate().eq(mRouteCell.getArrivalDate())
          && mRouteCell.getArrivalStationName().equals(mRouteCell.getDepartureStationName()))) {
        rows.addAll(makeRows(extraSpace));
      }
    }

    return rows;
  }

  /**
   * Walks the sub-elements in order. Before each element after the first it places a waiting
   * segment built from the previous element, then the element's own rows; extraSpace is passed
   * unchanged to the element rows.
   */
  public final List<Row> makeSubGroups(boolean extraSpace) {

    List<Row> list = Lists.newArrayList();

    JourneyDetailsRouteCell lastElementCell = null;

    for (JourneyDetailsRouteCell element : mRouteCell.getSubElements()) {

      // indexOf compares with equals, so any element equal to the first also takes this branch.
      // The first element gets no waiting segment and is forced open, so its own sub-elements are
      // shown.
      if (mRouteCell.getSubElements().indexOf(element) == 0) {
        element.setExpanded(true);
      } else {
        if (lastElementCell != null && element != null && !list.isEmpty()
            && !Strings.isNullOrEmpty(lastElementCell.getArrivalStationName())
            && !Strings.isNullOrEmpty(element.getArrivalStationName())
            && (lastElementCell.getArrivalStationName().contains(element.getArrivalStationName())
            || element.getArrivalStationName().contains(lastElementCell.getArrivalStationName()))) {
          // When consecutive arrival names contain one another, the last row already built is
          // appended again instead of building a waiting segment. While no row is built yet (the
          // elements before drew none), the element is drawn as any other.
          list.add(list.get(list.size() - 1));
          // Skipping also leaves lastElementCell on the earlier element, so the next element is
          // compared with that one, and this element's own rows are never built.
          continue;
        } else {
          // The waiting cell comes from Grid, built from the current and previous element with the
          // transfer mode; it is drawn as a child of this group, so isParentSegmentAFlight sees
          // this cell.
          JourneyDetailsRouteCell waitCell =
              Grid.genWaitingSubSegment(element, TransportMode.transfer, lastElementCell);

          GroupedRow group = new GroupedRow(mContext, waitCell, mJourneyList,
                  false, this, false, mSearchMode, mShowTicketInfo, mConfigService);

          // True when there is no previous cell or the previous cell is not a flight; this becomes
          // the extraSpace value of the waiting rows.
          final boolean isNotFlight = (lastElementCell == null) ||
              (lastElementCell.getTransportMode() != TransportMode.flight);

          Timber.d("makeSubGroups = %b", isNotFlight);

          ArrayList<Row> rows = group.makeGroupedRows(isNotFlight);
          // Waiting rows are kept only when the previous arrival name is empty, or when it is
          // non-empty and differs from this element's arrival name; with no previous cell they are
          // dropped.
          if (lastElementCell != null && !Strings.isNullOrEmpty(lastElementCell.getArrivalStationName())
                  && element != null && rows.size() > 0) {
            if (!lastElementCell.getArrivalStationName().equals(element.getArrivalStationName())) {
              list.addAll(rows);
            }
          } else if (lastElementCell != null && Strings.isNullOrEmpty(lastElementCell.getArrivalStationName())
                  && element != null && rows.size() > 0) {
            list.addAll(rows);
          }
        }
      }

      // A child counts as first node when its departure station and date match the journey's first
      // cell, so its departure is drawn as a terminus. A null element or an empty departure name
      // also counts as first, and the disable flag turns this off for all children.
      if (!isDsableFirstNode()) {
        if (element == null || Strings.isNullOrEmpty(element.getDepartureStationName())) {
          mIsFirstNode = true;
        } else {
          mIsFirstNode = element.getDepartureStationName().equals(mJourneyList.get(0).getDepartureStationName()) &&
                  element.getDepartureDate().eq(mJourneyList.get(0).getDepartureDate());
        }
      } else {
        mIsFirstNode = false;
      }
      // Children always get disableFirstNode false, so the flag does not reach grandchildren.
      GroupedRow group = new GroupedRow(mContext, element, mJourneyList, mIsFirstNode, this,
              false, mSearchMode, mShowTicketInfo, mConfigService);

      Timber.d("makeSubGroups2 = %b", extraSpace);
      ArrayList<Row> rows = group.makeGroupedRows(extraSpace);
      list.addAll(rows);

      lastElementCell = element;
    }

    return list;
  }

  /**
   * Marks this cell and every ancestor as expanded; the recursion ends at the instance whose
   * parent is null.
   */
  public void expand() {
    mRouteCell.setExpanded(true);
    if (mParent != null) {
      mParent.expand();
    }
  }

  /**
   * Fills three fresh rows and returns them as a list, or an empty list when drawSecondaryInfo
   * reports no content.
   */
  public final List<Row> makeRows(boolean extraSpace) {
    Row[] rows = allocateGroupRows();

    boolean hasContent = true;

    int heightPx = (int) ViewUtil.INSTANCE.pxFromDp(mContext, 25);

    // Row 1
    // Column 1
    if (mIsFirstNode) {
      drawTerminus(rows[0], false);
    } else {
      drawStation(rows[0], false, extraSpace, 0);
    }
    // Column 3
    rows[0].getRight().setMinimumHeight(heightPx);

    // Transit, walking and transfer cells get the switch row; every other mode gets the full line
    // with duration and carrier.
    if (isSwitchingMode(mRouteCell.getTransportMode())) {
      // only draw the text on two columns
      hasContent = drawSecondaryInfo(rows[1]);
    } else {
      drawMainInfo(rows[1]);
      rows[1].getRight().setMinimumHeight(heightPx);
    }

    // The arrival row always uses the terminus style with a destination pin.
    drawTerminus(rows[2], true);

    // This runs after both draw methods, so the middle row's right column minimum ends at 25 dp,
    // although drawMainInfo set 30 dp and drawSecondaryInfo set 50 dp.
    rows[1].getRight().setMinimumHeight(heightPx);

    return hasContent ? Lists.newArrayList(rows) : new ArrayList<Row>();
  }

  /**
   * Draws time, icon and station name in bold in the three columns. A departure shows the cell's
   * mode icon; an arrival shows a destination pin, gray for publictransp, underground, car and
   * taxi.
   */
  @SuppressWarnings("deprecation")
  public final void drawTerminus(Row row, boolean destination) {
    // Inflating with a null root means the XML root's layout params are not applied; the
    // containing column decides the sizing.
    TextView timeText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_time_text, null);
    timeText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_Regular_DeepBlueStrong_Bold);

    setLeftDateText(destination, timeText);

    row.getLeft().addView(timeText);

    ImageView icon = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.route_details_transport_icon, null);
    if (destination) {
      if (isUnCoveredTransportMode(mRouteCell.getTransportMode())) {
        icon.setImageResource(R.drawable.destination_pin_gray);
      } else {
        icon.setImageResource(R.drawable.destination_pin);
      }
    } else {
      icon.setImageDrawable(buildIcon(iconForMode(mRouteCell.getTransportMode(), mSearchMode)));
    }

    row.getCenter().addView(icon);

    TextView nameText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_station_text, null);
    nameText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_Regular_DeepBlueStrong_Bold);

    nameText.setText(makePositionPrettyName(mRouteCell, destination));

    row.getRight().addView(nameText);

    // Raises the time column to the top of its parent's drawing order.
    row.getLeft().bringToFront();
  }

  /**
   * Same column layout as drawTerminus, in regular weight. A transfer cell or an arrival gets a
   * dot, gray when the previous sub-segment is an uncovered mode; other departures show the mode
   * icon.
   */
  @SuppressWarnings("deprecation")
  public final void drawStation(Row row, boolean destination, boolean extraSpace, int height) {
    TextView timeText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_time_text, null);
    timeText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_Regular_DeepBlueRegular);

    setLeftDateText(destination, timeText);

    row.getLeft().addView(timeText);

    ImageView icon = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.route_details_transport_icon, null);

    if ((mRouteCell.getTransportMode() == TransportMode.transfer) || destination) {

      if ((mRouteCell.getPrevSub() != null) && isUnCoveredTransportMode(mRouteCell.getPrevSub().getTransportMode())) {
        icon.setImageResource(R.drawable.ic_circle_gray);
      } else {
        icon.setImageResource(R.drawable.ic_circle_rebrand);
      }
    } else {
      icon.setImageDrawable(buildIcon(iconForMode(mRouteCell.getTransportMode(), mSearchMode)));
    }
    row.getCenter().addView(icon);

    TextView nameText = (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_station_text, null);
    nameText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_Regular_DeepBlueRegular);

    nameText.setText(makePositionPrettyName(mRouteCell, destination));

    row.getRight().addView(nameText);

    row.getLeft().bringToFront();

  }


  /**
   * @param destination true if arrival, false if departure
   * @param timeText    text view to set the time
   */
  public final void setLeftDateText(boolean destination, TextView timeText) {
    // The arrival time stays empty when the arrival date is null, while the departure date is
    // always formatted.
    if (destination) {
      if (mRouteCell.getArrivalDate() != null) {
        timeText.setText(
            DateUtil.convertToTimeFormat(mRouteCell.getArrivalDate(), timeText.getContext()));
      }
    } else {
      timeText.setText(
          DateUtil.convertToTimeFormat(mRouteCell.getDepartureDate(), timeText.getContext()));
    }
  }

  /**
   * Fills the middle row for a moving leg. The left column gets stops, duration and optional
   * ticket lines, the center a vertical line drawable, and the right the carrier with an optional
   * vehicle id and operated-by line, highlighted for uncovered modes.
   */
  @SuppressWarnings("deprecation")
  public final void drawMainInfo(Row row) {

    final TransportMode mode = mRouteCell.getTransportMode();
    final int heightPx = (int) ViewUtil.INSTANCE.pxFromDp(mContext, 30);
    final TextView durationText =
        (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_trip_duration_text, null);
    durationText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_SubTitle);

    StringBuilder builder = new StringBuilder();

    // subtract the walking sub-segments from the number of stops
    if (mRouteCell.isExpandable()) {
      // The stop count is the number of sub-elements minus one, less one for each walking
      // sub-element: five sub-elements with one walking give 5 - 1 - 1 = 3 stops. The count also
      // picks the plural form of the label.
      int numberOfStops = mRouteCell.getSubElements().size() - 1;
      for (JourneyDetailsRouteCell routeCell : mRouteCell.getSubElements()) {
        if (routeCell.getTransportMode() == TransportMode.walking) {
          numberOfStops--;
        }
      }
      builder.append(numberOfStops + " ");
      builder.append(Strings.capitalizeSentenceCase(mContext.getResources().getQuantityString(R.plurals.leg_overview_cell_number_of_stops, numberOfStops)));
      builder.append(", ");
    }

    // Switching modes always use the date difference. Other modes prefer the supplied duration
    // string, parsed as whole minutes, and fall back to the date difference when the string is
    // empty.
    if (isSwitchingMode(mode)) {
      builder.append(
          DateHelper.INSTANCE.prettyPrintDuration(mContext.getResources(),
              DateHelper.INSTANCE.findDurationInMinutes(
                  mRouteCell.getDepartureDate(), mRouteCell.getArrivalDate())));
    } else if (!Strings.isNullOrEmpty(mRouteCell.getDurationInMinutes())){
      builder.append(
          DateHelper.INSTANCE.prettyPrintDuration(mContext.getResources(),
              Long.parseLong(mRouteCell.getDurationInMinutes())));
    }
    else {
      builder.append(
          DateHelper.INSTANCE.prettyPrintDuration(mContext.getResources(),
              DateHelper.INSTANCE.findDurationInMinutes(
                  mRouteCell.getDepartureDate(), mRouteCell.getArrivalDate())));
    }

    // A single wagon is followed by its seat numbers. Several wagons, detected by a comma, get a
    // seat label with the see-PDF text instead, and no wagon adds no seat line. Example: wagon "7"
    // and seats "12,13" give a singular wagon line and a plural seat line.
    if (this.mShowTicketInfo) {
      setExtraDetails(builder, mRouteCell.getWagonNumbers(), R.plurals.my_bookings_label_wagon);

      if (Strings.isNullOrEmpty(mRouteCell.getWagonNumbers()) || mRouteCell.getWagonNumbers().contains(",")) {
        if (!Strings.isNullOrEmpty(mRouteCell.getWagonNumbers())) {
          builder.append("\n" + mContext.getResources().getQuantityString(R.plurals.my_bookings_label_seat, 1) +
                  " " + mContext.getResources().getString(R.string.my_bookings_label_see_pdf));
        }
      } else {
        setExtraDetails(builder, mRouteCell.getSeatNumbers(), R.plurals.my_bookings_label_seat);
      }
    }

    durationText.setText(builder.toString());
    row.getLeft().addView(durationText);
    row.getLeft().setGravity(Gravity.TOP);

    ImageView imageView = new ImageView(mContext);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewUtil.INSTANCE.dpToPx(mContext, 100),
            LinearLayout.LayoutParams.MATCH_PARENT);
    // Margins here are in pixels, 15 above and 15 below the line.
    params.setMargins(0, 15, 0, 15);
    imageView.setLayoutParams(params);

    row.getCenter().setGravity(Gravity.CENTER);

    // The second argument is true in multimode search, which selects the dotted line for any
    // non-flight leg.
    imageView.setImageResource(getLineColor(mode, mSearchMode == SearchMode.multimode)); // multimode

    row.setCenterIsLine(true);
    imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    row.getCenter().addView(imageView);
    row.getCenter().setMinimumHeight(heightPx);

    LinearLayout rightColumn = new LinearLayout(mContext);
    rightColumn.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    rightColumn.setGravity(Gravity.TOP);
    rightColumn.setOrientation(LinearLayout.VERTICAL);

    TextView detailsText =
        (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.route_details_trip_details_text, null);
    detailsText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_SubTitle);

    StringBuilder builderDetails = new StringBuilder();

    final int padding;
    int colorResId;
    // Uncovered modes show the mode text formatted with the arrival station, in orange with 10 dp
    // padding and a highlight background. Other modes show the marketing carrier when set, else
    // the company, followed by the vehicle id.
    if (isUnCoveredTransportMode(mode)) {
      builderDetails.append(String
          .format(ResourceUtil.transportModeToText(mContext.getResources(),
              mode), mRouteCell.getArrivalStationName()));
      colorResId = R.color.orange_palette_disclaimer;
      padding = (int) ViewUtil.INSTANCE.pxFromDp(mContext, 10);
    } else {
      if (Strings.isNullOrEmpty(mRouteCell.getMarketingCompanyName())) {
        builderDetails.append(mRouteCell.getCompanyName());
        appendVehicleInfo(builderDetails, mRouteCell);
      } else {
        // carrier name
        builderDetails.append(mRouteCell.getMarketingCompanyName());
        appendVehicleInfo(builderDetails, mRouteCell);
      }
      colorResId = R.color.deep_blue_palette_faded;
      padding = 0;
    }

    detailsText.setText(builderDetails);
    detailsText.setTextColor(mContext.getResources().getColor(colorResId));
    detailsText.setPadding(padding, padding, padding, padding);
    rightColumn.addView(detailsText);

    // When a marketing carrier is shown, the operating company is named on a second line with a 2
    // dp top gap.
    if (!Strings.isNullOrEmpty(mRouteCell.getMarketingCompanyName())) {
      final TextView operatedByText =
          (TextView) LayoutInflater.from(mContext)
                  .inflate(R.layout.route_details_trip_details_text, null);
      operatedByText.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_SubTitle);

      operatedByText
              .setText(getContext().getString(R.string.srp_operated_by, mRouteCell.getCompanyName()));
      operatedByText.setPadding(0, (int) ViewUtil.INSTANCE.pxFromDp(mContext, 2), 0, 0);
      rightColumn.addView(operatedByText);
    }


    int backgroundResource = 0;
    if (isUnCoveredTransportMode(mode)) {
      backgroundResource = R.drawable.highlight_info_bg;
      rightColumn.setBackground(mContext.getResources().getDrawable(backgroundResource));
    }

    row.getRight().addView(rightColumn);
    row.getRight().setGravity(Gravity.FILL_VERTICAL);
    row.getRight().setMinimumHeight(heightPx);
  }

  /**
   * Appends " | " and the upper-cased vehicle id, so carrier X with id "ic 123" becomes "X | IC
   * 123"; an empty id adds nothing.
   */
  public final void appendVehicleInfo(final StringBuilder builder,
                                 final JourneyDetailsRouteCell journeyDetailsRouteCell) {
    if (!Strings.isNullOrEmpty(journeyDetailsRouteCell.getVehicleId())) {
      builder.append(" | ");
      builder.append(journeyDetailsRouteCell.getVehicleId().toUpperCase());
    }
  }

  /**
   * Appends a new line with the plural label and the raw value. A comma picks count 2, so "12,13"
   * and "12,13,14" both get the plural form and "12" gets the singular; an empty value adds
   * nothing.
   */
  public final void setExtraDetails(final StringBuilder builder,
                               final String extraDetails, final int pluralsId) {
    if (!Strings.isNullOrEmpty(extraDetails)) {
      final int count = extraDetails.contains(",") ? 2 : 1;
      builder
              .append("\n" +
                      mContext.getResources().getQuantityString(pluralsId, count)
                      + " " + extraDetails);
    }
  }

  /**
   * isDirect is passed as "search is multimode". A multimode train leg gets the dotted line. A
   * multimode flight falls through to the search-mode checks and gets the solid line. In
   * directtrain search a taxi gets dotted and a train solid.
   */
  @SuppressWarnings("deprecation")
  public final int getLineColor(TransportMode mode, boolean isDirect) {

    int lineDrawableResId = 0;

    if (isDirect && mode != TransportMode.flight) {
      lineDrawableResId = R.drawable.leg_detail_dotted_time_line; // multimode
    } else if (mSearchMode == SearchMode.directtrain || mSearchMode == SearchMode.directbus) {
      if (isUnCoveredTransportMode(mode)) {
        lineDrawableResId = R.drawable.leg_detail_dotted_time_line; // normal
      } else {
        lineDrawableResId = R.drawable.leg_detail_solid_time_line; // normal
      }
    } else {
      lineDrawableResId = R.drawable.leg_detail_solid_time_line; // normal
    }

    return lineDrawableResId;
  }

  /**
   * Public transport, underground, car and taxi get the gray icons, orange text and highlight
   * background in the drawing methods.
   */
  public final boolean isUnCoveredTransportMode(TransportMode mode) {
    return mode == TransportMode.publictransp || mode == TransportMode.underground
        || mode == TransportMode.car || mode == TransportMode.taxi;
  }

  /**
   * Fills the middle row of a switch cell: a switch line in the center and, on the right, an icon
   * with the mode text and the duration between departure and arrival. It also advances the shared
   * check-in counters and returns true.
   */
  public final boolean drawSecondaryInfo(Row row) {

    DateHelper dateHelper = DateHelper.INSTANCE;
    long diff =
            dateHelper.findDurationInMinutes(mRouteCell.getDepartureDate(),
                    mRouteCell.getArrivalDate());
    boolean hasContent = true;

    row.setSwitching(true);

    int heightPx = (int) ViewUtil.INSTANCE.pxFromDp(mContext, 50);

    // Color 0 is fully transparent.
    row.getLeft().setBackgroundColor(0);

    // center always has the line
    ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.route_details_switch_line, null);
    row.getCenter().addView(imageView);
    row.setCenterIsLineSecondaryInfo(true);

    row.getCenter().setMinimumHeight(heightPx);
    //  right is the icon + duration + switch text

    TextView tv =
        (TextView) LayoutInflater.from(mContext).inflate(R.layout.route_details_trip_switch_text, null);
    tv.setTextAppearance(getContext(), R.style.DesignComponent_TextAppearance_SubTitle);

    Grid.IconType iconType;

    // Finding the first flight also restarts the counter at 0. With no flight in the journey the
    // index stays -1, and isTransitLeg could match only a counter of -2, which this code never
    // produces.
    if (flightSegmentIndex == -1) {
      for (int i = 0; i < mJourneyList.size(); i++) {
        if (mJourneyList.get(i).getTransportMode() == TransportMode.flight) {
          flightSegmentIndex = i;
          currentSegmentIndex = 0;
          break;
        }
      }
    }

    // isTransitLeg is read twice, once for the icon and once for the text, before the flag and
    // counter change, so both reads agree.
    if (isTransitLeg()) {
      iconType = iconForMode(TransportMode.transit, mSearchMode);
      tv.setCompoundDrawablesRelativeWithIntrinsicBounds(buildIcon(iconType), null, null, null);
    } else {
      iconType = iconForMode(mRouteCell.getTransportMode(), mSearchMode);
      tv.setCompoundDrawablesRelativeWithIntrinsicBounds(buildIcon(iconType), null, null, null);
    }
    tv.setCompoundDrawablePadding((int) ViewUtil.INSTANCE.pxFromDp(mContext, 5));

    StringBuilder sb = new StringBuilder();

    // Marking the check-in as added stops any later transfer from being drawn as check-in until
    // reset().
    if (isTransitLeg()) {
      sb.append(transportModeToText(TransportMode.transit));
      addedFirstFlightCheckIn = true;
    } else if (mRouteCell.getTransportMode().equals(TransportMode.transfer) && !isParentSegmentAFlight()) {
      sb.append(mContext.getResources().getString(R.string.change_card).toLowerCase());
    } else {
      sb.append(transportModeToText(mRouteCell.getTransportMode()));
    }

    // Counted on every switch row, check-in or not. Example: with the first flight at journey
    // index 2, the counter is 0 on the first switch row and 1 on the second, so the second row
    // becomes check-in if it is a transfer in multimode search.
    currentSegmentIndex++;

    sb.append(", " +
            DateHelper.INSTANCE.prettyPrintDuration(
                    mContext.getResources(), diff));

    tv.setText(sb.toString());
    tv.setGravity(Gravity.CENTER_VERTICAL);

    row.getRight().addView(tv);
    row.getRight().setMinimumHeight(heightPx);
    row.getLeft().setMinimumHeight(heightPx);

    return hasContent;

  }

  // transfer leg right before the first flight of a multimode journey, shown as check-in
  public final boolean isTransitLeg() {
    // The counter test compares the number of switch rows drawn so far with the flight index minus
    // one, not with a position in mJourneyList.
    return mRouteCell.getTransportMode().equals(TransportMode.transfer)
            && !isParentSegmentAFlight()
            && currentSegmentIndex == flightSegmentIndex - 1
            && !addedFirstFlightCheckIn
            && mSearchMode == SearchMode.multimode;
  }

  /**
   * Resolves the icon type through getImageResource using this context's resources.
   */
  public Drawable buildIcon(Grid.IconType type) {
    return mContext.getResources().getDrawable(getImageResource(type));
  }

  public final String makePositionPrettyName(JourneyDetailsRouteCell routeCell, boolean arrival) {
    String result;
    if (arrival) {
      result = routeCell.getArrivalStationName();
    } else {
      result = routeCell.getDepartureStationName();
    }
    return result;
  }

  /**
   * For uncovered modes the resource text is used as a format filled with the arrival station
   * name; other modes get the text lower-cased to sit inside a sentence.
   */
  public final String transportModeToText(TransportMode mode) {
    String result = ResourceUtil.transportModeToText(mContext.getResources(), mode);
    if (isUnCoveredTransportMode(mode)) {
      result = String.format(result, mRouteCell.getArrivalStationName());
    } else {
      result = result.toLowerCase();
    }
    return result;
  }

  /**
   * True only for a child whose parent cell is a flight, such as a waiting segment between the
   * sub-elements of a flight cell.
   */
  public final boolean isParentSegmentAFlight() {
    return mParent != null
            && mParent.mRouteCell.getTransportMode() == TransportMode.flight;
  }

  /**
   * Creates the three rows of one cell with every column at least 20 dp high and wide, icons
   * centered and text centered vertically; the draw methods then add views and raise some minimum
   * heights.
   */
  public final Row[] allocateGroupRows() {
    Row[] rows = new Row[3];

    rows[0] = new Row(mContext); // time, icon with line to start, station
    rows[1] = new Row(mContext); // switch icon + text show, or main line + description
    rows[2] = new Row(mContext); // time, icon with line end, station

    int rowMinSizeDp = 20;
    int rowMinSizePx = (int) ViewUtil.INSTANCE.pxFromDp(mContext, rowMinSizeDp);

    rows[0].getLeft().setMinimumHeight(rowMinSizePx);
    rows[1].getLeft().setMinimumHeight(rowMinSizePx);
    rows[2].getLeft().setMinimumHeight(rowMinSizePx);

    rows[0].getCenter().setMinimumHeight(rowMinSizePx);
    rows[1].getCenter().setMinimumHeight(rowMinSizePx);
    rows[2].getCenter().setMinimumHeight(rowMinSizePx);

    rows[0].getRight().setMinimumHeight(rowMinSizePx);
    rows[1].getRight().setMinimumHeight(rowMinSizePx);
    rows[2].getRight().setMinimumHeight(rowMinSizePx);

    rows[0].getLeft().setMinimumWidth(rowMinSizePx);
    rows[1].getLeft().setMinimumWidth(rowMinSizePx);
    rows[2].getLeft().setMinimumWidth(rowMinSizePx);

    rows[0].getCenter().setMinimumWidth(rowMinSizePx);
    rows[1].getCenter().setMinimumWidth(rowMinSizePx);
    rows[2].getCenter().setMinimumWidth(rowMinSizePx);

    rows[0].getRight().setMinimumWidth(rowMinSizePx);
    rows[1].getRight().setMinimumWidth(rowMinSizePx);
    rows[2].getRight().setMinimumWidth(rowMinSizePx);

    rows[0].getLeft().setGravity(Gravity.CENTER_VERTICAL);
    rows[1].getLeft().setGravity(Gravity.CENTER_VERTICAL);
    rows[2].getLeft().setGravity(Gravity.CENTER_VERTICAL);

    rows[0].getCenter().setGravity(Gravity.CENTER);
    rows[1].getCenter().setGravity(Gravity.CENTER);
    rows[2].getCenter().setGravity(Gravity.CENTER);

    rows[0].getRight().setGravity(Gravity.CENTER_VERTICAL);
    rows[1].getRight().setGravity(Gravity.CENTER_VERTICAL);
    rows[2].getRight().setGravity(Gravity.CENTER_VERTICAL);

    return rows;
  }

  public Context getContext() {
    return mContext;
  }

  public boolean isDsableFirstNode() {
    return mDsableFirstNode;
  }

}
