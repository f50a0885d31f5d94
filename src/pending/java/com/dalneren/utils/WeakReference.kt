package com.dalneren.utils

actual class WeakReference<T:Any> actual constructor(referent: T){
    /**
     * Holds the referent weakly, so get() returns null once it is collected.
     */
    val _t = java.lang.ref.WeakReference(referent)
    actual fun get() = this._t.get()
}
