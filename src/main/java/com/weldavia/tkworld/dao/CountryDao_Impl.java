/*
 * Implements CountryDao against a RoomDatabase using two statement adapters, one for inserts and
 * one for updates, each binding a Country's fields to SQL parameters in column order. Each write
 * runs in its own transaction that is marked successful only when the adapter call returns, so a
 * failing row undoes the whole call. getAll maps each cursor row back to a Country and closes the
 * cursor and releases the pooled statement in a finally block.
 */
package com.weldavia.tkworld.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldavia.tkworld.bean.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final EntityDeletionOrUpdateAdapter<Country> __updateAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next key. A Country built
        // by its constructor has id 0 and gets a new key, while one with id 5 is inserted as 5 and
        // aborts if 5 already exists.
        return "INSERT OR ABORT INTO `country` (`id`,`name`,`ename`,`image`,`lang`,`region`,`isShow`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.id);
        // bindString does not take null, so null fields are bound as SQL NULL instead.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.ename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ename);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.lang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lang);
        }
        if (value.region == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.region);
        }
        stmt.bindLong(7, value.isShow);
      }
    };
    this.__updateAdapterOfCountry = new EntityDeletionOrUpdateAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by its current id, and id is rewritten to the same value; a Country
        // whose id has no row updates nothing and raises no error.
        return "UPDATE OR ABORT `country` SET `id` = ?,`name` = ?,`ename` = ?,`image` = ?,`lang` = ?,`region` = ?,`isShow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.ename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ename);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.lang == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lang);
        }
        if (value.region == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.region);
        }
        stmt.bindLong(7, value.isShow);
        // Parameter 8 fills the WHERE clause with the same id bound at position 1.
        stmt.bindLong(8, value.id);
      }
    };
  }

  @Override
  public void insertAll(final List<Country> country) {
    // Room's check that this is not being called inside a suspending transaction, made before any
    // write starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(country);
      // Reached only if every row was inserted; an exception skips it, so endTransaction rolls
      // back rows already written in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, and commits only when the transaction was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Country> countries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Country is updated by its own id; the affected-row count this returns is dropped.
      __updateAdapterOfCountry.handleMultiple(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Country country) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCountry.handle(country);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Country> getAll() {
    final String _sql = "SELECT * FROM country";
    // Takes zero bind arguments; the statement comes from a shared pool and is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once before the loop, and a missing column throws instead of
      // reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpName;
        // Text columns map SQL NULL back to a null field, mirroring the null binds used for
        // writes.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEname;
        if (_cursor.isNull(_cursorIndexOfEname)) {
          _tmpEname = null;
        } else {
          _tmpEname = _cursor.getString(_cursorIndexOfEname);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final int _tmpIsShow;
        _tmpIsShow = _cursor.getInt(_cursorIndexOfIsShow);
        // The constructor has no id parameter, so id is assigned from the row right after.
        final Country _item = new Country(_tmpName,_tmpEname,_tmpImage,_tmpLang,_tmpRegion,_tmpIsShow);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every Country column is a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
