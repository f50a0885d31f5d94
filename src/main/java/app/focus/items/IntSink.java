/*
 * Interface for objects that hold an int limit, set and read back.
 */
package app.focus.items;

public interface IntSink {
    void setLimit(int limit);
    int getLimit();
}
