/*
 * Builds greenDAO's search-history DAO by hand over an in-memory SQLite database. It checks that
 * insert assigns ids, that load and loadAll read rows back, and that deleteAll empties the table.
 */
package com.altavik.basecommon.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.altavik.basecommon.database.model.SearchModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchModelDaoTest {

    @Test
    public void keepsAndClearsSearchHistory() {
        // SQLiteDatabase.create(null) makes a memory-only database, so every run starts without
        // the table, and createTable has to come before any insert.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        SearchModelDao.createTable(db, false);
        // Only the SearchModelDao config is registered, and IdentityScopeType.None turns off
        // greenDAO's entity cache, so loads read rows rather than returning cached objects.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(SearchModelDao.class, new DaoConfig(db, SearchModelDao.class));
        SearchModelDao dao = new DaoSession(db, IdentityScopeType.None, configs).getSearchModelDao();

        SearchModel word = new SearchModel(null, "tea");
        dao.insert(word);
        dao.insert(new SearchModel(null, "rice"));

        // The entity was made with a null id, and insert writes the generated row id back into it.
        assertNotNull(word.getId());
        assertEquals("tea", dao.load(word.getId()).getContent());
        assertEquals(2, dao.loadAll().size());
        dao.deleteAll();
        assertTrue(dao.loadAll().isEmpty());
    }
}
