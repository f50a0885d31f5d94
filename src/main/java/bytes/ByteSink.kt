package bytes

/** Where bytes are written to: the first count bytes of a buffer at a time (ByteSink.writeAll). */
interface ByteSink {
    /**
     * Writes buffer[0 until count]; with count 0 nothing is written.
     */
    fun write(buffer: ByteArray, count: Int)
}
