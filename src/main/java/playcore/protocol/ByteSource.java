/*
 * Abstract byte source with a known size, where subclasses supply ranged streams and openStream
 * reads everything as offset zero, length size().
 */
package playcore.protocol;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
  protected abstract InputStream openRange(long offset, long length) throws IOException;

  public abstract long size();

  public synchronized InputStream openStream() throws IOException {
    return openRange(0L, size());
  }
}
