/*
 * Wraps an InputStream and records its reads into an ElementItem metric: the byte count, the start
 * time, and an end time taken on end of stream or on close. Each IOException from the wrapped
 * stream stamps an end time, reports the metric as failed through PropertyRef, and is rethrown
 * unchanged. The metric is built when a read first returns -1 and again on close.
 */
package metrics;

import perf.ElementItem;

import timing.Timer;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link java.io.InputStream} decorator that tracks the number of bytes read and associated time for the input
 * stream in {@link ElementItem}.
 */
public final class MetricsInputStream extends InputStream {
    private final InputStream stream;
    private final ElementItem metric;
    private final Timer timer;
    /**
     * -1 means no byte has been counted yet, and close then leaves the response size unset. The
     * first read that does not return -1 turns it to 0 before adding.
     */
    private long bytesRead = -1;
    /**
     * Taken from the metric at construction. If that value is -1, the first read or skip replaces
     * it with the current time.
     */
    private long startTime;
    /**
     * Stays -1 until end of stream or close. It guards against later calls, so only the first
     * end-of-stream read sets the end time and builds the metric.
     */
    private long endTime = -1;

    /**
     * Creates a new <code>MetricsInputStream</code> using the given input stream, metric and timer.
     *
     * @param is     Input stream to instrument.
     * @param metric Metric.
     * @param timer  Timer.
     */
    public MetricsInputStream(final InputStream is, final ElementItem metric, final Timer timer) {
        super();
        this.timer = timer;
        this.stream = is;
        this.metric = metric;
        this.startTime = metric.getStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return stream.available();
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // An end time set by an earlier end-of-stream read is kept. Close supplies one only when
        // none was recorded.
        long readEnd = timer.now();
        if (endTime == -1) {
            endTime = readEnd;
        }
        try {
            stream.close();
            // Size and start time are written only when they hold real values. build runs here
            // even if an end-of-stream read already ran it.
            if (bytesRead != -1)
                metric.setResponseSize(bytesRead);
            if (startTime != -1)
                metric.setResponseStartTime(startTime);
            metric.setEndTime(endTime);
            metric.build();
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            // The end time is stamped again here on failure, replacing the one set above.
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            // Example: three bytes and then -1 take bytesRead from -1 to 0 and then 1, 2, 3. The
            // fourth call sets endTime and builds the metric; further -1 results change nothing.
            final int result = stream.read();

            long readEnd = timer.now();
            if (startTime == -1)
                startTime = readEnd;
            if (result == -1 && endTime == -1) {
                // -1 means the end of stream, that is why endTime is not set more than once
                endTime = readEnd;
                metric.setEndTime(readEnd);
                metric.build();
            } else if (result != -1) {
                if (bytesRead == -1)
                    bytesRead = 0;
                bytesRead++;
                metric.setResponseSize(bytesRead);
            }

            return result;
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            int read = stream.read(b);
            long readEnd = timer.now();
            if (startTime == -1)
                startTime = readEnd;
            if (read == -1 && endTime == -1) {
                // -1 means the end of stream, that is why endTime is not set more than once
                endTime = readEnd;
                metric.setEndTime(readEnd);
                metric.build();
            } else if (read != -1) {
                if (bytesRead == -1)
                    bytesRead = 0;
                // A zero-length read returns 0, which turns bytesRead from -1 to 0 without adding
                // anything.
                bytesRead += read;
                metric.setResponseSize(bytesRead);
            }
            return read;

        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            int read = stream.read(b, off, len);

            long readEnd = timer.now();
            if (startTime == -1)
                startTime = readEnd;
            if (read == -1 && endTime == -1) {
                // -1 means the end of stream, that is why endTime is not set more than once
                endTime = readEnd;
                metric.setEndTime(readEnd);
                metric.build();
            } else if (read != -1) {
                if (bytesRead == -1)
                    bytesRead = 0;
                // The count grows by the number of bytes actually read, not by len. Example: len
                // 100 with 40 returned adds 40.
                bytesRead += read;
                metric.setResponseSize(bytesRead);
            }
            return read;
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            // Rewinding does not subtract from bytesRead, so bytes read again after reset are
            // counted twice.
            stream.reset();
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        try {
            long skipped = stream.skip(n);

            long skipEnd = timer.now();
            if (startTime == -1)
                startTime = skipEnd;

            // Unlike the read methods, this branch sets the end time without building the metric.
            if (skipped == -1 && endTime == -1) {
                endTime = skipEnd;
                metric.setEndTime(skipEnd);
            } else {
                if (bytesRead == -1)
                    bytesRead = 0;
                // Skipped bytes are counted into the response size as if they had been read.
                bytesRead += skipped;
                metric.setResponseSize(bytesRead);
            }
            return skipped;
        } catch (final IOException e) {
            metric.setEndTime(timer.now());
            PropertyRef.reportFailure(metric);
            throw e;
        }
    }
}
