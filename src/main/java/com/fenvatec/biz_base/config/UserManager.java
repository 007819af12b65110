/*
 * Keeps the signed-in user and their class list in memory, backed by HiStorage under two keys. The
 * getters read storage only while the in-memory field is null. The update methods replace the
 * field and then write it back. userLogoff drops both fields and deletes both keys, so the next
 * getter call reads storage again.
 */
package com.fenvatec.biz_base.config;

import com.fenvatec.biz_base.entity.ClassNameMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.utils.AnalyticsUtils;
import com.fenvatec.lib_common.cache.HiStorage;

import java.util.List;

public class UserManager {

    /**
     * volatile, so the double-checked test in getInstance cannot see a partly built instance
     * published by another thread.
     */
    private static volatile UserManager userManager;//单例操作

    private UserLoginMo userInfo;

    private List<ClassNameMo> className;

    /** 存储用户信息的Key */
    private final String USER_INFO_KEY = "user_info_key";

    /** 存储班级信息的key */
    private final String CLASS_INFO_KEY = "class_info_key";

    private UserManager(){};

    public static UserManager getInstance(){
        if (userManager == null){
            synchronized (UserManager.class){
                if (userManager == null){
                    userManager = new UserManager();
                }
            }
        }
        return userManager;
    }

    public UserLoginMo getUserInfo(){
        // If storage yields null, the field stays null and every later call tries storage again.
        if (userInfo == null){
            userInfo = getUFromLocal();
        }
        return userInfo;
    }

    public List<ClassNameMo> getClassName() {
        if (className == null){
            className = getCFromLocal();
        }

        return className;
    }

    /**
     * A null mo is still persisted, but only a non-null one is passed to AnalyticsUtils.
     */
    public void updateUserInfo(UserLoginMo mo){
        this.userInfo = mo;
        saveUToLocal();
        if (mo != null){
            AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
            analyticsUtils.updateUserInfo(mo);
        }

    }

    public void updateClassName(List<ClassNameMo> cNames){
        this.className = cNames;
        saveCToLocal();
    }

    public void userLogoff(){
        userInfo = null;
        // Clears the list object in place before dropping it, so any caller still holding the list
        // from getClassName sees it empty too.
        if (className != null){
            className.clear();
        }
        className = null;
        removeLocal();
    }

    private void saveUToLocal(){
        HiStorage storage = HiStorage.INSTANCE;
        storage.saveCache(USER_INFO_KEY,userInfo);
    }

    private UserLoginMo getUFromLocal(){
        HiStorage storage = HiStorage.INSTANCE;
        return storage.getCache(USER_INFO_KEY);
    }

    private void saveCToLocal(){
        HiStorage storage = HiStorage.INSTANCE;
        storage.saveCache(CLASS_INFO_KEY,className);
    }

    private List<ClassNameMo> getCFromLocal(){
        HiStorage storage = HiStorage.INSTANCE;
        return storage.getCache(CLASS_INFO_KEY);
    }

    private void removeLocal(){
        HiStorage storage = HiStorage.INSTANCE;
        storage.deleteCache(USER_INFO_KEY);
        storage.deleteCache(CLASS_INFO_KEY);
    }


}
