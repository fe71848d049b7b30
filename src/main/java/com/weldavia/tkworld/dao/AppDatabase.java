/*
 * Gives one shared Room database, stored in the file tkworld.db, whose one table holds Country
 * rows reached through countryDao.
 */
package com.weldavia.tkworld.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.weldavia.tkworld.bean.Country;

/**
 * The app's Room database; one instance per process.
 */
@Database(entities = {Country.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so a thread that sees it non-null also sees the fully built database.
    private static volatile AppDatabase instance;

    public abstract CountryDao countryDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock because another thread may have built it while this
                // one waited. The application context keeps the database from holding on to an
                // activity.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "tkworld.db").build();
                }
            }
        }
        return instance;
    }
}
