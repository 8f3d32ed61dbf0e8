package com.evnevex.guide.activity;

import com.zhy.m.permission.PermissionProxy;

/**
 * Same routing as the driver licence screen: codes 2 and 3 go to their granted or denied handlers,
 * others are ignored.
 */
public class IdcardActivity$$PermissionProxy implements PermissionProxy<IdcardActivity> {
    @Override
    public void grant(final IdcardActivity target, int requestCode) {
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
    public void rationale(final IdcardActivity target, int requestCode) {
        // Both known codes deliberately take no rationale action.
        switch (requestCode) {
            case 2:
                break;
            case 3:
                break;
            default:
        }
    }

    @Override
    public void denied(final IdcardActivity target, int requestCode) {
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
        // Always false, so the rationale path is never taken.
        switch (requestCode) {
            case 2:
                return false;
            case 3:
                return false;
            default: return false;
        }
    }
}
