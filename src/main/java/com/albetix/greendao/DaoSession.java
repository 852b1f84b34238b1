/*
 * Gives one session its own DAO for CacheTheme: it clones the config registered by DaoMaster, sets
 * the requested identity scope on the clone, and registers the DAO so the session's generic entity
 * methods can find it.
 */
package com.albetix.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库会话，持有各实体的DAO(按greenDAO生成代码的格式编写).
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cacheThemeDaoConfig;

    private final CacheThemeDao cacheThemeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions made by the same
        // master.
        cacheThemeDaoConfig = daoConfigMap.get(CacheThemeDao.class).clone();
        cacheThemeDaoConfig.initIdentityScope(type);

        cacheThemeDao = new CacheThemeDao(cacheThemeDaoConfig, this);

        registerDao(CacheTheme.class, cacheThemeDao);
    }

    public CacheThemeDao getCacheThemeDao() {
        return cacheThemeDao;
    }

}
