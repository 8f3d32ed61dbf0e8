/*
 * A persistent task that hands its callback to the InstrumentationFlagRunnable singleton when it
 * is built, and adds itself to that singleton when it executes. After it has executed, it checks
 * its content: a login, register or handshake message makes it tell the singleton that a message
 * was sent. Other content gets no extra step beyond the base class's.
 */
package com.igexin.base.framework.task.net.socket;

import com.igexin.base.framework.task.BaseTask;
import com.igexin.base.framework.task.TaskCallback;
import com.igexin.push.protocol.message.HandshakeMessage;
import com.igexin.push.protocol.message.LoginMessage;
import com.igexin.push.protocol.message.RegisterMessage;

public final class ConnectTask extends BaseTask {
    public ConnectTask(String str, TaskCallback callback) {
        super(str, callback);
        this.persistent = true;
        InstrumentationFlagRunnable.getInstance().setCallback(callback);
    }

    @Override
    public final int getTaskType() {
        return -2034;
    }

    @Override
    public void execute() {
        // The base execute runs first, and only then is the task added to the singleton.
        super.execute();
        InstrumentationFlagRunnable.getInstance().addTask(this);
    }

    @Override
    protected void initialize() {
    }

    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public final void onExecuted() {
        super.onExecuted();
        if ((this.content instanceof LoginMessage) || (this.content instanceof RegisterMessage) || (this.content instanceof HandshakeMessage)) {
            InstrumentationFlagRunnable.getInstance().onMessageSent();
        }
    }
}
