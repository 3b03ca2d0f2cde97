/*
 * Writes and deletes bookmarked destinations, each keyed by a positionId string, in the
 * BookmarkedDestinationEntity table of the given Room database. The insert adapter and both delete
 * statements are built once in the constructor and reused; each public method checks it is not
 * inside a suspending transaction, then runs its single statement in its own transaction so the
 * change commits only after the statement succeeds.
 */
package com.ellaro.rosie.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity;

import java.util.Collections;
import java.util.List;

public final class BookmarkedDestinationDao_Impl implements BookmarkedDestinationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkedDestinationEntity> __insertionAdapterOfBookmarkedDestinationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookmarks;

  public BookmarkedDestinationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkedDestinationEntity = new EntityInsertionAdapter<BookmarkedDestinationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated insert overwrite a conflicting row rather than fail, so
        // insertOrUpdate can be called again for a bookmark that already exists.
        return "INSERT OR REPLACE INTO `BookmarkedDestinationEntity` (`positionId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedDestinationEntity value) {
        if (value.getPositionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPositionId());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkedDestinationEntity WHERE positionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBookmarks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkedDestinationEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final BookmarkedDestinationEntity bookmarkedDestination) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkedDestinationEntity.insert(bookmarkedDestination);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(final String positionId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out here; it must go back through release
    // in the outer finally even if the delete throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    int _argIndex = 1;
    // A null positionId binds NULL, and since positionId = NULL is never true in SQL, no row is
    // deleted in that case.
    if (positionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public void deleteAllBookmarks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookmarks.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBookmarks.release(_stmt);
    }
  }

  /**
   * No type converters are needed because the only column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
