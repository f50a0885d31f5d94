package com.dalneren.utils.misc

/**
 * A registry of one instance per type, keyed by the type's name (ItemSizeChangeHandler keys the
 * content types by their label); a later [add] under the same name replaces the earlier entry.
 */
class ClassLoader<T> {
    /**
     * Keyed by name, not by class, so two types under one name share an entry.
     */
    private val entries = HashMap<String, T>()

    fun add(name: String, value: T) {
        entries[name] = value
    }
}
