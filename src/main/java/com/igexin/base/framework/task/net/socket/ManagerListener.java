/*
 * Forwards socket events to the shared InstrumentationFlagRunnable. Connect tasks are handled
 * unless PushUtils reports that push is disabled. Finished tasks post message 3 to the manager's
 * handler, so the closed check and release run on the main looper. Exceptions are logged and then
 * reset the manager.
 */
package com.igexin.base.framework.task.net.socket;

import com.igexin.base.framework.log.Logger;
import com.igexin.base.framework.task.BaseTask;
import com.igexin.base.framework.task.net.socket.listener.SocketListener;
import com.igexin.push.util.PushUtils;

class ManagerListener implements SocketListener {
    final InstrumentationFlagRunnable manager;

    ManagerListener(InstrumentationFlagRunnable instrumentationFlagRunnable) {
        this.manager = instrumentationFlagRunnable;
    }

    @Override
    public void onConnectTask(ConnectTask connectTask) {
        if (!PushUtils.isDisabled()) {
            this.manager.handleConnectTask(connectTask);
        }
    }

    @Override
    public void onTaskFinished(BaseTask task) {
        this.manager.handler.sendEmptyMessage(3);
    }

    @Override
    public void onException(Exception exception) {
        Logger.log("S-SM|w ex = " + exception.toString());
        this.manager.reset();
    }
}
