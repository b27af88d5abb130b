/*
 * Fixed file paths for two advertising images in CacheManager's image directory, built once when
 * the class loads.
 */
package com.telvavan.ugou.utils;

import com.telvavan.ugou.config.AppConfig.CacheManager;

import java.io.File;

public class StoragePaths {
    public static final String advertisingPath = CacheManager.imageDir + File.separator + "advertising.png";
    public static final String dialogAdvertisingPath = CacheManager.imageDir + File.separator + "dialog_advertising.png";
}
