/*
 * Lays out the app's folders under the external storage root as static paths, and builds JSON
 * cache-file paths from a number suffix. Construction runs init, which adds the size of the app's
 * internal cache folder to the size of the project folder. At 1 GiB or more it deletes several
 * dot-prefixed folders and a leftover sibling folder, then recreates the project directories. It
 * also keeps the current user's data in memory, loading it from ConfigHub's data repository when
 * needed.
 */
package com.telvavan.ugou.config.app;

import android.os.Environment;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.utils.FileUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;

import java.io.File;

/**
 * Todo：缓存管理
 */
public class CacheManager {

    private static final String TAG = CacheManager.class.getCanonicalName();
    /**
     * In-memory user cache; getUserInformation reloads it whenever it is null or its mebid is 0.
     */
    private UserInformation.UserInformationData userInfo;
    public long cacheTimestamp = 0;
    public String userTag = "";

    /**
     * Read once when the class loads; every other path below is built from it, so changing it
     * moves every folder.
     */
    public static final String sdcardPath = Environment.getExternalStorageDirectory().getPath();//sd卡的根目录
    public static final String dcimDir = sdcardPath + File.separator + "DCIM";
    public static final String cameraDir = dcimDir + File.separator + "Camera";
    public static final String projectDir = sdcardPath + "/.ugou";
    public static final String logDir = projectDir + "/.log";
    public static final String saveDir = projectDir + "/save";
    public static final String crashDir = projectDir + "/.crash";
    public static final String cacheDir = projectDir + "/.cache";
    public static final String imageDir = projectDir + "/.image";
    public static final String audioDir = projectDir + "/.audio";
    public static final String videoDir = projectDir + "/video";
    /**
     * uploadDir and showDir sit inside imageDir, so the cleanup in init removes them, and
     * createProjectDirs does not recreate them.
     */
    public static final String uploadDir = imageDir + "/upload";
    public static final String showDir = imageDir + "/show";

    private ConfigHub controller;

    /**
     * init runs on the calling thread, so constructing this class does the size check and
     * directory creation at once.
     */
    public CacheManager(ConfigHub controller) {
        this.controller = controller;
        init();
    }

    /**
     * For example, nowtemp 3 gives cacheDir + "/json_home_bean_3", a separate file for each value.
     */
    public static String getHomeBeanCachePath(int nowtemp) {
        return cacheDir + "/json_home_bean" + "_" + nowtemp;
    }

    public static String getCityInfoCachePath(int nowtemp) {
        return cacheDir + "/json_city_info" + "_" + nowtemp;
    }

    /**
     * Creates eight directories only when FileUtils2.hasSDCard() is true, with projectDir first so
     * the folders inside it have a parent; otherwise it only logs.
     */
    private void createProjectDirs() {
        LogUtils.debug("createProjectDir:" + FileUtils2.hasSDCard());

        if (FileUtils2.hasSDCard()) {
            File tempProjectDir = new File(projectDir);
            File tempLogDir = new File(logDir);
            File tempSaveDir = new File(saveDir);
            File tempCrashDir = new File(crashDir);
            File tempCacheDir = new File(cacheDir);
            File tempImageDir = new File(imageDir);
            File tempAudioDir = new File(audioDir);
            File tempVideoDir = new File(videoDir);
            FileUtils2.createDir(tempProjectDir);
            FileUtils2.createDir(tempLogDir);
            FileUtils2.createDir(tempSaveDir);
            FileUtils2.createDir(tempCrashDir);
            FileUtils2.createDir(tempCacheDir);
            FileUtils2.createDir(tempImageDir);
            FileUtils2.createDir(tempAudioDir);
            FileUtils2.createDir(tempVideoDir);
        } else {
            LogUtils.debug("createProjectDir:手机无SD卡");
        }
    }

    //查：用户信息
    public UserInformation.UserInformationData getUserInformation() {
        // A stored user whose mebid is 0 counts as missing, so the repository is asked again on
        // each call until a nonzero id is loaded.
        if (userInfo == null || userInfo.getMebid()==0) {
            userInfo = controller.getDataRepository().getUserInfo().getUserInformation();
            LogUtils.error("loginUser:"+userInfo);
        }
        // If the repository returns null, an empty data object is cached and returned, so callers
        // such as PreferenceStore can call getMebid without a null check.
        if (userInfo == null) {
            userInfo = new UserInformation.UserInformationData();
        }
        return userInfo;
    }

    //改：用户信息
    public void setUserInformation(UserInformation.UserInformationData userInformationData) {
        // Passing null makes the next getUserInformation reload from the repository.
        this.userInfo = userInformationData;
    }

    //初始化
    public void init() {
        LogUtils.setTag(logDir);
        try {
            // This local cacheDir hides the static field of the same name, which is why the static
            // one is written as CacheManager.cacheDir below.
            File cacheDir = UgouApplication.getInstance().getCacheDir();
            File root = new File(projectDir);
            long cacheSize1 = FileUtils.getFolderSize(cacheDir);
            long cacheSize2 = FileUtils.getFolderSize(root);
            // Example: 600 MB internal plus 500 MB on external storage gives 1100 MB, which
            // reaches the 1 GiB threshold and triggers the cleanup.
            long cacheSize = cacheSize1+cacheSize2;
            String cacheSizeStr = FileUtils.formatSize(cacheSize);
            LogUtils.error("cacheSize1=" + FileUtils.formatSize(cacheSize1) + ",cacheSize2="
                    + FileUtils.formatSize(cacheSize2) + "," + "cacheSizeStr=" + cacheSizeStr);

            // 1024 * 1024 * 1024 is 1073741824 bytes (1 GiB), which still fits in an int. At or
            // above it the hidden cache-type folders and the old .ugou_ folder are deleted, save and
            // video are kept, and the project directories are recreated.
            if (cacheSize >= 1024 * 1024 * 1024) {
                //删除以前的残留文件夹
                LogUtils.error("删除以前的残留文件夹");
                FileUtils2.deleteDir(logDir);
                FileUtils2.deleteDir(crashDir);
                FileUtils2.deleteDir(CacheManager.cacheDir);
                FileUtils2.deleteDir(imageDir);
                FileUtils2.deleteDir(audioDir);
                FileUtils2.deleteDir(sdcardPath + "/.ugou_");
                createProjectDirs();
            } else {
                LogUtils.error("创建新的项目目录");
                createProjectDirs();
            }
        } catch (Exception e) {
            // Whatever fails while measuring or deleting, the project directories are still
            // created before the stack trace is printed.
            createProjectDirs();
            e.printStackTrace();
        }
    }
}
