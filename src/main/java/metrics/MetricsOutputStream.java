/*
 * Wraps an OutputStream and records the request side of an ElementItem metric: a running byte
 * count after each successful write, and a request end time on close. Each IOException from the
 * wrapped stream stamps an end time on the metric, reports it through PropertyRef, and is
 * rethrown. The metric is not built by this class.
 */
package metrics;

import perf.ElementItem;

import timing.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {
    private final OutputStream stream;
    ElementItem metric;
    /**
     * 0 until a write is counted; close reports the size only once it has changed.
     */
    long bytesWritten = 0;
    private final Timer timer;

    public MetricsOutputStream(final OutputStream os, final ElementItem metric, final Timer timer) {
        super();
        this.stream = os;
        this.metric = metric;
        this.timer = timer;
    }

    @Override
    public void close() throws IOException {
        if (bytesWritten != 0)
            metric.setRequestSize(bytesWritten);
        // The request end time is taken before the wrapped stream closes, so the underlying close
        // is not timed.
        metric.setRequestEndTime(timer.now());
        try {
            stream.close();
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            stream.flush();
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void write(int b) throws IOException {
        try {
            stream.write(b);
            // The count grows only after the wrapped write returns, so a failed write adds
            // nothing.
            bytesWritten++;
            metric.setRequestSize(bytesWritten);
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            stream.write(b);
            // Counts the whole array. Example: a 10-byte array adds 10.
            bytesWritten += b.length;
            metric.setRequestSize(bytesWritten);
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            stream.write(b, off, len);
            // Adds len, not b.length. Example: 4 bytes written from a 10-byte array add 4.
            bytesWritten += len;
            metric.setRequestSize(bytesWritten);
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }
}
