package kotlin.sequences

import androidx.compose.ui.test.z2_2
import kotlin.jvm.functions.Function1
import kotlin.text.a_2

/**
 * The sequence stops at the first null returned by function and can be iterated only once.
 */
fun generateSequenceFrom(seed: a_2, function: Function1<Any?, Any?>): Sequence<Any?> =
    generateSequence(seed, function)

/**
 * Bit 1 chooses the ", " separator and bit 32 a null transform. No limit is passed in, so the
 * limit is always the unlimited -1, whatever bit 8 says.
 */
fun joinSequenceToString(sequence: Sequence<Any?>, s: String?, function: Function1<Any?, CharSequence>?, i: Int): String =
    // i is the default-argument mask: each set bit selects that parameter's default value
    sequence.joinToString(
        if (i and 1 != 0) ", " else s!!,
        limit = -1,
        transform = if (i and 32 != 0) null else function,
    )

/**
 * Gives one result per adjacent pair, so fewer than two elements give an empty sequence.
 */
fun zipWithNextPairs(sequence: Sequence<Any?>, transform: z2_2): Sequence<Any?> = sequence.zipWithNext(transform)
