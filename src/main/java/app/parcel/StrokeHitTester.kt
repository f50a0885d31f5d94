/*
 * Tests whether two stroke segments cross, using line equations truncated to whole numbers. It
 * also adds Parcel writers that frame each field with a header holding an id and a byte size.
 * beginHeader writes the id and a zero size and returns the payload start; after the payload is
 * written, finishHeader must get that position to patch in the size. Null values skip the header
 * entirely. The index checks throw IndexOutOfBoundsException with messages built by LenientFormat.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import bytes.ByteSink
import util.text.TemplateFormatter as LenientFormat
import kotlin.math.max
import kotlin.math.min

object StrokeHitTester {

    // Given points ax,ay,bx,by,cx,cy,dx,dy
    // Line-AB represented as a1x + b1y = c1
    // Line-CD represented as a2x + b2y = c2
    // c1, c2 and the determinant are truncated to whole numbers; a zero determinant means no intersection
    fun segmentsIntersect(ax: Float, ay: Float, bx: Float, by: Float, cx: Float, cy: Float, dx: Float, dy: Float): Boolean {
        val a1 = by - ay
        val b1 =   ax - bx
        val c1 = (ax * by - ay * bx).toLong().toFloat()
        val a2 = dy - cy
        val b2 =   cx - dx
        val c2 = (cx * dy - cy * dx).toLong().toFloat()
        // Truncating to Long makes near-parallel lines with a determinant under one in magnitude
        // count as parallel.
        val determinant: Long = ((a1 * b2) - (a2 * b1)).toLong()
        if (determinant != 0L) {
            // Example: A(0,0) B(2,2) C(0,2) D(2,0) give a1=2, b1=-2, c1=0, a2=-2, b2=-2, c2=-4 and
            // determinant -8. Then x=(0-8)/-8=1 and y=(-8-0)/-8=1. The point (1,1) lies inside
            // both boxes, so the result is true.
            val x = (((b2 * c1) - (b1 * c2)) / determinant).toInt()
            val y = (((a1 * c2) - (a2 * c1)) / determinant).toInt()
            // the intersection point must lie within both segments' bounds, give or take one unit
            if (x + 1 >= min(ax.toDouble(), bx.toDouble()) && x - 1 <= max(ax.toDouble(), bx.toDouble())) {
                if (x + 1 >= min(cx.toDouble(), dx.toDouble()) && x - 1 <= max(cx.toDouble(), dx.toDouble())) {
                    if (y + 1 >= min(ay.toDouble(), by.toDouble()) && y - 1 <= max(ay.toDouble(), by.toDouble())) {
                        if (y + 1 >= min(cy.toDouble(), dy.toDouble()) && y - 1 <= max(cy.toDouble(), dy.toDouble())) return true
                    }
                }
            }
        }
        return false
    }

}

/**
 * Writes the whole buffer by passing its full length.
 */
inline fun ByteSink.writeAll(buffer: ByteArray) {
    write(buffer, buffer.size)
}

/**
 * A null array writes nothing, not even a header. Otherwise the count is followed, for each
 * element, by 0 for null or by the element's byte length and its data.
 */
fun Parcel.writeParcelableArray(parcelId: Int, parcelables: Array<Parcelable?>?, parcelableFlags: Int) {
    if (parcelables == null) return
    val itemHeader = this.beginHeader(parcelId)
    val N: Int = parcelables.size
    writeInt(N)
    for (i in 0 until N) {
        val parcelable = parcelables[i]
        if (parcelable == null) {
            writeInt(0)
        } else {
            val parcelableHeader = dataPosition()
            // The 1 is a placeholder. It is overwritten with the byte length once the element is
            // written: an element that writes two ints stores 8.
            writeInt(1)
            val parcelableStart = dataPosition()
            parcelable.writeToParcel(this, parcelableFlags)
            val parcelableEnd = dataPosition()
            setDataPosition(parcelableHeader)
            writeInt(parcelableEnd - parcelableStart)
            setDataPosition(parcelableEnd)
        }
    }
    finishHeader(itemHeader)
}

fun Parcel.writeParcelableList(parcelId: Int, list: List<*>?) {
    val parcelables = list ?: return
    val itemHeader = beginHeader(parcelId)
    val count = parcelables.size
    writeInt(count)
    for (i in 0 until count) {
        // An element that is not Parcelable throws ClassCastException here. Flags are always 0 in
        // this variant.
        val parcelable = parcelables.get(i) as Parcelable?
        if (parcelable == null) {
            writeInt(0)
        } else {
            val parcelableHeader = dataPosition()
            writeInt(1)
            val parcelableStart = dataPosition()
            parcelable.writeToParcel(this, 0)
            val parcelableEnd = dataPosition()
            setDataPosition(parcelableHeader)
            writeInt(parcelableEnd - parcelableStart)
            setDataPosition(parcelableEnd)
        }
    }
    finishHeader(itemHeader)
}

fun Parcel.writeParcelable(parcelId: Int, parcelable: Parcelable?, parcelableFlags: Int) {
    val nonNullParcelable = parcelable ?: return
    val itemHeader = beginHeader(parcelId)
    nonNullParcelable.writeToParcel(this, parcelableFlags)
    finishHeader(itemHeader)
}

fun Parcel.writeString(parcelId: Int, parcelName: String?) {
    val nonNullName = parcelName ?: return
    val itemHeader = beginHeader(parcelId)
    writeString(nonNullName)
    finishHeader(itemHeader)
}

// writes the id with a size placeholder and returns the position right after the header
fun Parcel.beginHeader(parcelId: Int): Int {
    // OR-ing with -0x10000 sets the top 16 bits, so id 5 is written as 0xFFFF0005.
    writeInt(parcelId or -0x10000)
    writeInt(0)
    return dataPosition()
}

// fills in the size placeholder written by beginHeader
fun Parcel.finishHeader(headerEnd: Int) {
    val end = dataPosition()
    // The size placeholder sits in the four bytes before headerEnd. With headerEnd 8 and a 12-byte
    // payload ending at 20, the value 12 is written at position 4, and the position returns to 20.
    setDataPosition(headerEnd - 4)
    writeInt(end - headerEnd)
    setDataPosition(end)
}

inline fun checkElementIndex(index: Int, size: Int) {
    when {
        // Any index outside 0 until size throws. For a non-negative index, a negative size throws
        // IllegalArgumentException from require instead.
        index !in 0 until size -> throw IndexOutOfBoundsException(
            if (index >= 0) {
                require(size >= 0) { "negative size: $size" }
                LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                LenientFormat.format("%s (%s) must not be negative", "index", index)
            }
        )
    }
}

inline fun checkRange(start: Int, end: Int, size: Int) {
    // Valid ranges satisfy 0 <= start <= end <= size. A bad start is reported first, then a bad
    // end. Only when both lie in 0..size is end < start reported: start 2, end 1, size 5 gives
    // that message.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start in 0..size -> when {
                    end in 0..size -> LenientFormat.format(
                        "end index (%s) must not be less than start index (%s)",
                       end,
                       start
                    )

                    else -> badIndexMessage(end, size, "end index")
                }

                else -> badIndexMessage(start, size, "start index")
            }
        )
    }
}

/**
 * A negative index is reported before size is checked. A negative size throws instead of returning
 * a message.
 */
inline fun badIndexMessage(index: Int, size: Int, desc: String): String = when {
    index < 0 -> LenientFormat.format("%s (%s) must not be negative", *arrayOf(desc, index))
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> LenientFormat.format(
        "%s (%s) must not be greater than size (%s)",
        *arrayOf(desc, index, size)
    )
}

/**
 * High moves to the upper 16 bits and is OR-ed with low: low 3 and high 2 give 131072 + 3 =
 * 131075.
 */
inline fun Parcel.writeShortPair(low: Int, high: Int) = writeInt(low or (high shl 16))
