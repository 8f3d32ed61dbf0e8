// Stand-in for the MPermissions library (com.zhy:mpermission), which is not served: the proxy
// type that the checked-in *$$PermissionProxy classes implement.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T target, int requestCode);

    void rationale(T target, int requestCode);

    void denied(T target, int requestCode);

    boolean needShowRationale(int requestCode);
}
