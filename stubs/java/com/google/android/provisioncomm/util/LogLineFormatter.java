// Stand-in for the provisioning library's LogLineFormatter: formats one log line (timestamp, tag,
// message, then the error's stack trace when there is one), ending in a line break.
package com.google.android.provisioncomm.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class LogLineFormatter {
    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS", Locale.US);

    private LogLineFormatter() {}

    /** @return the line, e.g. "07-30 12:00:01.234 NfcProgrammer: message\n" */
    public static String makeLogLine(String tag, String message, Throwable error) {
        StringWriter line = new StringWriter();
        PrintWriter out = new PrintWriter(line);
        out.print(TIMESTAMP.format(LocalDateTime.now()));
        out.print(' ');
        out.print(tag);
        out.print(": ");
        out.println(message != null ? message : "");
        if (error != null) {
            error.printStackTrace(out);
        }
        out.flush();
        return line.toString();
    }
}
