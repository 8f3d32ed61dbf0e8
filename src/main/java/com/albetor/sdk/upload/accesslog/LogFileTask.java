/*
 * Polls a log file, with a two-second initial delay and period given to the scheduler, reading up
 * to ten complete lines per tick and passing each one, with its file path and offset, to the
 * dispatcher. When a tick finds no new line, the current file has had about 2000 lines read, and
 * the next rotated file exists with data, it deletes an older rotated file and moves on to the
 * next. LogFile keeps the open reader, byte offset and line count for one file. LogFileRotator
 * names the files basePath, basePath_1, basePath_2 and so on and tracks them by index.
 */
package com.albetor.sdk.upload.accesslog;

import android.util.SparseArray;

import com.albetor.sdk.util.Logger2;
import com.albetor.sdk.util.scheduler.RepeatableTask;
import com.albetor.sdk.util.scheduler.ScheduledTask;
import com.albetor.sdk.util.scheduler.TaskScheduler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class LogFileTask extends RepeatableTask {

    // 每次读取批处理大小
    private static final int READ_BATCH_SIZE = 10;
    // 文件最大行数
    private static final int MAX_TOTAL_LINES = 2000;
    private static final String TAG = Logger2.getTagFor("");
    private final LogDispatcher dispatcher;
    /** 读者文件滚动器 */
    private final LogFileRotator rotator;
    /** 当前读取的文件 */
    private LogFile currentFile;
    private ScheduledTask task;
    private boolean started;

    public LogFileTask(String basePath, LogDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.rotator = new LogFileRotator(basePath);
        this.started = false;
    }

    public final void start() {
        if (started) {
            return;
        }

        // Every start reopens the base file from offset 0 with the rotation index reset, so
        // reading begins again at the start of that file.
        currentFile = rotator.openFirst();

        task = TaskScheduler.getInstance().scheduleTask(this);

        started = true;
    }

    public final void stop() {
        if (!started) {
            return;
        }

        started = false;

        task.cancel();
        currentFile.close();
    }

    final String getPath() {
        return rotator.getBasePath();
    }

    @Override
    protected final void execute() {
        try {
            ArrayList<String> lines = currentFile.readLines();
            if (lines.isEmpty()) {
                if (hasBackupFile()) {
                    rotator.deleteOldest();

                    currentFile.close();

                    currentFile = rotator.rotateNext();
                }
            } else {
                // All entries of one batch carry the same offset, because readLines has already
                // moved it past the batch's last line before any entry is built. The lock is the
                // same monitor that LogFile's synchronized readLines and close use.
                for (String line : lines) {
                    //做一个同步
                    synchronized (currentFile) {
                        LogEntry entry = new LogEntry(line, currentFile.file.getAbsolutePath(), currentFile.offset);
                        dispatcher.dispatch(entry);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 判断下滚动文件是否存在且不为空
     */
    private boolean hasBackupFile() {
        // READ_BATCH_SIZE / 2 is the integer 5, so rotation is only considered once lineCount
        // exceeds 1995, for example at 1996. Below that, an empty read just waits for more lines.
        if (currentFile.getLineCount() + READ_BATCH_SIZE / 2 > MAX_TOTAL_LINES) {
            String path = rotator.nextFilePath();
            File file = new File(path);
            if (file.exists()) {
                RandomAccessFile accessFile = null;
                try {
                    accessFile = new RandomAccessFile(path, "r");
                    // A next file that exists but is empty does not trigger rotation.
                    return accessFile.length() > 0;
                } catch (IOException e) {
                    return false;
                } finally {
                    if (accessFile != null) {
                        try {
                            accessFile.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected final long getPeriod() {
        return 2000L;
    }

    @Override
    protected final long getInitialDelay() {
        return 2000L;
    }

    /**
     * 正在读取的日志文件
     */
    static final class LogFile {
        /** 文件最大能写满2000条日志 */
        private static int MAX_LINES = 2000;
        /** 要读写的文件 */
        private final File file;
        /** 读者文件索引，标明第几次日志滚动 */
        private final int index;
        /** 读者文件每次读取的时候, 都会标记一下读取到的位置 */
        private long offset;
        /** 已读取的行数 */
        private int lineCount;
        /** 文件读取器 */
        private RandomAccessFile reader;

        public LogFile(String path, int index) {
            this.file = new File(path);

            this.index = index;

            this.lineCount = 0;
            this.offset = 0;

            this.reader = null;
        }

        public final int getLineCount() {
            return lineCount;
        }

        private int getIndex() {
            return index;
        }

        public final boolean delete() {
            return file.delete();
        }

        /**
         * Clearing reader lets readLines reopen the file later, while offset and lineCount are
         * kept.
         */
        public final synchronized void close() {
            if (reader == null) {
                return;
            }

            try {
                reader.close();
            } catch (IOException e) {
            } finally {
                reader = null;
            }
        }

        private RandomAccessFile openReader() {
            RandomAccessFile reader;
            try {
                reader = new RandomAccessFile(file, "r");
            } catch (Exception e) {
                reader = null;
                Object[] args = new Object[]{
                        file.getAbsolutePath()
                };
            }
            return reader;
        }

        /**
         * @return ArrayList<String>
         * @Description: 向读文件读取日志信息
         */
        final synchronized ArrayList<String> readLines() {
            ArrayList<String> lines = new ArrayList<String>(READ_BATCH_SIZE);
            if (reader == null) {
                reader = openReader();
            }

            if (reader == null) {
                return lines;
            }

            // Each call starts from the saved offset, so a reader reopened after close resumes
            // where the last complete line ended.
            try {
                reader.seek(offset);
                for (int i = 0; i < READ_BATCH_SIZE; ++i) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // RandomAccessFile.readLine also returns text that reaches end of file without
                    // a terminator, so the byte just before the pointer is checked; for a line
                    // ended by \r\n that byte is \n. Reading it puts the pointer back at end for
                    // the next readLine.
                    long end = reader.getFilePointer();
                    reader.seek(end - 1);
                    int last = reader.read();
                    if (last != '\n' && last != '\r') {
                        // The line has no terminator yet; read it again on a later tick.
                        break;
                    }
                    // readLine maps each byte to one char, so encoding as ISO-8859-1 recovers the
                    // raw bytes, which are then decoded as UTF-8.
                    lines.add(new String(line.getBytes("ISO-8859-1"), "UTF-8"));
                    // Moves offset to just past the line terminator that readLine consumed.
                    offset = end;
                    ++lineCount;
                }
            } catch (Throwable e) {
            }
            return lines;
        }

        private boolean ensureReader() {
            if (reader == null) {
                reader = openReader();
            }
            return reader != null;
        }

    }

    /**
     * 文件滚动
     */
    static final class LogFileRotator {
        /** 待读的文件的路径 */
        private final String basePath;
        /** 类似Map容器，键值分别是 Index 和 LogFile*/
        private final SparseArray<LogFile> files;
        /** 日志滚动第几次, 初始值 = 0 */
        private int index;

        public LogFileRotator(String basePath) {
            this.basePath = basePath;

            this.files = new SparseArray<LogFile>();
        }

        final String getBasePath() {
            return basePath;
        }

        final LogFile openFirst() {
            index = 0;
            files.append(index, new LogFile(basePath, index));
            return files.get(index);
        }

        /**
         * nextFilePath is taken before index is incremented. With base a.log at index 0, this
         * gives a.log_1 and index becomes 1.
         */
        final LogFile rotateNext() {
            //获取接下来的文件记录路径
            String nextFilePath = nextFilePath();
            //下标加1
            index++;
            files.append(index, new LogFile(nextFilePath, index));
            return files.get(index);
        }

        /**
         * @return String
         * @Description: 文件滚动后下一个文件的路径
         */
        final String nextFilePath() {
            return new StringBuilder(basePath).append("_")
                    .append(index + 1).toString();
        }

        /**
         * Deletes the file one below the current index, and only when that index is above 0.
         * Trace: called at index 0 or 1, it deletes nothing because idx is -1 or 0; at index 2 it
         * deletes basePath_1. The base file at index 0 is never deleted here.
         */
        final boolean deleteOldest() {
            int idx = index - 1;
            if (idx > 0) {
                LogFile oldestFile = files.get(idx);
                boolean flag = oldestFile.delete();
                files.delete(idx);
                return flag;
            }
            return false;
        }

    }

}
