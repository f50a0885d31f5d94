package kotlin.collections

import pages.PageEntry
import kotlin.IgnorableReturnValue
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.internal.Symbol
import java.io.IOException

/**
 * Returns null rather than throwing when the array is empty.
 */
fun firstIntOrNull(ints: IntArray): Int? = ints.getOrNull(0)

fun joinToAngleBrackets(objects: Array<Any?>, builder: StringBuilder, function: Function1<Any?, CharSequence>?) {
    // A null function falls back to each element's own string form; elements are separated by the
    // default ", ".
    objects.joinTo(builder, prefix = "<", postfix = ">", transform = function)
}

@Throws(IOException::class)
fun bytesToBracketString(bytes: ByteArray, i: Int): String = bytes.joinToString(prefix = "[", postfix = "]", limit = i)

/**
 * With bit 8 set the limit is -1, meaning no truncation; otherwise a limit of 0 shows no elements
 * before the truncation marker.
 */
fun joinWithAffixes(objects: Array<Any?>, separator: String?, prefix: String?, postfix: String?, i: Int): String =
    // i is the default-argument mask: each set bit selects that parameter's default value
    objects.joinToString(
        if (i and 1 != 0) ", " else separator!!,
        if (i and 2 != 0) "" else prefix!!,
        if (i and 4 != 0) "" else postfix!!,
        if (i and 8 != 0) -1 else 0,
    )

/**
 * The set is appended as one element, not spread, so the result is exactly one longer than
 * objects.
 */
fun appendSetToArray(set: Set<*>, objects: Array<Any?>): Array<Any?> = objects.plus(set as Any?)

/**
 * Sorts only indices 0 until i in place; i past the size throws.
 */
fun sortIntArrayUpTo(ints: IntArray, i: Int): Unit = ints.sort(0, i)

fun sortedAsList(objects: Array<Any?>, comparator: Comparator<in Any?>): List<Any?> = objects.sortedWith(comparator)

/**
 * The array must already be sorted ascending; a miss returns the negated insertion point minus
 * one.
 */
fun floatBinarySearch(floats: FloatArray, f: Float): Int = floats.binarySearch(f)

@IgnorableReturnValue
fun copyIntRange(i: Int, ints: IntArray, i1: Int, ints2: IntArray, i2: Int) {
    ints.copyInto(ints2, i, i1, i2)
}

@IgnorableReturnValue
fun copyCharRange(chars: CharArray, chars2: CharArray, i: Int, i1: Int, i2: Int) {
    chars.copyInto(chars2, i, i1, i2)
}

@IgnorableReturnValue
fun copyFloatRange(floats: FloatArray, floats2: FloatArray, i: Int, i1: Int, i2: Int) {
    floats.copyInto(floats2, i, i1, i2)
}

@IgnorableReturnValue
fun copyLongRange(longs: LongArray, longs2: LongArray, i: Int, i1: Int, i2: Int) {
    longs.copyInto(longs2, i, i1, i2)
}

@IgnorableReturnValue
fun copyShortRange(shorts: ShortArray, shorts2: ShortArray, i: Int, i1: Int, i2: Int) {
    shorts.copyInto(shorts2, i, i1, i2)
}

/**
 * With mask 14 the whole of bytes is copied to the start of bytes2.
 */
fun copyByteRange(bytes: ByteArray, i: Int, i1: Int, bytes2: ByteArray, i2: Int, i3: Int) {
    // i3 is the default-argument mask: each set bit selects that parameter's default value
    bytes.copyInto(
        bytes2,
        if (i3 and 2 != 0) 0 else i,
        if (i3 and 4 != 0) 0 else i1,
        if (i3 and 8 != 0) bytes.size else i2,
    )
}

/**
 * Copies all of longs into longs2 starting at index i, so longs2 needs at least i plus longs.size
 * slots.
 */
fun copyLongsFromStart(longs: LongArray, longs2: LongArray, i: Int) {
    longs.copyInto(longs2, i)
}

fun copyFloatsPrefixInto(floats: FloatArray, i: Int, floats2: FloatArray, i1: Int): FloatArray =
    // i1 is the default-argument mask: each set bit selects that parameter's default value
    floats.copyInto(floats2, 0, 0, if (i1 and 8 != 0) floats.size else i)

fun copyIntRangeInto(i: Int, ints: IntArray, i1: Int, ints2: IntArray, i2: Int): IntArray =
    // i2 is the default-argument mask: each set bit selects that parameter's default value
    ints.copyInto(ints2, if (i2 and 2 != 0) 0 else i, 0, if (i2 and 8 != 0) ints.size else i1)

fun copyObjectsPrefixInto(objects: Array<Any?>, objects2: Array<Any?>, i: Int, i1: Int): Array<Any?> =
    // i1 is the default-argument mask: each set bit selects that parameter's default value
    objects.copyInto(objects2, 0, 0, if (i1 and 8 != 0) objects.size else i)

/**
 * Copies indices 0 until i; i greater than the size throws instead of padding.
 */
fun copyFloatsUpTo(floats: FloatArray, i: Int): FloatArray = floats.copyOfRange(0, i)

fun fillObjectsRange(objects: Array<Any?>, direction: PageEntry.Direction, i: Int, i1: Int): Unit =
    objects.fill(direction, i, i1)

fun fillIntsRange(i: Int, i1: Int, i2: Int, ints: IntArray): Unit =
    // i2 is the default-argument mask: each set bit selects that parameter's default value
    ints.fill(i, 0, if (i2 and 4 != 0) ints.size else i1)

/**
 * Without bit 4 the end is 0, so nothing is filled unless the start is also 0 and the range is
 * empty anyway.
 */
fun fillBytesRange(i: Int, bytes: ByteArray, i1: Int): Unit =
    // i1 is the default-argument mask: each set bit selects that parameter's default value
    bytes.fill(0, if (i1 and 2 != 0) 0 else i, if (i1 and 4 != 0) bytes.size else 0)

fun fillLongs(longs: LongArray, l: Long): Unit = longs.fill(l)

fun fillWithSymbol(objects: Array<Any?>, symbol: Symbol): Unit = objects.fill(symbol)
