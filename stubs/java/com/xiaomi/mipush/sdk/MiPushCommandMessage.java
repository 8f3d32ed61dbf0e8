// Stand-in for Xiaomi's com.xiaomi.mipush.sdk.MiPushCommandMessage (the MiPush SDK is not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

/**
 * Neither field is ever set here, so both getters return null.
 */
public class MiPushCommandMessage implements Serializable {

    private String command;
    private List<String> commandArguments;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
