/*
 * Routes permission-request results for PartnerActivity by request code: codes 2 and 3 call the
 * host's matching granted or denied method, and any other code is ignored.
 */
package com.evnevex.guide.partner;

import com.zhy.m.permission.PermissionProxy;

public class PartnerActivity$$PermissionProxy implements PermissionProxy<PartnerActivity> {
  @Override
  public void grant(PartnerActivity host, int requestCode) {
    switch (requestCode) {
    case 2:
    host.onRequestCode2Granted();
    break;
    case 3:
    host.onRequestCode3Granted();
    break;
    default:
    break;
    }
  }

  @Override
  public void denied(PartnerActivity host, int requestCode) {
    switch (requestCode) {
    case 2:
    host.onRequestCode2Denied();
    break;
    case 3:
    host.onRequestCode3Denied();
    break;
    default:
    break;
    }
  }

  @Override
  public void rationale(PartnerActivity host, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // A fixed false here means no rationale is ever requested, which matches the empty rationale
    // body.
    return false;
  }
}
