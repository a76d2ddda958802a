/*
 * Declares a Room database over the Event, SubEvent and IapEvent tables, with three DAO accessors
 * that Room generates.
 */
package com.pelririx.android.stats.storage

import androidx.room.Database
import androidx.room.RoomDatabase

import com.pelririx.android.stats.events.Event
import com.pelririx.android.stats.events.IapEvent
import com.pelririx.android.stats.events.SubEvent

import dao.EventDaoApi
import dao.IapEventDao
import dao.SubEventDao

/**
 * Changing any listed entity needs a version bump, because Room checks the stored schema against
 * this one.
 */
@Database(entities = [Event::class, SubEvent::class, IapEvent::class], version = 4)
abstract class StatsDatabase : RoomDatabase() {

    abstract fun eventDao() : EventDaoApi
    abstract fun subEventDao() : SubEventDao
    abstract fun iapEventDao() : IapEventDao

}
