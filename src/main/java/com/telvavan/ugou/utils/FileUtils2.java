package com.telvavan.ugou.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.google.gson.Gson;
import com.telvavan.ugou.config.app.CacheManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import okhttp3.ResponseBody;

/**
 * File helpers for the SD-card folders of CacheManager: folders, files, saved pictures and
 * objects cached as JSON.
 */
public class FileUtils2 {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(File dir) {
        return dir.exists() || dir.mkdirs();
    }

    public static void deleteDir(String path) {
        FileUtils.deleteRecursively(path, true);
    }

    /**
     * Empties the folder and keeps it.
     */
    public static void clearDirectory(String path) {
        FileUtils.deleteRecursively(path, false);
    }

    /**
     * The file name in dir, with dir created; an old file of that name is deleted.
     */
    public static File createFile(String dir, String name) {
        File file = getFile(dir, name);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    public static File getFile(String dir, String name) {
        createDir(new File(dir));
        return new File(dir, name);
    }

    /**
     * A new picture path in the image folder's sub-folder, named by the current time.
     */
    public static String getFilePath(String folder) {
        return getFile(CacheManager.imageDir + File.separator + folder, System.currentTimeMillis() + ".jpg").getPath();
    }

    public static String getCameraPath(String folder) {
        return getFilePath(folder);
    }

    /**
     * Saves the bitmap as a JPEG named by the current time in the folder dir. Returns the saved
     * file's path, or null when nothing was saved.
     */
    public static String saveBitmap(Bitmap bitmap, String dir) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = getFile(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getPath() : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeResponseBodyToFile(ResponseBody body, String path) {
        try {
            File file = new File(path);
            createDir(file.getParentFile());
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the object as JSON to path.
     */
    public static void writeObject(Object object, String path) {
        try {
            File file = new File(path);
            createDir(file.getParentFile());
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                new Gson().toJson(object, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The object written to path, or null when there is none.
     */
    public static <T> T readObject(String path, Class<T> type) {
        if (!isFileExists(path)) {
            return null;
        }
        try {
            try (Reader in = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
                return new Gson().fromJson(in, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
