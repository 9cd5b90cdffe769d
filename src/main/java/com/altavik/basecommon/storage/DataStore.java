package com.altavik.basecommon.storage;

/**
 * The type of BaseApplication's "dataStore" field (local storage). Nothing sets or reads that
 * field: the app keeps its local data in BitmapSaver's preference store.
 */
public class DataStore {
}
