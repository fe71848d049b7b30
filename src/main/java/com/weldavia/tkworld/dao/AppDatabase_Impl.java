/*
 * Builds the SQLite side of AppDatabase: an open helper that creates the country table and marks
 * the schema with an identity hash, an invalidation tracker over that table, and a lazily made
 * CountryDao. Room calls createOpenHelper and createInvalidationTracker while the database is
 * built. The DAO is made on the first countryDao call and shared after that.
 */
package com.weldavia.tkworld.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in the form Room's annotation processor gives, since the processor does not run
 * in this build. The schema is the country table of Country.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written to room_master_table when the tables are created and passed to RoomOpenHelper as the
  // expected hash, so an opened file is checked against the hash it was written with.
  private static final String IDENTITY_HASH = "country-v1";

  private volatile CountryDao _countryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1, the same version AppDatabase declares in its annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `ename` TEXT, `image` TEXT, `lang` TEXT, `region` TEXT, `isShow` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed row Room keeps the identity hash in; INSERT OR REPLACE keeps it a
        // single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `country`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database for the base class before the invalidation tracker is set up
        // on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to the country table are tracked.
    return new InvalidationTracker(this, "country");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete below blocks on the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is kept only if execSQL returns and the transaction is marked successful;
      // otherwise endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CountryDao countryDao() {
    // Fast path without the lock once the DAO exists. The volatile field and the second null check
    // under the lock make a single CountryDao_Impl per database.
    if (_countryDao != null) {
      return _countryDao;
    }
    synchronized (this) {
      if (_countryDao == null) {
        _countryDao = new CountryDao_Impl(this);
      }
      return _countryDao;
    }
  }
}
