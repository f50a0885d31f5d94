/*
 * Acts as a DoubleFunction that forwards to ColorSpaces.f, and carries static helpers. Four of
 * them append segments to a PathBuilder, one joins a string, an int and a char, one null-checks
 * two arguments before iterating, and one disposes of a resource. The parameter names do not
 * follow the axes, so the comments below state what each value feeds.
 */
package androidx.compose.animation.core

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

class d_2 : DoubleFunction {

    companion object {
        /**
         * Starts a path at (sx, sy), draws to absolute x syPrime, then to absolute y dx, then
         * moves dy further along x, and returns the builder.
         */
        @JvmStatic
        fun a(sx: Float, sy: Float, syPrime: Float, dx: Float, dy: Float) = PathBuilder().apply {
            moveTo(sx, sy)
            horizontalLineTo(syPrime)
            verticalLineTo(dx)
            horizontalLineToRelative(dy)
        }

        /**
         * Concatenates the three values in order, so ("row", 4, 'b') gives "row4b".
         */
        @JvmStatic
        fun b(iSrc: String, lineIdxSrc: Int, letterNextSrc: Char) = StringBuilder().append(iSrc).append(lineIdxSrc).append(letterNextSrc).toString()

        // Checks both arguments against null under the given parameter names
        @JvmStatic
        fun c(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
            // Each check throws a NullPointerException that names the given parameter, so a null
            // argument is reported before the !! is reached. The function argument is only checked
            // and never called.
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        /**
         * Appends to the open path: sx along x (relative), then to absolute y sy, then syPrime
         * along x (relative), then dx along y (relative).
         */
        @JvmStatic
        fun d(runBuilder: PathBuilder, sx: Float, sy: Float, syPrime: Float, dx: Float) {
            runBuilder.apply {
                horizontalLineToRelative(sx)
                verticalLineTo(sy)
                horizontalLineToRelative(syPrime)
                verticalLineToRelative(dx)
            }
        }

        // Closes, shuts down, recycles or releases the given resource
        @JvmStatic
        @Throws(Exception::class)
        fun e(closeable: AutoCloseable?) {
            // Because the parameter is typed AutoCloseable, every non-null argument is closed by
            // this first branch. A null argument matches no branch and reaches the
            // IllegalArgumentException.
            when (closeable) {
                is AutoCloseable -> {
                    closeable.close()
                    return
                }
                is ExecutorService -> {
                    // The shared common pool is left running.
                    if (closeable !== ForkJoinPool.commonPool()) {
                        var terminated = closeable.isTerminated
                        if (!terminated) {
                            closeable.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    // Waits in one-day slices and leaves the loop only once the
                                    // executor reports that it has terminated.
                                    terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    // The first interrupt escalates to shutdownNow. Later
                                    // interrupts are ignored and the waiting continues.
                                    if (!interrupted) {
                                        closeable.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            // Restores the interrupt that awaitTermination consumed, so the caller
                            // still sees it.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                    return
                }
                is TypedArray -> {
                    closeable.recycle()
                    return
                }
                is MediaMetadataRetriever -> {
                    closeable.release()
                    return
                }
                is MediaDrm -> {
                    closeable.release()
                    return
                }
            }
            throw java.lang.IllegalArgumentException()
        }

        /**
         * Moves sx along x (relative), then to absolute y sy, then draws a line to the absolute
         * point (syRemaining, dx), and closes the subpath.
         */
        @JvmStatic
        fun f(runBuilder: PathBuilder, sx: Float, sy: Float, syRemaining: Float, dx: Float) {
            runBuilder.apply {
                horizontalLineToRelative(sx)
                verticalLineTo(sy)
                lineTo(syRemaining, dx)
                close()
            }
        }

        /**
         * Draws to absolute (sx, sy), then by (syLeftover, dx) relative, then closes back to the
         * subpath start.
         */
        @JvmStatic
        fun g(runBuilder: PathBuilder, sx: Float, sy: Float, syLeftover: Float, dx: Float) {
            runBuilder.apply {
                lineTo(sx, sy)
                lineToRelative(syLeftover, dx)
                close()
            }
        }
    }

    override fun invoke(p1: Double) = ColorSpaces.f(p1)
}
