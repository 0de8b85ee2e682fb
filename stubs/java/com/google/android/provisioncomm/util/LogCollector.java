// Stand-in for the provisioning library's LogCollector: somewhere log lines are kept, to be read
// back as one text.
package com.google.android.provisioncomm.util;

public interface LogCollector {
    /** Keeps one log line; message and error may be null. */
    void log(String tag, String message, Throwable error);

    /** @return every kept line, oldest first */
    String getLog();
}
