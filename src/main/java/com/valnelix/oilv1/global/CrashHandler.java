/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it records app version and
 * device fields along with the full stack trace, appends them to a daily log file on external
 * storage, and then kills the process. init must run first, because it stores the context that
 * collectDeviceInfo reads, saves the previous default handler, registers this singleton, and
 * deletes old logs. The crash path runs from uncaughtException to handleException, then
 * collectDeviceInfo, then buildCrashReport, then saveCrashLog. deviceInfo persists across calls,
 * so later collections overwrite earlier entries key by key.
 */
package com.valnelix.oilv1.global;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import com.valnelix.oilv1.util.AppLog;
import com.valnelix.oilv1.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * app全局异常捕捉类
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * This tag is used for android Log output in this class, and setLogTag can replace it at any
     * time.
     */
    public static String logTag = "MyCrash";
    /* CrashHandler实例 */
    private static CrashHandler instance = new CrashHandler();
    /* 系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /* 程序的Context对象 */
    private Context context;
    /**
     * 用来存储设备信息和异常信息
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 保持单例模式
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例
     * */
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化
     * */
    public void init(Context context) {
        this.context = context;
        // The previous default handler is saved before this one replaces it, so exceptions that
        // handleException declines can still reach it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Passes 5 as the day window to CrashLogFilter when deleting files from the crash
        // directory.
        deleteOldLogs(5);
    }

    /**
     * The saved handler is used only when handleException returns false and the saved handler is
     * not null. handleException returns false only for a null throwable. In every other case the
     * thread sleeps three seconds and the process ends.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // crash log handle
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // Sleep一会后结束程序
            SystemClock.sleep(3000);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 自定义错误处理
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        try {
            // Starts a separate thread that prepares and runs a Looper. The crash thread continues
            // with the remaining steps.
            new LooperThread(this).start();
            // 收集设有备信息
            collectDeviceInfo(context);
            // 生成并保存日志文件
            AppLog.e("错误日志" + buildCrashReport(ex));
            // A half-second pause after logging. uncaughtException then adds a further three
            // seconds before exiting.
            SystemClock.sleep(500);
        } catch (Exception e) {
            // Errors during collection or writing are printed and ignored. The method still
            // returns true, so the process is still killed.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // versionName can be null, in which case the literal text 'null' is stored.
                // versionCode is turned into text by string concatenation.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "an error occured when collect package info", e);
        }
        // Reads every field declared on Build and stores its name with its text value. A field
        // that cannot be read, or that holds null, throws; the error is only logged and that key
        // is left out.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Log.e(logTag, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex：异常信息
     * @return 返回文件名称
     */
    private String buildCrashReport(Throwable ex) throws Exception {
        StringBuffer sb = new StringBuffer();
        try {
            // The report begins with a timestamp line, then one key=value line for each deviceInfo
            // entry in HashMap order, then the stack traces.
            sb.append("\r\n"
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date()) + "\n");
            for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value + "\n");
            }
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            // Walks the cause chain one link at a time. If A is caused by B, which is caused by C,
            // the traces of A, B and C are printed in that order.
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.flush();
            printWriter.close();
            String result = writer.toString();
            sb.append(result);
            // Returns the file name from saveCrashLog. If anything throws, the text built so far
            // plus an error line is saved and null is returned. If that second save also throws,
            // the exception propagates to handleException.
            return saveCrashLog(sb.toString());
        } catch (Exception e) {
            Log.e(logTag, "an error occured while writing file...", e);
            sb.append("an error occured while writing file...\r\n");
            saveCrashLog(sb.toString());
        }
        return null;
    }

    /**
     * 保存日志内容
     *
     * @param content
     * @return 日志文件名
     * @throws Exception
     */
    private String saveCrashLog(String content) throws Exception {
        // There is one file per calendar day, named 'crash-' plus the yyyy-MM-dd date plus '.log'.
        // Because the stream opens in append mode, crashes on the same day accumulate in the same
        // file.
        String fileName = "crash-" + dateFormat.format(new Date()) + ".log";

        // When FileUtils reports no SD card, nothing is written, but the file name is still
        // returned.
        if (FileUtils.hasSdCard()) {
            String path = getCrashDir();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            AppLog.e(content);

            // getCrashDir ends with a separator, so joining the path and the file name gives a
            // full path.
            FileOutputStream fos = new FileOutputStream(path + fileName, true);
            try {
                fos.write(content.getBytes());
                fos.flush();
            } finally {
                // The stream is closed in finally so that a failed write does not leave it open.
                fos.close();
            }

        }
        return fileName;
    }

    /**
     * Writing and pruning both use this directory under external storage, so they always work on
     * the same files.
     */
    public static String getCrashDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "crash" + File.separator;
    }

    public static void setLogTag(String tag) {
        logTag = tag;
    }

    /**
     * 删除N天前的log文件
     *
     * @param days
     *            天数
     */
    public void deleteOldLogs(int days) {
        // FileUtils.deleteFiles receives the crash directory and the filter; the filter's date
        // comparison decides which files are removed.
        FileUtils.deleteFiles(getCrashDir(), new CrashLogFilter(this, days));
    }

}
