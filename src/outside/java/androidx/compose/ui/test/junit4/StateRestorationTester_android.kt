/*
 * Round-trips saved state through an Android Parcel so values are read back as they would be after
 * real state saving. Each key's list goes into a Bundle as a parcelable array list, the Bundle is
 * marshalled to bytes and read from a fresh Parcel, and the lists come back under the same keys. A
 * composite class loader, built from this class's loader plus the loader of each non-null value,
 * lets reading find the values' classes.
 */
package androidx.compose.ui.test.junit4

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

internal fun platformEncodeDecode(
    savedState: Map<String, List<Any?>>
): Map<String, List<Any?>> {
    val systemClassLoader = StateRestorationTester::class.java.classLoader
    val compositeClassLoader =
        CompositeClassLoader(
            systemClassLoader,
            savedState.values
                .flatten()
                .mapNotNull { it?.javaClass?.classLoader }
        )
    // Memory 1: Parcel + Bundle
    val encodeParcel = Parcel.obtain()
    val encodeBundle = Bundle()
    encodeBundle.classLoader = compositeClassLoader
    for ((key, values) in savedState) {
        @Suppress("UNCHECKED_CAST")
        encodeBundle.putParcelableArrayList(key, ArrayList(values) as ArrayList<Parcelable>)
    }
    encodeParcel.writeBundle(encodeBundle)

    // Memory: 1 byte[]
    val parcelBytes = encodeParcel.marshall()
    encodeParcel.recycle()

    val decodeParcel = Parcel.obtain()
    decodeParcel.unmarshall(parcelBytes, 0, parcelBytes.size)
    // unmarshall leaves the read position at the end of the data, so it must be rewound before
    // readBundle.
    decodeParcel.setDataPosition(0)
    val decodeBundle = decodeParcel.readBundle(compositeClassLoader)!!
    decodeParcel.recycle()
    // The limit is 1024 * 1024 = 1,048,576 bytes, checked only after decoding succeeded.
    check(parcelBytes.size <= 1024 * 1024) {
        "Bundle exceeds maximum size (1 MB): ${parcelBytes.size} bytes."
    }

    // Memory: 1 Set<String>, 1 String per key
    val result = mutableMapOf<String, List<Any?>>()
    for (key in decodeBundle.keySet()) {
        result[key] = decodeBundle.getParcelableArrayList<Parcelable>(key)!!
    }
    return result
}
