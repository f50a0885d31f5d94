package com.dalneren.utils.storage

import kotlinx.serialization.Serializable

/**
 * Where one piece of content stands in a block store file: [s] its start, [e] its end, [ce] the
 * end of the content written in it (offsets in the file), and [n] the block it goes on in when it
 * outgrew this one.
 */
@Serializable
class Block {
    var s: Int = 0
    var e: Int = 0
    var ce: Int = 0
    /**
     * A chain: a piece that outgrows its block goes on in n, and so on until n is null.
     */
    var n: Block? = null
}
