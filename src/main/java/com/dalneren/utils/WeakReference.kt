/*
 * Wraps a Java weak reference; get returns null once the referent is collected.
 */
package com.dalneren.utils

class WeakReference<T:Any>(referent: T){
    val _t = java.lang.ref.WeakReference(referent)
    fun get() = this._t.get()
}
