/*
 * Buffers characters and, when a newline arrives, sends the line to Log.d under a fixed tag. Both
 * flush and close emit any partial line still in the buffer.
 */
package app.logging;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that sends each completed line to the debug log.
 */
public final class LogWriter extends Writer {
    public final StringBuilder pending = new StringBuilder(128);
    public final String tag = "FragmentManager";

    public final void flushLine() {
        // An empty buffer logs nothing, so blank lines and repeated flushes produce no log
        // entries.
        if (pending.length() > 0) {
            Log.d(tag, pending.toString());
            pending.delete(0, pending.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            // Newlines are dropped, not appended. A carriage return written before one stays in
            // the logged text.
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                pending.append(c);
            }
        }
    }
}
