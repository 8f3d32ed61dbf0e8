package com.evnevex.guide;

import com.zhy.m.permission.PermissionProxy;

public class SplashActivity$$PermissionProxy implements PermissionProxy<SplashActivity> {
    @Override
    public void grant(final SplashActivity target, int requestCode) {
        // Routes request codes 1 and 2 to their granted handlers; unknown codes are ignored.
        switch (requestCode) {
            case 1:
                target.onRequest1Granted();
                break;
            case 2:
                target.onRequest2Granted();
                break;
            default:
        }
    }

    @Override
    public void rationale(final SplashActivity target, int requestCode) {
        // Neither request code takes any rationale action.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                break;
            default:
        }
    }

    @Override
    public void denied(final SplashActivity target, int requestCode) {
        // Denials for codes 1 and 2 are passed on to the matching handlers.
        switch (requestCode) {
            case 1:
                target.onRequest1Denied();
                break;
            case 2:
                target.onRequest2Denied();
                break;
            default:
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Always false, so no rationale is ever shown.
        switch (requestCode) {
            case 1:
                return false;
            case 2:
                return false;
            default: return false;
        }
    }
}
