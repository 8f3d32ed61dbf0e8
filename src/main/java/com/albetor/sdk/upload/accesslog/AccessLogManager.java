/*
 * Process-wide holder of one log dispatcher and at most one log file reader task. start creates
 * the reader for a path, flush starts its polling, and stop cancels the reader and clears it so
 * that a later start can create one for another path.
 */
package com.albetor.sdk.upload.accesslog;

import com.albetor.sdk.util.Logger2;

public final class AccessLogManager {

    private static final String TAG = Logger2.getTagFor("");

    private AccessLogManager() {
    }

    public static AccessLogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private final LogDispatcher dispatcher;
    private LogFileTask writer;

    {
        dispatcher = new LogDispatcher();
    }


    /**
     * 创建日志文件的读取任务
     */
    public final void start(String path) {
        // A second start while a reader exists keeps the old path even if a different one is
        // passed, and isDifferentFile lets callers check first.
        if (writer == null) {
            writer = new LogFileTask(path, dispatcher);
        }
    }

    public final void addListener(LogListener listener) {
        if (listener == null) {
            return;
        }
        dispatcher.addListener(listener);
    }

    public final void removeListener(LogListener listener) {
        dispatcher.removeListener(listener);
    }

    /**
     * 启动日志文件的读取任务
     */
    public final void flush() {
        if (writer == null) {
            return;
        }
        writer.start();
    }

    /**
     * 停止并释放日志文件的读取任务
     */
    public final void stop() {
        if (writer == null) {
            return;
        }
        writer.stop();
        writer = null;
    }

    /**
     * 根据文件路径判断是否另外一个文件
     */
    public final boolean isDifferentFile(String path) {
        // Also true when nothing is started; the path match ignores case.
        if (writer == null || !writer.getPath().equalsIgnoreCase(path)) {
            return true;
        }
        return false;
    }

    /**
     * 单例的懒加载
     * <p>这种方式同时实现了延迟加载和线程安全</p>
     */
    static final class SingletonHolder {
        private static AccessLogManager INSTANCE = new AccessLogManager();
    }

}
