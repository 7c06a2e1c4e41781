package core

/**
 * The two ends of a byte stream connection, as the stream pair built from it reads them: [input]
 * is a java.io.InputStream and [output] a java.io.OutputStream.
 */
class StreamEndpoint(@JvmField val input: Any?, @JvmField val output: Any?)
