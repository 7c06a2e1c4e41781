/*
 * Abstract destination for bytes, taking a slice of an array given by an offset and a length.
 */
package app.icons;

public abstract class ByteSink {
   public abstract void write(byte[] bytes, int offset, int length);
}
