// Stand-in for the runtime-permission library in this project: result callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held now; isAll: every requested permission was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the refused permissions; quick: at least one was refused with "don't ask again". */
    void noPermission(List<String> denied, boolean quick);
}
