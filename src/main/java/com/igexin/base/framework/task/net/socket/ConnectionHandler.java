/*
 * Runs connection state changes on the main looper. Each message code sent to this handler calls
 * into the shared InstrumentationFlagRunnable, so its connect, close, release and reconnect steps
 * run one after another on a single thread. Any Throwable raised while handling a message is
 * caught and ignored, so that message is simply dropped.
 */
package com.igexin.base.framework.task.net.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.base.framework.log.Logger;
import com.igexin.push.core.PushCore;

import java.net.Socket;

class ConnectionHandler extends Handler {
    final InstrumentationFlagRunnable manager;

    public ConnectionHandler(InstrumentationFlagRunnable instrumentationFlagRunnable) {
        super(Looper.getMainLooper());
        this.manager = instrumentationFlagRunnable;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                // Code 0 connects only when not already connected, so extra 0 messages do nothing
                // once a connection exists.
                case 0:
                    if (!this.manager.isConnected()) {
                        this.manager.connect();
                        return;
                    }
                    return;
                case 1:
                    this.manager.pending = false;
                    return;
                // Code 2 carries the Socket to handle in message.obj.
                case 2:
                    this.manager.handleSocket((Socket) message.obj);
                    return;
                // Code 3 is posted by ManagerListener when a task finishes; it releases only once
                // the manager reports closed.
                case 3:
                    if (this.manager.isClosed()) {
                        this.manager.release();
                        return;
                    }
                    return;
                // Code 4 shuts down first. With no write, read or connect worker left it
                // reconnects with false; otherwise it releases if already closed, or closes.
                case 4:
                    this.manager.shutdown();
                    if (this.manager.writeWorker == null && this.manager.readWorker == null && this.manager.connectWorker == null) {
                        PushCore.getInstance().getConnectionController().reconnect(false);
                        return;
                    } else if (this.manager.isClosed()) {
                        this.manager.release();
                        return;
                    } else {
                        this.manager.close();
                        return;
                    }
                // Code 5 passes its Boolean obj to reconnect only when already closed; otherwise
                // it closes and does not reconnect here.
                case 5:
                    if (this.manager.isClosed()) {
                        Logger.log("S-SM|tcp already close reconnect immediately");
                        PushCore.getInstance().getConnectionController().reconnect(((Boolean) message.obj).booleanValue());
                        return;
                    }
                    Logger.log("S-SM|reconnect will run after close");
                    this.manager.close();
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }
}
