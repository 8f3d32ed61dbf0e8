/*
 * Returns the device's primary CPU ABI from Build, logging it at debug level.
 */
package device;

import android.os.Build;
import android.util.Log;

public class AbiUtils {
    public static String getCpuAbi() {
        String cpuAbi = Build.CPU_ABI;
        Log.d("AbIUtils", cpuAbi);
        return cpuAbi;
    }
}
