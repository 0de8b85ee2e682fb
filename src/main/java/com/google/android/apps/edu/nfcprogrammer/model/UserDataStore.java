/*
 * Keeps one process-wide UserList in a static field shared by every caller. Each access asserts it
 * runs on the main thread. set rejects null, and clear makes later gets return null until set is
 * called again.
 */
package com.google.android.apps.edu.nfcprogrammer.model;

import com.google.android.apps.edu.nfcprogrammer.util.AsyncUtil;
import com.google.android.common.base.Preconditions;

/**
 * Provides access to a {@link UserList} from multiple entry points.
 */
public class UserDataStore {
    private static UserList sUserList;

    public static void setUserList(UserList userList) {
        AsyncUtil.checkOnMainThread();
        sUserList = Preconditions.checkNotNull(userList);
    }

    public static void clearUserList() {
        AsyncUtil.checkOnMainThread();
        sUserList = null;
    }

    public static UserList getUserList() {
        AsyncUtil.checkOnMainThread();
        return sUserList;
    }

    private UserDataStore() {
        // No-op
    }
}
