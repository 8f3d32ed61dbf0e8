/*
 * Delivers log entries to listeners on one dedicated HandlerThread. Adding, removing and
 * dispatching are all posted as messages to that thread, so only that thread touches the listener
 * list and it needs no lock. Messages are handled in the order they were sent, so a listener added
 * before a dispatch call sees that entry.
 */
package com.albetor.sdk.upload.accesslog;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class LogDispatcher {

    private static final int MSG_DISPATCH = 100;
    private static final int MSG_ADD_LISTENER = 101;
    private static final int MSG_REMOVE_LISTENER = 102;


    private final HandlerThread thread;
    private final Handler handler;
    private final List<LogListener> listeners;

    {
        // 启动工作线程
        thread = new HandlerThread("Accesslog-Dispatcher");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        thread.start();

        // 在工作线程上处理消息
        handler = new DispatchHandler(thread.getLooper(), this);

        listeners = new ArrayList<LogListener>();
    }

    final void addListener(LogListener listener) {
        handler.obtainMessage(MSG_ADD_LISTENER, listener).sendToTarget();
    }

    final void removeListener(LogListener listener) {
        handler.obtainMessage(MSG_REMOVE_LISTENER, listener).sendToTarget();
    }

    final void dispatch(LogEntry entry) {
        handler.obtainMessage(MSG_DISPATCH, entry).sendToTarget();
    }

    /**
     * Each listener call is isolated, so a listener that throws does not stop delivery to the
     * rest.
     */
    private void notifyListeners(LogEntry entry) {
        for (LogListener listener : listeners) {
            try {
                listener.onLogEntry(entry);
            } catch (Throwable ex) {
            }
        }
    }

    private void doAddListener(LogListener listener) {
        listeners.add(listener);
    }

    /**
     * Removing a listener that is not in the list, including null, changes nothing.
     */
    private void doRemoveListener(LogListener listener) {
        listeners.remove(listener);
    }

    static final class DispatchHandler extends Handler {

        private final LogDispatcher dispatcher;

        public DispatchHandler(Looper looper, LogDispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        @Override
        public final void handleMessage(Message msg) {
            // Unknown message codes are ignored.
            switch (msg.what) {
                case MSG_DISPATCH: {
                    dispatcher.notifyListeners((LogEntry) msg.obj);
                    break;
                }

                case MSG_ADD_LISTENER: {
                    dispatcher.doAddListener((LogListener) msg.obj);
                    break;
                }

                case MSG_REMOVE_LISTENER: {
                    dispatcher.doRemoveListener((LogListener) msg.obj);
                    break;
                }
            }
        }
    }

}
