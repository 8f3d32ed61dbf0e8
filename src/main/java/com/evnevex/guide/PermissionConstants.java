/*
 * Collects custom permission name strings as public static constants in the nested Permissions
 * class, so code can refer to a field instead of repeating the literal. The class has no
 * behaviour; it only holds strings.
 */
package com.evnevex.guide;

public final class PermissionConstants {

    public static final class Permissions {

        public static final String jpushMessage = "com.example.android.guide.permission.JPUSH_MESSAGE";

        public static final String receiveMsg = "com.example.android.guide.permission.RECEIVE_MSG";

        /**
         * .map 消息
         */
        public static final String mapsReceive = "com.example.android.guide.permission.MAPS_RECEIVE";

        /**
         * .mi push 消息
         */
        public static final String mipushReceive = "com.example.android.guide.permission.MIPUSH_RECEIVE";

        /**
         * .getui 个推推送
         */
        public static final String getuiService = "getui.permission.GetuiService.com.example.android.guide";
    }
}
