/*
 * Each function forwards to one standard-library collection call, so its behaviour, exceptions and
 * empty-input results are those of that call. The mutating helpers change the collection they are
 * given in place and drop the returned "changed" flag, while the rest build new lists, sets or
 * arrays. No state is shared between the functions.
 */
package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.ui.text.c_2
import cards.Card
import kotlin.IgnorableReturnValue
import kotlin.jvm.functions.Function1
import kotlin.ranges.CharRange
import kotlin.sequences.Sequence
import java.util.ArrayList
import java.util.Comparator
import java.util.EnumSet
import java.util.HashSet
import java.util.TreeSet

@IgnorableReturnValue
fun removeAllMatching(list: MutableList<Any?>, function: Function1<Any?, Boolean>) {
    list.removeAll(function)
}

@IgnorableReturnValue
fun removeHeadElement(list: MutableList<Any?>) {
    // Throws NoSuchElementException when the list is empty.
    list.removeFirst()
}

@IgnorableReturnValue
fun retainOnlyIn(builder: PersistentSet.Builder<Any?>, iterable: Iterable<Any?>) {
    builder.retainAll(iterable)
}

@IgnorableReturnValue
fun retainMatching(set: EnumSet<*>, function: Function1<Any?, Boolean>) {
    set.retainAll(function)
}

/**
 * Returns at most i leading elements, and a negative i throws IllegalArgumentException.
 */
fun takeLeading(i: Int, list: List<Any?>): List<Any?> = list.take(i)

fun listToBooleanArray(list: ArrayList<Boolean>): BooleanArray = list.toBooleanArray()

fun listToByteArray(list: List<Byte>): ByteArray = list.toByteArray()

fun listToFloatArray(list: List<Float>): FloatArray = list.toFloatArray()

/**
 * Equal elements collapse, so [1, 1, 2] yields a set of two.
 */
fun listToHashSet(list: ArrayList<Any?>): HashSet<Any?> = list.toHashSet()

fun listToIntArray(list: List<Int>): IntArray = list.toIntArray()

/**
 * Windows of two slide by one over the set's sorted order, so {1, 2, 3} hands the transform [1, 2]
 * and then [2, 3]; a set with fewer than two elements never calls it.
 */
fun processSlidingPairs(set: TreeSet<Any?>, transform: c_2) {
    set.windowed(2, transform = transform)
}

/**
 * The receiver is list2, so each pair is (list2[k], list[k]) and the result is as long as the
 * shorter list.
 */
fun zipListsToPairs(list: ArrayList<Any?>, list2: List<Any?>): List<Any?> = list2.zip(list)

@IgnorableReturnValue
fun addAllFromIterable(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
    collection.addAll(iterable)
}

@IgnorableReturnValue
fun addAllFromSequence(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
    collection.addAll(sequence)
}

@IgnorableReturnValue
fun addAllFromArray(collection: MutableCollection<Any?>, objects: Array<Any?>) {
    collection.addAll(objects)
}

/**
 * An empty list gives NaN.
 */
fun averageFloatList(list: ArrayList<Float>): Double = list.average()

/**
 * Searches only indices 0 until i, and the list must be sorted so that function returns negative
 * before the target and zero on it. A miss returns -(insertion point) - 1, so a key that belongs
 * at index 2 gives -3.
 */
fun binarySearchRangeBy(list: List<Any?>, i: Int, function: Function1<Any?, Int>): Int =
    list.binarySearch(0, i, function)

fun binarySearchComparable(list: List<Comparable<Any?>>, comparable: Comparable<Any?>): Int =
    list.binarySearch(comparable)

fun binarySearchBySelector(list: List<Any?>, function: Function1<Any?, Int>): Int =
    list.binarySearch(comparison = function)

/**
 * The last chunk holds the remainder, so 12 elements give chunks of 5, 5 and 2.
 */
fun chunkedByFive(list: List<Any?>): List<List<Any?>> = list.chunked(5)

/**
 * Returns the real size for a Collection and 10 for any other Iterable.
 */
fun sizeOrTen(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

/**
 * An out-of-range i throws IndexOutOfBoundsException, while the OrNull variant below returns null
 * instead.
 */
fun elementAtPosition(collection: Collection<Any?>, i: Int): Any? = collection.elementAt(i)

fun elementAtPositionOrNull(collection: Collection<Any?>, i: Int): Any? = collection.elementAtOrNull(i)

fun nonNullElements(collection: Collection<Any?>): List<Any> = collection.filterNotNull()

/**
 * Matches by equals and returns -1 when no element equals card.
 */
fun indexOfMatch(card: Card, list: List<Any?>): Int = list.indexOf(card)

fun intersectionWith(set: EnumSet<*>, set2: Set<*>): Set<Any?> = set.intersect(set2)

/**
 * Bits 2 and 4 pick separator and prefix defaults, bit 64 a null transform; the limit is always -1
 * (unlimited).
 */
fun joinToAppendable(
    list: List<Any?>,
    builder: StringBuilder,
    s: String?,
    s2: String?,
    function: Function1<Any?, CharSequence>?,
    i: Int,
): Appendable =
    // i is the default-argument mask: each set bit selects that parameter's default value
    list.joinTo(
        builder,
        if (i and 2 != 0) ", " else s!!,
        if (i and 4 != 0) "" else s2!!,
        limit = -1,
        transform = if (i and 64 != 0) null else function,
    )

/**
 * Bits 1, 2 and 4 choose the defaults ", ", "" and "", bit 32 a null transform; the limit is always
 * -1 (unlimited).
 */
fun joinWithSeparators(
    iterable: Iterable<Any?>,
    s: String?,
    s2: String?,
    s3: String?,
    function: Function1<Any?, CharSequence>?,
    i: Int,
): String =
    // i is the default-argument mask: each set bit selects that parameter's default value
    iterable.joinToString(
        if (i and 1 != 0) ", " else s!!,
        if (i and 2 != 0) "" else s2!!,
        if (i and 4 != 0) "" else s3!!,
        -1,
        transform = if (i and 32 != 0) null else function,
    )

/**
 * Returns null for an empty list.
 */
fun minComparableOrNull(list: ArrayList<Comparable<Any?>>): Comparable<Any?>? = list.minOrNull()

fun minWithComparator(list: List<Any?>, comparator: Comparator<Any?>): Any? = list.minWithOrNull(comparator)

/**
 * The receiver is list2, so the result keeps the elements of list2 that do not occur in list,
 * dropping every occurrence.
 */
fun listMinusList(list: ArrayList<Any?>, list2: List<Any?>): List<Any?> = list2.minus(list)

/**
 * Concatenates without merging, so 'a'..'c' plus 'b'..'d' gives [a, b, c, b, c, d].
 */
fun plusCharRanges(range: CharRange, range2: CharRange): List<Char> = range.plus(range2)

@IgnorableReturnValue
fun removeMatchingFromBuilder(builder: PersistentSet.Builder<Any?>, function: Function1<Any?, Boolean>) {
    builder.removeAll(function)
}

@IgnorableReturnValue
fun removeAllFromIterable(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) {
    collection.removeAll(iterable)
}

@IgnorableReturnValue
fun removeAllFromSequence(collection: MutableCollection<Any?>, sequence: Sequence<Any?>) {
    collection.removeAll(sequence)
}

@IgnorableReturnValue
fun removeAllFromArray(collection: MutableCollection<Any?>, objects: Array<Any?>) {
    collection.removeAll(objects)
}
