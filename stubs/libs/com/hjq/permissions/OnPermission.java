// Stand-in for XXPermissions' result listener (com.hjq.permissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; isAll tells whether every requested permission was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick is true when one of them was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
