/*
 * Room database implementation over three tables, Event, SubEvent and IapEvent. It builds the
 * SQLite open helper around StatsDatabaseOpenDelegate and sets up change tracking on those tables.
 * It can also clear all three tables, and it hands out one lazily created DAO of each kind. Each
 * DAO getter uses double-checked locking on this instance, so concurrent first calls get the same
 * object.
 */
package com.pelririx.android.stats.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.EventDao;
import dao.EventDaoApi;
import dao.IapEventDao;
import dao.IapEventDaoImpl;
import dao.SubEventDao;
import dao.SubEventDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatsDatabase_Impl extends StatsDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in a getter sees a fully constructed
   * DAO.
   */
  public volatile EventDao eventDao;

  public volatile SubEventDaoImpl subEventDao;

  public volatile IapEventDaoImpl iapEventDao;

  // Accessors used by the open delegate to reach the database's protected state.
  public static List getCallbacks(StatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbackList(StatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getRegisteredCallbacks(StatsDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  /**
   * Forwards to internalInitInvalidationTracker with the given database handle.
   */
  public static void initInvalidationTracker(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  /**
   * Replaces mDatabase with the given handle.
   */
  public static void setDatabase(StatsDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps a delegate built around this instance, together with two fixed strings
    // passed as given, and becomes the open callback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new StatsDatabaseOpenDelegate(this), "52c3345eec7052f0539c991a32e2abb5", "da67ad7539ab0d638e74781a7909c32c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete helper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views, so only the three named tables
    // are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event","SubEvent","IapEvent");
  }

  @Override
  public final void clearAllTables() {
    // Room throws IllegalStateException here on the main thread unless the configuration allows
    // main-thread queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      beginTransaction();
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `SubEvent`");
      _db.execSQL("DELETE FROM `IapEvent`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // A full WAL checkpoint runs first; VACUUM cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO type maps to an empty list, so none of them needs a type converter.
    _typeConvertersMap.put(IapEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventDaoApi.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubEventDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are provided; schema changes would need migrations from the
    // configuration.
    return new ArrayList<Migration>();
  }

  @Override
  public final EventDaoApi eventDao() {
    // Fast path without locking once the DAO exists.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        // Checked again under the lock. When two threads both see null, only the first creates the
        // DAO, and the second returns that same instance.
        if(eventDao == null) {
          eventDao = new EventDao(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public final SubEventDao subEventDao() {
    // Same double-checked pattern as eventDao, for SubEventDaoImpl.
    if (subEventDao != null) {
      return subEventDao;
    } else {
      synchronized(this) {
        if(subEventDao == null) {
          subEventDao = new SubEventDaoImpl(this);
        }
        return subEventDao;
      }
    }
  }

  @Override
  public final IapEventDao iapEventDao() {
    // Same double-checked pattern as eventDao, for IapEventDaoImpl.
    if (iapEventDao != null) {
      return iapEventDao;
    } else {
      synchronized(this) {
        if(iapEventDao == null) {
          iapEventDao = new IapEventDaoImpl(this);
        }
        return iapEventDao;
      }
    }
  }
}
