/*
 * Checks a server for a hot-fix patch and applies it by swapping method bodies in memory.
 * checkVersion sends the app version code, and downloadPatch fetches the returned URL on a
 * background task into the shared patchFile. loadPatchDex then loads that file as dex, and
 * applyMethodReplacements redirects each annotated method's target to the patch method through a
 * native call. The native library is loaded when the class initializes, so those calls are
 * available from the first use.
 */
package com.telvavan.ugou.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.alipay.euler.andfix.annotation.MethodReplace;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.retrofit.ApiClient;

import dalvik.system.DexFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Enumeration;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热修复（dex替换）
 */
public class DexManager {

    /**
     * 懒加载技术
     */
    private static DexManager instance;
    /**
     * Supplies the cache directory for optimized dex output and the class loader that resolves
     * patch classes.
     */
    private Context context;
    /**
     * Fixed path in the app files directory; each download overwrites it, and loadPatchDex reads
     * the same file. It is built from the application context, not the one passed in.
     */
    File patchFile = new File(UgouApplication.getContext().getFilesDir() + File.separator + "out.apatch");

    private DexManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept; later calls return that instance and ignore their
     * argument.
     */
    public static DexManager getInstance(Context context) {
        if (instance == null) {
            instance = new DexManager(context);
        }
        return instance;
    }

    /**
     * needsUpdate decides whether any download happens; data is used as the download URL.
     */
    public class UpdateInfo {
        public String data;
        public boolean needsUpdate;
    }

    /**
     * checkBug sends the version as a query parameter; downloadFile takes an absolute URL and is
     * streamed, so the body is read from the network rather than held in memory first.
     */
    public interface ApiService {
        @GET("CheckBug")
        Observable<UpdateInfo> checkBug(@Query("versionCode") int versionCode);

        @GET
        @Streaming
        Call<ResponseBody> downloadFile(@Url String fileUrl);
    }

    /**
     * Runs on the main thread as the subscriber of checkVersion, so the blocking download is moved
     * to an AsyncTask.
     */
    private void downloadPatch(final UpdateInfo updateInfo) {
        if (updateInfo.needsUpdate) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    ApiService service = ApiClient.createService(ApiService.class);
                    Call<ResponseBody> call = service.downloadFile(updateInfo.data);
                    try {
                        Response<ResponseBody> response = call.execute();
                        Log.d("twy", "server contacted and has file");
                        boolean isOk = writeResponseToFile(response.body());
                        Log.d("twy", "file download was a success? " + isOk);
                        // The patch is applied only after a successful write, on the same
                        // background thread.
                        if (isOk && patchFile.exists()) {
                            loadPatchDex(patchFile);
                        }
                    } catch (Exception e) {
                        // Any failure in download, write or load is only logged; nothing retries.
                        Log.d("twy", "server contact failed", e);
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1; a 10000-byte body takes reads of
     * 4096, 4096 and 1808. Any exception yields false.
     */
    private boolean writeResponseToFile(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(patchFile);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

            }

            outputStream.flush();
            return true;

        } catch (Exception e) {
            Log.e("twy", "patch file write failed", e);
            return false;
        } finally {
            // Both streams are closed here whether the copy succeeded or not.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    static void logStackTrace(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Implemented in native-lib; each points the src method at the dest method's code.
     */
    public native void replace(int version, Method src, Method dest);
    private native void replaceArt(Method src, Method dest);
    public native void replaceArt7(Method src, Method dest);
    /**
     * 1、修复一个类
     * 2、把类名传递进来，通过ClassLoader.loadClass加载到内存
     * 3、修复Method
     */
    public void loadPatchDex(File file) {
        // Optimized output goes to cache/opt; an exception here or on any class stops the
        // remaining classes.
        try {
            DexFile dexFile = DexFile.loadDex(file.getAbsolutePath(),
                    new File(context.getCacheDir(), "opt").getAbsolutePath(),// dex解压路径
                    Context.MODE_PRIVATE);
            // 加载apatch中的每一个类
            // 获取到了每一个类名
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {// 迭代每一个类
                String className = entries.nextElement();
                Class<?> dexClass = dexFile.loadClass(className, context.getClassLoader());
                if (dexClass == null) continue;

                applyMethodReplacements(dexClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request runs on an io thread and its result returns on the main thread to downloadPatch;
     * errors go to logStackTrace.
     */
    public void checkVersion() {
        ApiService service = ApiClient.createService(ApiService.class);
        Observable<UpdateInfo> call = service.checkBug(UgouApplication.getInstance().getVersion());

        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::downloadPatch, DexManager::logStackTrace);
    }

    /**
     * The target is found by the annotation's class and method names plus the patch method's own
     * parameter types, so both signatures must match.
     */
    private void applyMethodReplacements(Class<?> dexClass) {
        // 拿到所有类下的成员方法Method
        Method[] methods = dexClass.getDeclaredMethods();
        for (Method method : methods) {// 迭代所有Method
            // 检测该方法上有没有注解
            MethodReplace annotation = method.getAnnotation(MethodReplace.class);
            if (annotation == null) continue;// 没有注解，就是普通方法
            // 拿到注解参数
            String clazz = annotation.clazz();
            String methodName = annotation.method();

            // 调用native方法 来修复

            try {
                // 内存加载 原方法类
                Class<?> bad = Class.forName(clazz);
                // 原方法Method对象
                Method badMethod = bad.getDeclaredMethod(methodName, method.getParameterTypes());

                // native 方法修复
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // SDK 18 and below passes the version to replace.
                    replace(Build.VERSION.SDK_INT, badMethod, method);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // SDK 24 and above uses replaceArt7; SDK 21, for example, falls through to
                        // replaceArt.
                        replaceArt7(badMethod, method);
                    } else {
                        replaceArt(badMethod, method);
                    }

                }
            } catch (ClassNotFoundException e) {
                // A missing class or method skips only that method; the loop continues.
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }


    static {
        System.loadLibrary("native-lib");
    }
}
