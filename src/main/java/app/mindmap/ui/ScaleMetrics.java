/*
 * Mutable pair of a float ratio and an int count, both starting at zero.
 */
package app.mindmap.ui;

public final class ScaleMetrics {
    public float ratio;
    public int count;

    public ScaleMetrics() {
    }
}
