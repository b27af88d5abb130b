/*
 * Static file helpers: a recursive size sum, a human-readable size formatter and a recursive
 * delete. Both recursive methods descend with listFiles and catch every exception, printing it
 * instead of passing it on.
 */
package com.telvavan.ugou.utils;

import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class FileUtils {
    /*
    获取文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose value is below 1, rounding
     * half up to two places. For example, 1536 gives 1.5 and prints as 1.50KB. Sizes under 1024
     * keep the raw double, so 500 prints as 500.0B.
     */
    public static String formatSize(double size) {
        String sizeString;
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            sizeString = size + "B";
            return sizeString;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            sizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return sizeString;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            sizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return sizeString;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            sizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return sizeString;
        }
        // Reached from 1024 GB upward. There is no larger unit, so 2048 TB prints as 2048.00TB.
        BigDecimal result = new BigDecimal(teraBytes);
        sizeString = result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
        return sizeString;
    }

    /**
     * With isDelete false, the contents of path are removed but path itself stays; children are
     * always visited with true. A directory is deleted only if it is empty after its children are
     * processed, so a child that fails to delete keeps its parents. An empty or null path does
     * nothing.
     */
    public static void deleteRecursively(String path, boolean isDelete) {
        try {
            if (!TextUtils.isEmpty(path)) {
                File needDeleteFile = new File(path);
                if (needDeleteFile.isDirectory()) {
                    File list[] = needDeleteFile.listFiles();
                    for (int i = 0; i < list.length; i++) {
                        deleteRecursively(list[i].getAbsolutePath(),
                                true);
                    }
                }
                if (isDelete) {
                    if (!needDeleteFile.isDirectory()) {
                        needDeleteFile.delete();
                    } else {
                        if (needDeleteFile.listFiles().length == 0) {
                            needDeleteFile.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
