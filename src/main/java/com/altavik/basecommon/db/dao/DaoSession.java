/*
 * Holds the session's single DAO, for SearchModel. The constructor clones the shared table config
 * so this session gets its own identity scope of the requested type. It then builds SearchModelDao
 * on that config and registers it under the entity class, so the generic session methods can reach
 * it. clear empties only that per-session cache.
 */
package com.altavik.basecommon.db.dao;

import com.altavik.basecommon.database.model.SearchModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchModelDaoConfig;

    private final SearchModelDao searchModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        searchModelDaoConfig = daoConfigMap.get(SearchModelDao.class).clone();
        searchModelDaoConfig.initIdentityScope(type);

        searchModelDao = new SearchModelDao(searchModelDaoConfig, this);

        registerDao(SearchModel.class, searchModelDao);
    }
    
    public void clear() {
        searchModelDaoConfig.clearIdentityScope();
    }

    public SearchModelDao getSearchModelDao() {
        return searchModelDao;
    }

}
