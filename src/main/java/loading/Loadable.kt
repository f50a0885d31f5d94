package loading

/** Something that is loaded on demand. */
interface Loadable {
    /** Not loaded yet: load() loads it and returns what it loaded. */
    fun interface Pending : Loadable {
        /**
         * May return null; the type of what it loads is left to the caller.
         */
        fun load(): Any?
    }
}
