package com.telvavan.ugou.config;

import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.utils.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes each uncaught exception to a file in CacheManager.crashDir, then passes it on to the
 * handler that was the default before. sendCachedCrashes writes each kept report to the log once
 * and deletes its file.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init() {
        // Kept from the first call: the default handler set later wraps this one.
        if (defaultHandler == null) defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringWriter text = new StringWriter();
            e.printStackTrace(new PrintWriter(text));
            FileWriter writer = new FileWriter(new File(CacheManager.crashDir, "crash_" + System.currentTimeMillis() + ".log"));
            writer.write(text.toString());
            writer.close();
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public void sendCachedCrashes() {
        File[] files = new File(CacheManager.crashDir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                StringBuilder text = new StringBuilder();
                FileReader reader = new FileReader(file);
                char[] buf = new char[4096];
                for (int n; (n = reader.read(buf)) > 0; ) {
                    text.append(buf, 0, n);
                }
                reader.close();
                LogUtils.error("crash report " + file.getName() + ":\n" + text);
                file.delete();
            } catch (Exception e) {
                LogUtils.error("sendCachedCrashes: " + e);
            }
        }
    }
}
