package com.albetor.sdk.upload.accesslog;

public class LogEntry {
    /**
     * 日志行内容
     */
    public String line;

    private static boolean initialized;

    /**
     * 所在文件绝对路径
     */
    public String path;
    /**
     * 所在文件偏移量
     *
     * @see com.albetor.sdk.upload.accesslog.LogFileTask.LogFile#offset
     */
    public long offset;

    /**
     * Stores the line together with its file path and offset.
     */
    LogEntry(String line, String path, long offset) {
        this.line = line;
        this.path = path;
        this.offset = offset;
    }

    public LogEntry() {

    }

}
