package com.ellaro.rosie.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.converter.DiscountCardConverter;
import com.ellaro.rosie.db.entity.AirportTransfer;
import com.ellaro.rosie.db.entity.AirportTransferEntity;
import com.ellaro.rosie.db.entity.AirportTransferPriceEntity;
import com.ellaro.rosie.db.entity.BookingDisclaimerEntity;
import com.ellaro.rosie.db.entity.BookingReservation;
import com.ellaro.rosie.db.entity.BookingReservationEntity;
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity;
import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity;
import com.ellaro.rosie.db.entity.GroundStationsEntity;
import com.ellaro.rosie.db.entity.JourneySegment;
import com.ellaro.rosie.db.entity.JourneySegmentEntity;
import com.ellaro.rosie.db.entity.MTicketEntity;
import com.ellaro.rosie.db.entity.OnwardJourney;
import com.ellaro.rosie.db.entity.OnwardJourneyEntity;
import com.ellaro.rosie.db.entity.OnwardJourneyExperimentEntity;
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity;
import com.ellaro.rosie.db.entity.Ticket;
import com.ellaro.rosie.db.entity.TicketEntity;
import com.ellaro.rosie.db.entity.TicketFileEntity;
import com.ellaro.rosie.db.entity.TicketPassengerEntity;
import com.ellaro.rosie.db.entity.TicketsClassesEntity;
import com.ellaro.rosie.db.entity.TicketsFaresEntity;
import com.ellaro.rosie.db.entity.TicketsUpdateEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access for bookings and what hangs off them: segments, tickets and their files, passengers,
 * updates, disclaimers, fares, classes, m-tickets, airport transfers and onward journeys. A
 * BookingReservation is read with all its relations; segments reach a booking through
 * BookingSegmentRelationEntity. Booleans are stored as 1/0 integers and the discount card list as
 * JSON through DiscountCardConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketReservationsDao_Impl implements TicketReservationsDao {
  /** Every table a BookingReservation is read from; observers re-query when any of them changes. */
  private static final String[] BOOKING_TABLES = new String[]{"TicketPassengerEntity","TicketsFaresEntity","TicketsUpdateEntity","BookingSegmentRelationEntity","JourneySegmentEntity","TicketEntity","TicketFileEntity","MTicketEntity","BookingDisclaimerEntity","TicketsClassesEntity","OnwardJourneyExperimentEntity","AirportTransferEntity","GroundStationsEntity","AirportTransferPriceEntity","OnwardJourneyEntity","OnwardJourneyPriceEntity","BookmarkedDestinationEntity","BookingReservationEntity"};

  private final RoomDatabase __db;

  private final DiscountCardConverter __discountCardConverter = new DiscountCardConverter();

  private final EntityInsertionAdapter<BookingReservationEntity> __insertionAdapterOfBookingReservationEntity;

  private final EntityInsertionAdapter<TicketsUpdateEntity> __insertionAdapterOfTicketsUpdateEntity;

  private final EntityInsertionAdapter<JourneySegmentEntity> __insertionAdapterOfJourneySegmentEntity;

  private final EntityInsertionAdapter<GroundStationsEntity> __insertionAdapterOfGroundStationsEntity;

  private final EntityInsertionAdapter<BookingSegmentRelationEntity> __insertionAdapterOfBookingSegmentRelationEntity;

  private final EntityInsertionAdapter<TicketPassengerEntity> __insertionAdapterOfTicketPassengerEntity;

  private final EntityInsertionAdapter<TicketFileEntity> __insertionAdapterOfTicketFileEntity;

  private final EntityInsertionAdapter<BookingDisclaimerEntity> __insertionAdapterOfBookingDisclaimerEntity;

  private final EntityInsertionAdapter<AirportTransferPriceEntity> __insertionAdapterOfAirportTransferPriceEntity;

  private final EntityInsertionAdapter<AirportTransferEntity> __insertionAdapterOfAirportTransferEntity;

  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  private final EntityInsertionAdapter<TicketsClassesEntity> __insertionAdapterOfTicketsClassesEntity;

  private final EntityInsertionAdapter<TicketsFaresEntity> __insertionAdapterOfTicketsFaresEntity;

  private final EntityDeletionOrUpdateAdapter<BookingReservationEntity> __updateAdapterOfBookingReservationEntity;

  private final EntityDeletionOrUpdateAdapter<TicketsUpdateEntity> __updateAdapterOfTicketsUpdateEntity;

  private final EntityDeletionOrUpdateAdapter<TicketEntity> __updateAdapterOfTicketEntity;

  private final EntityDeletionOrUpdateAdapter<JourneySegmentEntity> __updateAdapterOfJourneySegmentEntity;

  private final EntityDeletionOrUpdateAdapter<AirportTransferEntity> __updateAdapterOfAirportTransferEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSignedUserTickets;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBooking;

  public TicketReservationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookingReservationEntity = new EntityInsertionAdapter<BookingReservationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookingReservationEntity` (`bookingCompositeKey`,`reservationId`,`bookingId`,`status`,`platform`,`direction`,`departureDate`,`arrivalDate`,`email`,`isLoggedIn`,`ticketType`,`journeyType`,`bookingReference`,`provider`,`displayCancellationOptions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingReservationEntity value) {
        bindBookingReservationEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfTicketsUpdateEntity = new EntityInsertionAdapter<TicketsUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TicketsUpdateEntity` (`bookingCompositeKey`,`hasNewUpdates`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsUpdateEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        stmt.bindLong(2, value.getHasNewUpdates() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfJourneySegmentEntity = new EntityInsertionAdapter<JourneySegmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JourneySegmentEntity` (`journeySegmentId`,`bookingCompositeKey`,`arrivalStationId`,`arrivalStationName`,`arrivalCountryCode`,`arrivalPositionId`,`arrivalCityId`,`arrivalCityName`,`arrivalDateTime`,`perceivedArrivalCityName`,`departureStationId`,`departureStationName`,`departureCountryCode`,`departurePositionId`,`departureCityId`,`departureCityName`,`departureDateTime`,`direction`,`carrierCode`,`carrierName`,`carrierLogoUrl`,`travelMode`,`vehicleId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JourneySegmentEntity value) {
        bindJourneySegmentEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfGroundStationsEntity = new EntityInsertionAdapter<GroundStationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GroundStationsEntity` (`bookingCompositeKey`,`airportPositionId`,`stationPositionId`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroundStationsEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        bindString(stmt, 2, value.getAirportPositionId());
        bindString(stmt, 3, value.getStationPositionId());
        bindString(stmt, 4, value.getName());
      }
    };
    this.__insertionAdapterOfBookingSegmentRelationEntity = new EntityInsertionAdapter<BookingSegmentRelationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `BookingSegmentRelationEntity` (`bookingCompositeKey`,`journeySegmentId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingSegmentRelationEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        bindString(stmt, 2, value.getJourneySegmentId());
      }
    };
    this.__insertionAdapterOfTicketPassengerEntity = new EntityInsertionAdapter<TicketPassengerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TicketPassengerEntity` (`passengerId`,`bookingId`,`firstName`,`lastName`,`type`,`travelDocument`,`passengerMin`,`passengerMax`,`passengerAge`,`discountCardList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketPassengerEntity value) {
        bindString(stmt, 1, value.getPassengerId());
        bindString(stmt, 2, value.getBookingId());
        bindString(stmt, 3, value.getFirstName());
        bindString(stmt, 4, value.getLastName());
        bindString(stmt, 5, value.getType());
        bindString(stmt, 6, value.getTravelDocument());
        bindInteger(stmt, 7, value.getPassengerMin());
        bindInteger(stmt, 8, value.getPassengerMax());
        bindInteger(stmt, 9, value.getPassengerAge());
        bindString(stmt, 10, __discountCardConverter.toString(value.getDiscountCardList()));
      }
    };
    this.__insertionAdapterOfTicketFileEntity = new EntityInsertionAdapter<TicketFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TicketFileEntity` (`ticketFileID`,`ticketID`,`journeySegmentId`,`fileType`,`fileURL`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketFileEntity value) {
        bindString(stmt, 1, value.getTicketFileID());
        bindString(stmt, 2, value.getTicketID());
        bindString(stmt, 3, value.getJourneySegmentId());
        bindString(stmt, 4, value.getFileType());
        bindString(stmt, 5, value.getFileURL());
      }
    };
    this.__insertionAdapterOfBookingDisclaimerEntity = new EntityInsertionAdapter<BookingDisclaimerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BookingDisclaimerEntity` (`id`,`bookingCompositeKey`,`type`,`message`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDisclaimerEntity value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getBookingCompositeKey());
        bindString(stmt, 3, value.getType());
        bindString(stmt, 4, value.getMessage());
      }
    };
    this.__insertionAdapterOfAirportTransferPriceEntity = new EntityInsertionAdapter<AirportTransferPriceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AirportTransferPriceEntity` (`bookingCompositeKey`,`airportPositionId`,`currency`,`lowestUnitValue`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirportTransferPriceEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        stmt.bindLong(2, value.getAirportPositionId());
        bindString(stmt, 3, value.getCurrency());
        stmt.bindLong(4, value.getLowestUnitValue());
      }
    };
    this.__insertionAdapterOfAirportTransferEntity = new EntityInsertionAdapter<AirportTransferEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AirportTransferEntity` (`bookingCompositeKey`,`airportPositionId`,`from`,`to`,`type`,`link`,`appDeeplink`,`direction`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirportTransferEntity value) {
        bindAirportTransferEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TicketEntity` (`ticketID`,`journeySegmentId`,`status`,`ticketReference`,`seatNumber`,`passengerId`,`carriage`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        bindTicketEntity(stmt, value);
      }
    };
    this.__insertionAdapterOfTicketsClassesEntity = new EntityInsertionAdapter<TicketsClassesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TicketsClassesEntity` (`bookingCompositeKey`,`name`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsClassesEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getId());
      }
    };
    this.__insertionAdapterOfTicketsFaresEntity = new EntityInsertionAdapter<TicketsFaresEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TicketsFaresEntity` (`bookingCompositeKey`,`name`,`id`,`cancellationPolicy`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsFaresEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getId());
        bindString(stmt, 4, value.getCancellationPolicy());
      }
    };
    this.__updateAdapterOfBookingReservationEntity = new EntityDeletionOrUpdateAdapter<BookingReservationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `BookingReservationEntity` SET `bookingCompositeKey` = ?,`reservationId` = ?,`bookingId` = ?,`status` = ?,`platform` = ?,`direction` = ?,`departureDate` = ?,`arrivalDate` = ?,`email` = ?,`isLoggedIn` = ?,`ticketType` = ?,`journeyType` = ?,`bookingReference` = ?,`provider` = ?,`displayCancellationOptions` = ? WHERE `bookingCompositeKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingReservationEntity value) {
        bindBookingReservationEntity(stmt, value);
        bindString(stmt, 16, value.getBookingCompositeKey());
      }
    };
    this.__updateAdapterOfTicketsUpdateEntity = new EntityDeletionOrUpdateAdapter<TicketsUpdateEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `TicketsUpdateEntity` SET `bookingCompositeKey` = ?,`hasNewUpdates` = ? WHERE `bookingCompositeKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsUpdateEntity value) {
        bindString(stmt, 1, value.getBookingCompositeKey());
        stmt.bindLong(2, value.getHasNewUpdates() ? 1 : 0);
        bindString(stmt, 3, value.getBookingCompositeKey());
      }
    };
    this.__updateAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `TicketEntity` SET `ticketID` = ?,`journeySegmentId` = ?,`status` = ?,`ticketReference` = ?,`seatNumber` = ?,`passengerId` = ?,`carriage` = ? WHERE `ticketID` = ? AND `journeySegmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        bindTicketEntity(stmt, value);
        bindString(stmt, 8, value.getTicketID());
        bindString(stmt, 9, value.getJourneySegmentId());
      }
    };
    this.__updateAdapterOfJourneySegmentEntity = new EntityDeletionOrUpdateAdapter<JourneySegmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `JourneySegmentEntity` SET `journeySegmentId` = ?,`bookingCompositeKey` = ?,`arrivalStationId` = ?,`arrivalStationName` = ?,`arrivalCountryCode` = ?,`arrivalPositionId` = ?,`arrivalCityId` = ?,`arrivalCityName` = ?,`arrivalDateTime` = ?,`perceivedArrivalCityName` = ?,`departureStationId` = ?,`departureStationName` = ?,`departureCountryCode` = ?,`departurePositionId` = ?,`departureCityId` = ?,`departureCityName` = ?,`departureDateTime` = ?,`direction` = ?,`carrierCode` = ?,`carrierName` = ?,`carrierLogoUrl` = ?,`travelMode` = ?,`vehicleId` = ? WHERE `journeySegmentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JourneySegmentEntity value) {
        bindJourneySegmentEntity(stmt, value);
        bindString(stmt, 24, value.getJourneySegmentId());
      }
    };
    this.__updateAdapterOfAirportTransferEntity = new EntityDeletionOrUpdateAdapter<AirportTransferEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `AirportTransferEntity` SET `bookingCompositeKey` = ?,`airportPositionId` = ?,`from` = ?,`to` = ?,`type` = ?,`link` = ?,`appDeeplink` = ?,`direction` = ? WHERE `bookingCompositeKey` = ? AND `airportPositionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirportTransferEntity value) {
        bindAirportTransferEntity(stmt, value);
        bindString(stmt, 9, value.getBookingCompositeKey());
        stmt.bindLong(10, value.getAirportPositionId());
      }
    };
    this.__preparedStmtOfDeleteSignedUserTickets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookingReservationEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE BookingReservationEntity SET status = ? WHERE bookingCompositeKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookingReservationEntity WHERE bookingCompositeKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookingReservationEntity booking) {
    insertWith(__insertionAdapterOfBookingReservationEntity, booking);
  }

  @Override
  public void update(BookingReservationEntity booking) {
    updateWith(__updateAdapterOfBookingReservationEntity, booking);
  }

  @Override
  public int deleteSignedUserTickets() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSignedUserTickets.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSignedUserTickets.release(_stmt);
    }
  }

  @Override
  public Single<List<BookingReservationEntity>> getAllSignedUserTickets() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity", 0);
    return RxRoom.createSingle(new Callable<List<BookingReservationEntity>>() {
      @Override
      public List<BookingReservationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookingReservationEntity> _result = new ArrayList<BookingReservationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEllaroRosieDbEntityBookingReservationEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateBookings(String bookingCompositeKey, String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookings.acquire();
    bindString(_stmt, 1, status);
    bindString(_stmt, 2, bookingCompositeKey);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBookings.release(_stmt);
    }
  }

  @Override
  public String getLatestBookingStatus(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT status FROM BookingReservationEntity WHERE bookingCompositeKey = ?", 1);
    bindString(_statement, 1, bookingCompositeKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<BookingReservation>> getAllTickets() {
    return bookingsSingle("SELECT * FROM BookingReservationEntity");
  }

  /**
   * A booking made without an account is stored with isLoggedIn = 0.
   */
  @Override
  public Single<List<BookingReservation>> getAllAnonymousTickets() {
    return bookingsSingle("SELECT * FROM BookingReservationEntity WHERE isLoggedIn = 0");
  }

  @Override
  public List<BookingReservation> getBookingsList() {
    return queryBookings(RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE isLoggedIn = 0", 0), true);
  }

  @Override
  public List<String> getAllAnonymousTicketIds() {
    return queryStrings(RoomSQLiteQuery.acquire("SELECT DISTINCT bookingId FROM BookingReservationEntity WHERE isLoggedIn = 0", 0));
  }

  /**
   * Bookings whose id has no live journey (SegmentsResponseEntity) stored yet.
   */
  @Override
  public List<String> getUpcomingAnonymousBookingsIds() {
    return queryStrings(RoomSQLiteQuery.acquire("SELECT DISTINCT bookingCompositeKey FROM BookingReservationEntity WHERE isLoggedIn = 0 AND bookingId NOT IN (SELECT DISTINCT bookingId FROM SegmentsResponseEntity)", 0));
  }

  @Override
  public List<String> getUpcomingBookingsIds() {
    return queryStrings(RoomSQLiteQuery.acquire("SELECT DISTINCT bookingCompositeKey FROM BookingReservationEntity WHERE isLoggedIn = 1 AND bookingId NOT IN (SELECT DISTINCT bookingId FROM SegmentsResponseEntity)", 0));
  }

  @Override
  public List<JourneySegmentEntity> getSegments() {
    return querySegmentEntities(RoomSQLiteQuery.acquire("SELECT * FROM JourneySegmentEntity ORDER BY journeySegmentId", 0));
  }

  @Override
  public Single<List<JourneySegmentEntity>> getAllSegments() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM JourneySegmentEntity", 0);
    return RxRoom.createSingle(new Callable<List<JourneySegmentEntity>>() {
      @Override
      public List<JourneySegmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<JourneySegmentEntity> _result = new ArrayList<JourneySegmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEllaroRosieDbEntityJourneySegmentEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public JourneySegmentEntity getSegment(String journeySegmentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM JourneySegmentEntity WHERE journeySegmentId = ?", 1);
    bindString(_statement, 1, journeySegmentId);
    final List<JourneySegmentEntity> _list = querySegmentEntities(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public TicketEntity getTicket(String ticketID, String journeySegmentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketEntity WHERE ticketID = ? AND journeySegmentId = ?", 2);
    bindString(_statement, 1, ticketID);
    bindString(_statement, 2, journeySegmentId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final TicketEntity _result = _cursor.moveToFirst() ? __entityCursorConverter_comEllaroRosieDbEntityTicketEntity(_cursor) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JourneySegment> getAllSegments(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT JourneySegmentEntity.* FROM JourneySegmentEntity INNER JOIN BookingSegmentRelationEntity ON BookingSegmentRelationEntity.journeySegmentId = JourneySegmentEntity.journeySegmentId WHERE BookingSegmentRelationEntity.bookingCompositeKey = ?", 1);
    bindString(_statement, 1, bookingCompositeKey);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<JourneySegment> _result = journeySegmentsOf(querySegmentEntities(_statement));
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(GroundStationsEntity groundStationsEntity) {
    insertWith(__insertionAdapterOfGroundStationsEntity, groundStationsEntity);
  }

  @Override
  public void deleteBooking(String bookingCompositeKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBooking.acquire();
    bindString(_stmt, 1, bookingCompositeKey);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBooking.release(_stmt);
    }
  }

  @Override
  public void insert(TicketsUpdateEntity ticketUpdateEntity) {
    insertWith(__insertionAdapterOfTicketsUpdateEntity, ticketUpdateEntity);
  }

  @Override
  public void insertOrUpdate(BookingSegmentRelationEntity bookingSegmentEntity) {
    insertWith(__insertionAdapterOfBookingSegmentRelationEntity, bookingSegmentEntity);
  }

  @Override
  public void update(TicketsUpdateEntity ticketUpdateEntity) {
    updateWith(__updateAdapterOfTicketsUpdateEntity, ticketUpdateEntity);
  }

  @Override
  public void update(TicketEntity ticketEntity) {
    updateWith(__updateAdapterOfTicketEntity, ticketEntity);
  }

  @Override
  public TicketsUpdateEntity getTicketUpdate(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketsUpdateEntity WHERE bookingCompositeKey = ?", 1);
    bindString(_statement, 1, bookingCompositeKey);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final TicketsUpdateEntity _result = _cursor.moveToFirst() ? __entityCursorConverter_comEllaroRosieDbEntityTicketsUpdateEntity(_cursor) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BookingReservation>> getAllOneWayTickets(String journeyType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE journeyType = ?", 1);
    bindString(_statement, 1, journeyType);
    return bookingsSingle(_statement);
  }

  @Override
  public void insert(JourneySegmentEntity journeySegmentEntity) {
    insertWith(__insertionAdapterOfJourneySegmentEntity, journeySegmentEntity);
  }

  @Override
  public void update(JourneySegmentEntity journeySegmentEntity) {
    updateWith(__updateAdapterOfJourneySegmentEntity, journeySegmentEntity);
  }

  @Override
  public BookingReservation getTicketDataWithCompositeKey(String bookingCompositeKey) {
    return firstOrNull(queryBookings(byCompositeKey(bookingCompositeKey), true));
  }

  @Override
  public BookingReservation getBookingReservation(String bookingCompositeKey) {
    return firstOrNull(queryBookings(byCompositeKey(bookingCompositeKey), true));
  }

  @Override
  public Single<BookingReservation> getTicketWithCompositeKey(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = byCompositeKey(bookingCompositeKey);
    return RxRoom.createSingle(new Callable<BookingReservation>() {
      @Override
      public BookingReservation call() throws Exception {
        final BookingReservation _result = firstOrNull(queryBookings(_statement, false));
        // A Single cannot emit null: no booking with this key is an EmptyResultSetException.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertOrUpdate(TicketPassengerEntity passenger) {
    insertWith(__insertionAdapterOfTicketPassengerEntity, passenger);
  }

  @Override
  public LiveData<List<TicketPassengerEntity>> getTicketPassengerEntity(String bookingId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketPassengerEntity WHERE bookingId = ?", 1);
    bindString(_statement, 1, bookingId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TicketPassengerEntity"}, false, new Callable<List<TicketPassengerEntity>>() {
      @Override
      public List<TicketPassengerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TicketPassengerEntity> _result = new ArrayList<TicketPassengerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEllaroRosieDbEntityTicketPassengerEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Several reservations can share one booking id, so this returns a list.
   */
  @Override
  public Single<List<BookingReservation>> getTicketWithBookingID(String bookingID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE bookingId = ?", 1);
    bindString(_statement, 1, bookingID);
    return bookingsSingle(_statement);
  }

  @Override
  public Single<Ticket> getTicketFileWithID(String ticketReference) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketEntity WHERE ticketID = ?", 1);
    bindString(_statement, 1, ticketReference);
    return RxRoom.createSingle(new Callable<Ticket>() {
      @Override
      public Ticket call() throws Exception {
        __db.beginTransaction();
        try {
          final List<TicketEntity> _entities = new ArrayList<TicketEntity>();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            if (_cursor.moveToFirst()) {
              _entities.add(__entityCursorConverter_comEllaroRosieDbEntityTicketEntity(_cursor));
            }
          } finally {
            _cursor.close();
          }
          final List<Ticket> _tickets = ticketsOf(_entities);
          __db.setTransactionSuccessful();
          if (_tickets.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _tickets.get(0);
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertOrUpdate(TicketFileEntity ticketFileEntity) {
    insertWith(__insertionAdapterOfTicketFileEntity, ticketFileEntity);
  }

  @Override
  public LiveData<BookingReservation> getLiveDataTicketData(String bookingCompositeKey) {
    return bookingLiveData(byCompositeKey(bookingCompositeKey));
  }

  @Override
  public LiveData<BookingReservationEntity> getBookingReservationEntity(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = byCompositeKey(bookingCompositeKey);
    return __db.getInvalidationTracker().createLiveData(new String[]{"BookingReservationEntity"}, true, new Callable<BookingReservationEntity>() {
      @Override
      public BookingReservationEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final BookingReservationEntity _result = _cursor.moveToFirst() ? __entityCursorConverter_comEllaroRosieDbEntityBookingReservationEntity(_cursor) : null;
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BookingReservation>> getUpdatedBookings() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE isLoggedIn = 1", 0);
    return CoroutinesRoom.createFlow(__db, true, BOOKING_TABLES, new Callable<List<BookingReservation>>() {
      @Override
      public List<BookingReservation> call() throws Exception {
        return queryBookings(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BookingReservation>> getUpdatedBookingsIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE isLoggedIn = 1", 0);
    return __db.getInvalidationTracker().createLiveData(BOOKING_TABLES, true, new Callable<List<BookingReservation>>() {
      @Override
      public List<BookingReservation> call() throws Exception {
        return queryBookings(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TicketsUpdateEntity>> isAnyNewUpdateAvailable() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TicketsUpdateEntity", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TicketsUpdateEntity"}, true, new Callable<List<TicketsUpdateEntity>>() {
      @Override
      public List<TicketsUpdateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TicketsUpdateEntity> _result = new ArrayList<TicketsUpdateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEllaroRosieDbEntityTicketsUpdateEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<BookingReservation> isTicketHasNewUpdates(String bookingCompositeKey) {
    return bookingLiveData(byCompositeKey(bookingCompositeKey));
  }

  @Override
  public void insertOrUpdate(BookingDisclaimerEntity bookingDisclaimerEntity) {
    insertWith(__insertionAdapterOfBookingDisclaimerEntity, bookingDisclaimerEntity);
  }

  @Override
  public void insertOrUpdate(AirportTransferPriceEntity airportTransferPriceEntity) {
    insertWith(__insertionAdapterOfAirportTransferPriceEntity, airportTransferPriceEntity);
  }

  @Override
  public void insert(AirportTransferEntity airportTransferEntity) {
    insertWith(__insertionAdapterOfAirportTransferEntity, airportTransferEntity);
  }

  @Override
  public void insert(TicketEntity ticketEntity) {
    insertWith(__insertionAdapterOfTicketEntity, ticketEntity);
  }

  @Override
  public void update(AirportTransferEntity airportTransferEntity) {
    updateWith(__updateAdapterOfAirportTransferEntity, airportTransferEntity);
  }

  @Override
  public void insertOrUpdate(TicketsClassesEntity ticketsClassesEntity) {
    insertWith(__insertionAdapterOfTicketsClassesEntity, ticketsClassesEntity);
  }

  @Override
  public void insertOrUpdate(TicketsFaresEntity ticketsFaresEntity) {
    insertWith(__insertionAdapterOfTicketsFaresEntity, ticketsFaresEntity);
  }

  @Override
  public LiveData<List<AirportTransfer>> getAirportTransfer(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AirportTransferEntity WHERE bookingCompositeKey = ?", 1);
    bindString(_statement, 1, bookingCompositeKey);
    return __db.getInvalidationTracker().createLiveData(new String[]{"GroundStationsEntity","AirportTransferPriceEntity","AirportTransferEntity"}, true, new Callable<List<AirportTransfer>>() {
      @Override
      public List<AirportTransfer> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<AirportTransferEntity> _entities = new ArrayList<AirportTransferEntity>();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            while (_cursor.moveToNext()) {
              _entities.add(__entityCursorConverter_comEllaroRosieDbEntityAirportTransferEntity(_cursor));
            }
          } finally {
            _cursor.close();
          }
          final List<AirportTransfer> _result = airportTransfersOf(_entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<BookingReservation> getBookingStatus(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = byCompositeKey(bookingCompositeKey);
    return CoroutinesRoom.createFlow(__db, true, BOOKING_TABLES, new Callable<BookingReservation>() {
      @Override
      public BookingReservation call() throws Exception {
        return firstOrNull(queryBookings(_statement, false));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AirportTransferEntity getAirportTransfer(String bookingCompositeKey, int airportPositionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AirportTransferEntity WHERE bookingCompositeKey = ? AND airportPositionId = ?", 2);
    bindString(_statement, 1, bookingCompositeKey);
    _statement.bindLong(2, airportPositionId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final AirportTransferEntity _result = _cursor.moveToFirst() ? __entityCursorConverter_comEllaroRosieDbEntityAirportTransferEntity(_cursor) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are provided from outside: DiscountCardConverter is created here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private <T> void insertWith(EntityInsertionAdapter<T> adapter, T entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private <T> void updateWith(EntityDeletionOrUpdateAdapter<T> adapter, T entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      adapter.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static RoomSQLiteQuery byCompositeKey(String bookingCompositeKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BookingReservationEntity WHERE bookingCompositeKey = ?", 1);
    bindString(_statement, 1, bookingCompositeKey);
    return _statement;
  }

  private static <T> T firstOrNull(List<T> list) {
    return list.isEmpty() ? null : list.get(0);
  }

  private Single<List<BookingReservation>> bookingsSingle(String sql) {
    return bookingsSingle(RoomSQLiteQuery.acquire(sql, 0));
  }

  private Single<List<BookingReservation>> bookingsSingle(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<BookingReservation>>() {
      @Override
      public List<BookingReservation> call() throws Exception {
        return queryBookings(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private LiveData<BookingReservation> bookingLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(BOOKING_TABLES, true, new Callable<BookingReservation>() {
      @Override
      public BookingReservation call() throws Exception {
        return firstOrNull(queryBookings(_statement, false));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the bookings of the query with all their relations, in one transaction. When release is
   * true the query is released afterwards (one-shot reads); observable reads keep it for re-runs.
   */
  private List<BookingReservation> queryBookings(RoomSQLiteQuery _statement, boolean release) {
    __db.beginTransaction();
    try {
      final List<BookingReservationEntity> _entities = new ArrayList<BookingReservationEntity>();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        while (_cursor.moveToNext()) {
          _entities.add(__entityCursorConverter_comEllaroRosieDbEntityBookingReservationEntity(_cursor));
        }
      } finally {
        _cursor.close();
        if (release) {
          _statement.release();
        }
      }
      final List<BookingReservation> _result = bookingReservationsOf(_entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<BookingReservation> bookingReservationsOf(List<BookingReservationEntity> entities) {
    final List<String> _keys = new ArrayList<String>();
    final List<String> _bookingIds = new ArrayList<String>();
    for (BookingReservationEntity _entity : entities) {
      _keys.add(_entity.getBookingCompositeKey());
      _bookingIds.add(_entity.getBookingId());
    }
    final Map<String, List<TicketPassengerEntity>> _passengers = new LinkedHashMap<String, List<TicketPassengerEntity>>();
    for (TicketPassengerEntity _item : this.<TicketPassengerEntity>queryIn("TicketPassengerEntity", "bookingId", _bookingIds)) {
      group(_passengers, _item.getBookingId(), _item);
    }
    final Map<String, List<TicketsFaresEntity>> _fares = new LinkedHashMap<String, List<TicketsFaresEntity>>();
    for (TicketsFaresEntity _item : this.<TicketsFaresEntity>queryIn("TicketsFaresEntity", "bookingCompositeKey", _keys)) {
      group(_fares, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<TicketsUpdateEntity>> _updates = new LinkedHashMap<String, List<TicketsUpdateEntity>>();
    for (TicketsUpdateEntity _item : this.<TicketsUpdateEntity>queryIn("TicketsUpdateEntity", "bookingCompositeKey", _keys)) {
      group(_updates, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<MTicketEntity>> _mTickets = new LinkedHashMap<String, List<MTicketEntity>>();
    for (MTicketEntity _item : this.<MTicketEntity>queryIn("MTicketEntity", "bookingCompositeKey", _keys)) {
      group(_mTickets, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<BookingDisclaimerEntity>> _disclaimers = new LinkedHashMap<String, List<BookingDisclaimerEntity>>();
    for (BookingDisclaimerEntity _item : this.<BookingDisclaimerEntity>queryIn("BookingDisclaimerEntity", "bookingCompositeKey", _keys)) {
      group(_disclaimers, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<TicketsClassesEntity>> _classes = new LinkedHashMap<String, List<TicketsClassesEntity>>();
    for (TicketsClassesEntity _item : this.<TicketsClassesEntity>queryIn("TicketsClassesEntity", "bookingCompositeKey", _keys)) {
      group(_classes, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<OnwardJourneyExperimentEntity>> _experiments = new LinkedHashMap<String, List<OnwardJourneyExperimentEntity>>();
    for (OnwardJourneyExperimentEntity _item : this.<OnwardJourneyExperimentEntity>queryIn("OnwardJourneyExperimentEntity", "bookingCompositeKey", _keys)) {
      group(_experiments, _item.getBookingCompositeKey(), _item);
    }
    final Map<String, List<AirportTransfer>> _transfers = new LinkedHashMap<String, List<AirportTransfer>>();
    for (AirportTransfer _item : airportTransfersOf(this.<AirportTransferEntity>queryIn("AirportTransferEntity", "bookingCompositeKey", _keys))) {
      group(_transfers, _item.getAirportTransferEntity().getBookingCompositeKey(), _item);
    }
    final Map<String, List<OnwardJourney>> _onwardJourneys = new LinkedHashMap<String, List<OnwardJourney>>();
    for (OnwardJourney _item : onwardJourneysOf(this.<OnwardJourneyEntity>queryIn("OnwardJourneyEntity", "bookingCompositeKey", _keys))) {
      group(_onwardJourneys, _item.getOnwardJourneyEntity().getBookingCompositeKey(), _item);
    }
    // Segments reach their bookings through the relation table, so one segment can belong to
    // several bookings.
    final Map<String, List<String>> _segmentIdsByBooking = new LinkedHashMap<String, List<String>>();
    final List<String> _segmentIds = new ArrayList<String>();
    for (BookingSegmentRelationEntity _item : this.<BookingSegmentRelationEntity>queryIn("BookingSegmentRelationEntity", "bookingCompositeKey", _keys)) {
      group(_segmentIdsByBooking, _item.getBookingCompositeKey(), _item.getJourneySegmentId());
      _segmentIds.add(_item.getJourneySegmentId());
    }
    final Map<String, JourneySegment> _segments = new LinkedHashMap<String, JourneySegment>();
    for (JourneySegment _item : journeySegmentsOf(this.<JourneySegmentEntity>queryIn("JourneySegmentEntity", "journeySegmentId", _segmentIds))) {
      _segments.put(_item.getJourneySegmentEntity().getJourneySegmentId(), _item);
    }
    final List<BookingReservation> _result = new ArrayList<BookingReservation>(entities.size());
    for (BookingReservationEntity _entity : entities) {
      final String _key = _entity.getBookingCompositeKey();
      final BookingReservation _item = new BookingReservation();
      _item.setBookingReservationEntity(_entity);
      _item.setTicketPassengerEntity(listOf(_passengers, _entity.getBookingId()));
      _item.setTicketsFaresEntity(listOf(_fares, _key));
      _item.setTicketUpdateEntity(listOf(_updates, _key));
      _item.setMTickets(listOf(_mTickets, _key));
      _item.setBookingDisclaimer(listOf(_disclaimers, _key));
      _item.setTicketsClassesEntity(listOf(_classes, _key));
      _item.setOnwardJourneyExperiments(listOf(_experiments, _key));
      _item.setAirportTransferEntity(listOf(_transfers, _key));
      _item.setOnwardJourneyList(listOf(_onwardJourneys, _key));
      final List<JourneySegment> _journeySegments = new ArrayList<JourneySegment>();
      for (String _segmentId : listOf(_segmentIdsByBooking, _key)) {
        final JourneySegment _segment = _segments.get(_segmentId);
        if (_segment != null) {
          _journeySegments.add(_segment);
        }
      }
      _item.setJourneySegments(_journeySegments);
      _result.add(_item);
    }
    return _result;
  }

  private List<JourneySegment> journeySegmentsOf(List<JourneySegmentEntity> entities) {
    final List<String> _segmentIds = new ArrayList<String>();
    for (JourneySegmentEntity _entity : entities) {
      _segmentIds.add(_entity.getJourneySegmentId());
    }
    final Map<String, List<Ticket>> _tickets = new LinkedHashMap<String, List<Ticket>>();
    for (Ticket _ticket : ticketsOf(this.<TicketEntity>queryIn("TicketEntity", "journeySegmentId", _segmentIds))) {
      group(_tickets, _ticket.getTicketEntity().getJourneySegmentId(), _ticket);
    }
    final List<JourneySegment> _result = new ArrayList<JourneySegment>(entities.size());
    for (JourneySegmentEntity _entity : entities) {
      final JourneySegment _item = new JourneySegment();
      _item.setJourneySegmentEntity(_entity);
      _item.setTickets(listOf(_tickets, _entity.getJourneySegmentId()));
      _result.add(_item);
    }
    return _result;
  }

  private List<Ticket> ticketsOf(List<TicketEntity> entities) {
    final List<String> _ticketIds = new ArrayList<String>();
    for (TicketEntity _entity : entities) {
      _ticketIds.add(_entity.getTicketID());
    }
    final Map<String, List<TicketFileEntity>> _files = new LinkedHashMap<String, List<TicketFileEntity>>();
    for (TicketFileEntity _file : this.<TicketFileEntity>queryIn("TicketFileEntity", "ticketID", _ticketIds)) {
      group(_files, _file.getTicketID() + "\u0000" + _file.getJourneySegmentId(), _file);
    }
    final List<Ticket> _result = new ArrayList<Ticket>(entities.size());
    for (TicketEntity _entity : entities) {
      final Ticket _item = new Ticket();
      _item.setTicketEntity(_entity);
      _item.setTicketFiles(listOf(_files, _entity.getTicketID() + "\u0000" + _entity.getJourneySegmentId()));
      _result.add(_item);
    }
    return _result;
  }

  private List<AirportTransfer> airportTransfersOf(List<AirportTransferEntity> entities) {
    final List<String> _airportIds = new ArrayList<String>();
    for (AirportTransferEntity _entity : entities) {
      _airportIds.add(String.valueOf(_entity.getAirportPositionId()));
    }
    final Map<String, List<GroundStationsEntity>> _stations = new LinkedHashMap<String, List<GroundStationsEntity>>();
    for (GroundStationsEntity _item : this.<GroundStationsEntity>queryIn("GroundStationsEntity", "airportPositionId", _airportIds)) {
      group(_stations, _item.getAirportPositionId(), _item);
    }
    final Map<String, List<AirportTransferPriceEntity>> _prices = new LinkedHashMap<String, List<AirportTransferPriceEntity>>();
    for (AirportTransferPriceEntity _item : this.<AirportTransferPriceEntity>queryIn("AirportTransferPriceEntity", "airportPositionId", _airportIds)) {
      group(_prices, _item.getBookingCompositeKey() + "\u0000" + _item.getAirportPositionId(), _item);
    }
    final List<AirportTransfer> _result = new ArrayList<AirportTransfer>(entities.size());
    for (AirportTransferEntity _entity : entities) {
      final String _airportId = String.valueOf(_entity.getAirportPositionId());
      final AirportTransfer _item = new AirportTransfer();
      _item.setAirportTransferEntity(_entity);
      _item.setGroundStationsEntity(listOf(_stations, _airportId));
      _item.setPrices(listOf(_prices, _entity.getBookingCompositeKey() + "\u0000" + _airportId));
      _result.add(_item);
    }
    return _result;
  }

  private List<OnwardJourney> onwardJourneysOf(List<OnwardJourneyEntity> entities) {
    final List<String> _keys = new ArrayList<String>();
    final List<String> _positionIds = new ArrayList<String>();
    for (OnwardJourneyEntity _entity : entities) {
      _keys.add(_entity.getBookingCompositeKey());
      _positionIds.add(_entity.getPositionId());
    }
    final Map<String, List<OnwardJourneyPriceEntity>> _prices = new LinkedHashMap<String, List<OnwardJourneyPriceEntity>>();
    for (OnwardJourneyPriceEntity _item : this.<OnwardJourneyPriceEntity>queryIn("OnwardJourneyPriceEntity", "bookingCompositeKey", _keys)) {
      group(_prices, _item.getBookingCompositeKey() + "\u0000" + _item.getPositionId(), _item);
    }
    final Map<String, List<BookmarkedDestinationEntity>> _bookmarks = new LinkedHashMap<String, List<BookmarkedDestinationEntity>>();
    for (BookmarkedDestinationEntity _item : this.<BookmarkedDestinationEntity>queryIn("BookmarkedDestinationEntity", "positionId", _positionIds)) {
      group(_bookmarks, _item.getPositionId(), _item);
    }
    final List<OnwardJourney> _result = new ArrayList<OnwardJourney>(entities.size());
    for (OnwardJourneyEntity _entity : entities) {
      final OnwardJourney _item = new OnwardJourney();
      _item.setOnwardJourneyEntity(_entity);
      _item.setPrices(listOf(_prices, _entity.getBookingCompositeKey() + "\u0000" + _entity.getPositionId()));
      _item.setBookmarkedDestinationEntity(firstOrNull(listOf(_bookmarks, _entity.getPositionId())));
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Rows of table whose column is one of the values, read with the table's cursor converter.
   */
  private <T> List<T> queryIn(String table, String column, Collection<String> values) {
    final List<T> _result = new ArrayList<T>();
    if (values.isEmpty()) {
      return _result;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `").append(table).append("` WHERE `").append(column).append("` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, values.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), values.size());
    int _argIndex = 1;
    for (String _item : values) {
      bindString(_statement, _argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      while (_cursor.moveToNext()) {
        _result.add((T) convert(table, _cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Object convert(String table, Cursor cursor) {
    switch (table) {
      case "TicketPassengerEntity": return __entityCursorConverter_comEllaroRosieDbEntityTicketPassengerEntity(cursor);
      case "TicketsFaresEntity": return new TicketsFaresEntity(string(cursor, "bookingCompositeKey"), string(cursor, "name"), string(cursor, "id"), string(cursor, "cancellationPolicy"));
      case "TicketsUpdateEntity": return __entityCursorConverter_comEllaroRosieDbEntityTicketsUpdateEntity(cursor);
      case "MTicketEntity": return new MTicketEntity(string(cursor, "bookingCompositeKey"), string(cursor, "reservationID"), string(cursor, "ticketReference"), string(cursor, "activationDate"), string(cursor, "state"), string(cursor, "mTicketDetailsDto"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ticketNotReleasedManually")) != 0, cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "activatedOffline")) != 0);
      case "BookingDisclaimerEntity": return new BookingDisclaimerEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")), string(cursor, "bookingCompositeKey"), string(cursor, "type"), string(cursor, "message"));
      case "TicketsClassesEntity": return new TicketsClassesEntity(string(cursor, "bookingCompositeKey"), string(cursor, "name"), string(cursor, "id"));
      case "OnwardJourneyExperimentEntity": return new OnwardJourneyExperimentEntity(string(cursor, "bookingCompositeKey"), string(cursor, "label"), string(cursor, "bucket"));
      case "AirportTransferEntity": return __entityCursorConverter_comEllaroRosieDbEntityAirportTransferEntity(cursor);
      case "GroundStationsEntity": return new GroundStationsEntity(string(cursor, "bookingCompositeKey"), string(cursor, "airportPositionId"), string(cursor, "stationPositionId"), string(cursor, "name"));
      case "AirportTransferPriceEntity": return new AirportTransferPriceEntity(string(cursor, "bookingCompositeKey"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "airportPositionId")), string(cursor, "currency"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "lowestUnitValue")));
      case "OnwardJourneyEntity": return new OnwardJourneyEntity(string(cursor, "bookingCompositeKey"), string(cursor, "appDeepLink"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "durationInMinutes")), string(cursor, "positionImageUrl"), string(cursor, "positionName"), string(cursor, "positionId"));
      case "OnwardJourneyPriceEntity": return new OnwardJourneyPriceEntity(string(cursor, "bookingCompositeKey"), string(cursor, "positionId"), string(cursor, "currency"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "lowestUnitValue")));
      case "BookmarkedDestinationEntity": return new BookmarkedDestinationEntity(string(cursor, "positionId"));
      case "BookingSegmentRelationEntity": return new BookingSegmentRelationEntity(string(cursor, "bookingCompositeKey"), string(cursor, "journeySegmentId"));
      case "JourneySegmentEntity": return __entityCursorConverter_comEllaroRosieDbEntityJourneySegmentEntity(cursor);
      case "TicketEntity": return __entityCursorConverter_comEllaroRosieDbEntityTicketEntity(cursor);
      case "TicketFileEntity": return new TicketFileEntity(string(cursor, "ticketFileID"), string(cursor, "ticketID"), string(cursor, "journeySegmentId"), string(cursor, "fileType"), string(cursor, "fileURL"));
      default: throw new IllegalArgumentException("No converter for " + table);
    }
  }

  private List<String> queryStrings(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private List<JourneySegmentEntity> querySegmentEntities(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<JourneySegmentEntity> _result = new ArrayList<JourneySegmentEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(__entityCursorConverter_comEllaroRosieDbEntityJourneySegmentEntity(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private static <K, V> void group(Map<K, List<V>> map, K key, V value) {
    List<V> _list = map.get(key);
    if (_list == null) {
      _list = new ArrayList<V>();
      map.put(key, _list);
    }
    _list.add(value);
  }

  private static <K, V> List<V> listOf(Map<K, List<V>> map, K key) {
    final List<V> _list = map.get(key);
    return _list == null ? new ArrayList<V>() : _list;
  }

  private void bindBookingReservationEntity(SupportSQLiteStatement stmt, BookingReservationEntity value) {
    bindString(stmt, 1, value.getBookingCompositeKey());
    bindString(stmt, 2, value.getReservationId());
    bindString(stmt, 3, value.getBookingId());
    bindString(stmt, 4, value.getStatus());
    bindString(stmt, 5, value.getPlatform());
    bindString(stmt, 6, value.getDirection());
    bindString(stmt, 7, value.getDepartureDate());
    bindString(stmt, 8, value.getArrivalDate());
    bindString(stmt, 9, value.getEmail());
    stmt.bindLong(10, value.isLoggedIn() ? 1 : 0);
    bindString(stmt, 11, value.getTicketType());
    bindString(stmt, 12, value.getJourneyType());
    bindString(stmt, 13, value.getBookingReference());
    bindString(stmt, 14, value.getProvider());
    stmt.bindLong(15, value.getDisplayCancellationOptions() ? 1 : 0);
  }

  private void bindJourneySegmentEntity(SupportSQLiteStatement stmt, JourneySegmentEntity value) {
    bindString(stmt, 1, value.getJourneySegmentId());
    bindString(stmt, 2, value.getBookingCompositeKey());
    bindString(stmt, 3, value.getArrivalStationId());
    bindString(stmt, 4, value.getArrivalStationName());
    bindString(stmt, 5, value.getArrivalCountryCode());
    bindString(stmt, 6, value.getArrivalPositionId());
    bindString(stmt, 7, value.getArrivalCityId());
    bindString(stmt, 8, value.getArrivalCityName());
    bindString(stmt, 9, value.getArrivalDateTime());
    bindString(stmt, 10, value.getPerceivedArrivalCityName());
    bindString(stmt, 11, value.getDepartureStationId());
    bindString(stmt, 12, value.getDepartureStationName());
    bindString(stmt, 13, value.getDepartureCountryCode());
    bindString(stmt, 14, value.getDeparturePositionId());
    bindString(stmt, 15, value.getDepartureCityId());
    bindString(stmt, 16, value.getDepartureCityName());
    bindString(stmt, 17, value.getDepartureDateTime());
    bindString(stmt, 18, value.getDirection());
    bindString(stmt, 19, value.getCarrierCode());
    bindString(stmt, 20, value.getCarrierName());
    bindString(stmt, 21, value.getCarrierLogoUrl());
    bindString(stmt, 22, value.getTravelMode());
    bindString(stmt, 23, value.getVehicleId());
  }

  private void bindTicketEntity(SupportSQLiteStatement stmt, TicketEntity value) {
    bindString(stmt, 1, value.getTicketID());
    bindString(stmt, 2, value.getJourneySegmentId());
    bindString(stmt, 3, value.getStatus());
    bindString(stmt, 4, value.getTicketReference());
    bindString(stmt, 5, value.getSeatNumber());
    bindString(stmt, 6, value.getPassengerId());
    bindString(stmt, 7, value.getCarriage());
  }

  private void bindAirportTransferEntity(SupportSQLiteStatement stmt, AirportTransferEntity value) {
    bindString(stmt, 1, value.getBookingCompositeKey());
    stmt.bindLong(2, value.getAirportPositionId());
    bindString(stmt, 3, value.getFrom());
    bindString(stmt, 4, value.getTo());
    bindString(stmt, 5, value.getType());
    bindString(stmt, 6, value.getLink());
    bindString(stmt, 7, value.getAppDeeplink());
    bindString(stmt, 8, value.getDirection());
  }

  private static void bindString(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static String string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static Integer integer(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private BookingReservationEntity __entityCursorConverter_comEllaroRosieDbEntityBookingReservationEntity(Cursor cursor) {
    return new BookingReservationEntity(string(cursor, "bookingCompositeKey"), string(cursor, "reservationId"), string(cursor, "bookingId"), string(cursor, "status"), string(cursor, "platform"), string(cursor, "direction"), string(cursor, "departureDate"), string(cursor, "arrivalDate"), string(cursor, "email"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isLoggedIn")) != 0, string(cursor, "ticketType"), string(cursor, "journeyType"), string(cursor, "bookingReference"), string(cursor, "provider"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "displayCancellationOptions")) != 0);
  }

  private JourneySegmentEntity __entityCursorConverter_comEllaroRosieDbEntityJourneySegmentEntity(Cursor cursor) {
    return new JourneySegmentEntity(string(cursor, "journeySegmentId"), string(cursor, "bookingCompositeKey"), string(cursor, "arrivalStationId"), string(cursor, "arrivalStationName"), string(cursor, "arrivalCountryCode"), string(cursor, "arrivalPositionId"), string(cursor, "arrivalCityId"), string(cursor, "arrivalCityName"), string(cursor, "arrivalDateTime"), string(cursor, "perceivedArrivalCityName"), string(cursor, "departureStationId"), string(cursor, "departureStationName"), string(cursor, "departureCountryCode"), string(cursor, "departurePositionId"), string(cursor, "departureCityId"), string(cursor, "departureCityName"), string(cursor, "departureDateTime"), string(cursor, "direction"), string(cursor, "carrierCode"), string(cursor, "carrierName"), string(cursor, "carrierLogoUrl"), string(cursor, "travelMode"), string(cursor, "vehicleId"));
  }

  private TicketEntity __entityCursorConverter_comEllaroRosieDbEntityTicketEntity(Cursor cursor) {
    return new TicketEntity(string(cursor, "ticketID"), string(cursor, "journeySegmentId"), string(cursor, "status"), string(cursor, "ticketReference"), string(cursor, "seatNumber"), string(cursor, "passengerId"), string(cursor, "carriage"));
  }

  private TicketsUpdateEntity __entityCursorConverter_comEllaroRosieDbEntityTicketsUpdateEntity(Cursor cursor) {
    return new TicketsUpdateEntity(string(cursor, "bookingCompositeKey"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasNewUpdates")) != 0);
  }

  private AirportTransferEntity __entityCursorConverter_comEllaroRosieDbEntityAirportTransferEntity(Cursor cursor) {
    return new AirportTransferEntity(string(cursor, "bookingCompositeKey"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "airportPositionId")), string(cursor, "from"), string(cursor, "to"), string(cursor, "type"), string(cursor, "link"), string(cursor, "appDeeplink"), string(cursor, "direction"));
  }

  private TicketPassengerEntity __entityCursorConverter_comEllaroRosieDbEntityTicketPassengerEntity(Cursor cursor) {
    return new TicketPassengerEntity(string(cursor, "passengerId"), string(cursor, "bookingId"), string(cursor, "firstName"), string(cursor, "lastName"), string(cursor, "type"), string(cursor, "travelDocument"), integer(cursor, "passengerMin"), integer(cursor, "passengerMax"), integer(cursor, "passengerAge"), __discountCardConverter.fromString(string(cursor, "discountCardList")));
  }
}
