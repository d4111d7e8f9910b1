package norterex;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

/**
 * This class reads lines and forwards them to a {@link LineSink}.
 * If separator bytes are given, they replace the line terminator in
 * the {@linkplain Line line} data, meaning the line length can be greater
 * than the number of bytes that were consumed in the stream.
 *
 */
final class LineSplitter {
  private final byte[] separator;
  private byte[] buffer;

  /**
   * Creates a new line splitter.
   *
   * @param separator Line separator bytes that will replace the terminator of each line
   * being read. May be null.
   */
  public LineSplitter(byte[] separator) {
    // Starts with 8192 bytes; the buffer doubles whenever a line needs more.
    this(8192, separator);
  }

  /**
   * Creates a line splitter with custom input buffer size.
   *
   * @param initialBuffer Size of the initial internal buffer
   * @param separator Line separator bytes that will replace the terminator of each line when
   * reading.
   */
  public LineSplitter(int initialBuffer, @Nullable byte[] separator) {
    this.separator = separator;
    this.buffer = new byte[initialBuffer];
  }

  /**
   * Splits the data in the input into distinct {@link Line} entities,
   * that will be forwarded to the sink.
   *
   * @param input Input stream
   * @param sink Sink that will receive all the lines as they are being read
   */
  public void split(InputStream input, LineSink sink) throws IOException {
    BufferedInputStream bufferedInput = new BufferedInputStream(input);
    try {
      int readByte = -1;
      // Holds a byte read after '\r' that was not '\n', to be processed on the next iteration.
      int nextByte = -1;

      int bufferLength = 0;
      int position = 0;

      do {
        // Read a byte
        readByte = nextByte;
        if (readByte != -1) {
          nextByte = -1;
        } else {
          readByte = bufferedInput.read();
        }

        // End of input is never stored in the buffer.
        if (readByte != -1) {
          appendByte(bufferLength, (byte) (readByte & 0xFF));
          bufferLength++;
        }

        switch (readByte) {
          case '\r':
            // Check whether \r is followed by \n
            nextByte = bufferedInput.read();
            if (nextByte == '\n') {
              appendByte(bufferLength, (byte) (nextByte & 0xFF));
              bufferLength++;
              nextByte = -1;
            }

            // Fall through to finish the line

          case -1:
          case '\n':
            // An empty buffer at end of input produces no line.
            if (bufferLength > 0) {
              byte[] data;
              if (separator == null) {
                data = new byte[bufferLength];
                System.arraycopy(buffer, 0, data, 0, bufferLength);
              } else {
                // Strip the line separator
                int actualLength = bufferLength;
                // Strips "\r\n", or a single '\r' or '\n'; a last line without a terminator gets
                // no separator.
                if (bufferLength >= 2 && buffer[bufferLength - 2] == '\r' && buffer[bufferLength - 1] == '\n')
                  actualLength -= 2;
                else if (bufferLength >= 1 && (buffer[bufferLength - 1] == '\r' || buffer[bufferLength - 1] == '\n'))
                  actualLength -= 1;

                boolean hadSeparator = bufferLength != actualLength;
                // For example "ab\r\n" with separator "\n" gives data "ab\n", 3 bytes for 4
                // consumed.
                data = new byte[actualLength + (hadSeparator ? separator.length : 0)];
                System.arraycopy(buffer, 0, data, 0, actualLength);
                if (hadSeparator) {
                  System.arraycopy(separator, 0, data, actualLength, separator.length);
                }
              }
              sink.add(new Line(position, data));
            }
            // position counts consumed bytes, terminator included, so it is the stream offset of
            // the next line.
            position += bufferLength;

            bufferLength = 0;
            break;
        }

      } while (readByte != -1);
    } finally {
      // Closing the buffered stream also closes the caller's stream.
      bufferedInput.close();
    }
  }

  private void appendByte(int length, byte b) {
    if (length >= buffer.length) {
      // Doubles the capacity and keeps the bytes already stored.
      byte[] newBuffer = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
      buffer = newBuffer;
    }

    buffer[length] = b;
  }
}
