package com.google.android.apps.edu.nfcprogrammer.util;

import com.google.android.provisioncomm.util.LogCollector;
import com.google.android.provisioncomm.util.LogLineFormatter;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A LogCollector that stores logs in a fixed size, FIFO queue.
 */
public class CircularLogCollector implements LogCollector {
    private final LinkedBlockingQueue<String> mLogBuffer;

    /**
     * Creates a new CircularLogCollector for the given number of lines.
     */
    public CircularLogCollector(int lines) {
        // Capacity is the number of lines, not characters; it must be positive or the queue
        // constructor throws.
        mLogBuffer = new LinkedBlockingQueue<>(lines);
    }

    @Override
    public void log(String tag, String message, Throwable error) {
        String line = LogLineFormatter.makeLogLine(tag, message, error).toString();
        // Drop the oldest lines until the new one fits.
        while (!mLogBuffer.offer(line)) {
            // Not atomic with offer: concurrent loggers can each evict a line, so the buffer may
            // briefly hold fewer lines.
            mLogBuffer.poll();
        }
    }

    @Override
    public String getLog() {
        StringBuilder builder = new StringBuilder();
        // Iterates oldest to newest; lines are concatenated as formatted, with no separator added
        // here.
        for (String line : mLogBuffer) {
            builder.append(line);
        }
        return builder.toString();
    }
}
