package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app's logger: every line goes to logcat and, once {@link #init()} has run with {@link #logDir}
 * set and {@link #enabled} on, also to {@code logDir/log0.log}. When that file grows past
 * {@link #MAX_FILE_SIZE} it becomes {@code log1.log} (the older one is dropped), so the feedback
 * mail can attach both files.
 */
public final class Logger2 {
    public static final long MAX_FILE_SIZE = 2 * 1024 * 1024;

    public static String logDir;
    public static String logName;
    public static boolean enabled = true;

    private static final Logger2 instance = new Logger2();

    private ExecutorService writer;
    private File currentFile;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return instance;
    }

    /** Starts writing to the log files in {@link #logDir}; the writer thread is named {@link #logName}. */
    public synchronized void init() {
        if (logDir == null || writer != null) {
            return;
        }
        File dir = new File(logDir);
        dir.mkdirs();
        currentFile = new File(dir, "log0.log");
        final String threadName = logName != null ? logName : "Logger2";
        writer = Executors.newSingleThreadExecutor(r -> new Thread(r, threadName));
    }

    private void write(int priority, String tag, String msg) {
        final ExecutorService executor;
        synchronized (this) {
            executor = writer;
        }
        if (!enabled || executor == null) {
            return;
        }
        final String time;
        synchronized (timeFormat) {
            time = timeFormat.format(new Date());
        }
        final String line = time + " " + priorityChar(priority) + "/" + tag + ": " + msg + "\n";
        executor.execute(() -> append(line));
    }

    private void append(String line) {
        try {
            if (currentFile.length() > MAX_FILE_SIZE) {
                File old = new File(currentFile.getParentFile(), "log1.log");
                old.delete();
                currentFile.renameTo(old);
                currentFile = new File(currentFile.getParentFile(), "log0.log");
            }
            try (FileWriter fw = new FileWriter(currentFile, true)) {
                fw.write(line);
            }
        } catch (IOException e) {
            Log.e("Logger2", "write log file failed", e);
        }
    }

    private static char priorityChar(int priority) {
        switch (priority) {
            case Log.VERBOSE: return 'V';
            case Log.DEBUG: return 'D';
            case Log.INFO: return 'I';
            case Log.WARN: return 'W';
            case Log.ERROR: return 'E';
            default: return 'A';
        }
    }

    /** Waits until every line logged so far is in the log file. */
    public static void flush() {
        final ExecutorService executor;
        synchronized (instance) {
            executor = instance.writer;
        }
        if (executor == null) {
            return;
        }
        try {
            executor.submit(() -> { }).get(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("Logger2", "flush failed", e);
        }
    }

    public static void println(int priority, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        instance.write(priority, tag, msg);
    }

    public static void log(int priority, String tag, String msg) {
        println(priority, tag, msg);
    }

    public static void log(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        println(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void e(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void logError(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    /** Logs {@code prefix + msg} as an error under {@code tag}. */
    public static void logError(String prefix, String msg, String tag) {
        println(Log.ERROR, tag, prefix + msg);
    }

    /** Logs {@code prefix + msg} under {@code tag}. */
    public static void logWithPrefix(String prefix, String msg, String tag) {
        log(tag, prefix + msg);
    }

    /** Logs {@code prefix + value} under {@code tag}. */
    public static void logValue(String value, String prefix, String tag) {
        log(tag, prefix + value);
    }

    /** Logs {@code prefix + message + suffix} under {@code tag}, built in {@code sb}. */
    public static void logJoined(String prefix, String suffix, String tag, String message, StringBuilder sb) {
        sb.append(prefix);
        sb.append(message);
        sb.append(suffix);
        log(tag, sb.toString());
    }

    /** Logs {@code prefix + message + suffix} under {@code tag}, built in {@code sb}. */
    public static void log(String prefix, String suffix, String message, String tag, StringBuilder sb) {
        logJoined(prefix, suffix, tag, message, sb);
    }
}
