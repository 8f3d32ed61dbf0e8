package com.evnevex.guide.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * Routes permission results by request code: 2 and 3 call the matching granted or denied handler;
 * other codes are ignored.
 */
public class DriverLicenseActivity$$PermissionProxy implements PermissionProxy<DriverLicenseActivity> {
    @Override
    public void grant(final DriverLicenseActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.onRequest2Granted();
                break;
            case 3:
                target.onRequest3Granted();
                break;
            default:
        }
    }

    @Override
    public void rationale(final DriverLicenseActivity target, int requestCode) {
        // No rationale is shown for either request code.
        switch (requestCode) {
            case 2:
                break;
            case 3:
                break;
            default:
        }
    }

    @Override
    public void denied(final DriverLicenseActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.onRequest2Denied();
                break;
            case 3:
                target.onRequest3Denied();
                break;
            default:
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // A rationale is never requested for any code.
        switch (requestCode) {
            case 2:
                return false;
            case 3:
                return false;
            default: return false;
        }
    }
}
