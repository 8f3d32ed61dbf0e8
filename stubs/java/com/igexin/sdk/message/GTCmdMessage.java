// Stand-in for Getui's com.igexin.sdk.message.GTCmdMessage (the Getui SDK is not served).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private String pkgName;

    /**
     * There is no setter here, so this always returns null, whereas Getui's SDK fills in the
     * package name.
     */
    public String getPkgName() {
        return pkgName;
    }
}
