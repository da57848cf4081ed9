/*
 * Exposes a clamped window of another byte source and delegates ranged reads to it.
 */
package playcore.protocol;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedByteSource extends ByteSource {
  private final ByteSource source;

  private final long start;

  private final long end;

  public SlicedByteSource(ByteSource source, long start, long end) {
    this.source = source;
    this.start = clampOffset(start);
    // The third argument is added to start, so it acts as a length: with source size 100, start 10
    // and end 30, the slice covers 10 to 40 and size() is 30.
    this.end = clampOffset(this.start + end);
  }

  private final long clampOffset(long pos) {
    return (pos < 0L) ? 0L : ((pos > this.source.size()) ? this.source.size() : pos);
  }

  @Override
  public final long size() {
    return this.end - this.start;
  }

  @Override
  protected final InputStream openRange(long start, long end) throws IOException {
    // Reads begin at the requested offset within the slice.
    long from = clampOffset(this.start + start);
    // The second parameter is likewise a length, added to from before clamping; the source then
    // receives the clamped length to - from.
    long to = clampOffset(end + from);
    return this.source.openRange(from, to - from);
  }

  @Override
  public final void close() {}
}
