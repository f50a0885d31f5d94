/*
 * Interface for objects that hold a long timestamp, set and read back.
 */
package app.focus.items;

public interface TimeSink {
    void setTimestamp(long timestamp);
    long getTimestamp();
}
