/*
 * Declares the Room operations on the country table: a bulk insert, bulk and single updates, and a
 * full read.
 */
package com.weldavia.tkworld.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.weldavia.tkworld.bean.Country;

import java.util.List;

@Dao
public interface CountryDao {
    /**
     * ABORT makes a constraint conflict, such as a duplicate id, fail the statement with an
     * exception instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public void insertAll(List<Country> country);


    @Update(onConflict = OnConflictStrategy.ABORT)
    public void updateAll(List<Country> countries);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public void update(Country country);


    @Query("SELECT * FROM country")
    List<Country> getAll();

}
