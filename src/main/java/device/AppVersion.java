/*
 * One static lookup against the package manager for this app's own package, using the context
 * stored in YDJApplication.
 */
package device;

import android.content.pm.PackageInfo;

import com.evnevex.guide.YDJApplication;

/**
 * The installed app's version code, read from the package manager; 0 when it cannot be read.
 */
public class AppVersion {
    public static int getVersionCode() {
        try {
            PackageInfo info = YDJApplication.appContext.getPackageManager()
                    .getPackageInfo(YDJApplication.appContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
