// Stand-in for sardine-android's PROPFIND request model (com.thegrizzlylabs.sardineandroid.model,
// not served by Maven Central): only the allprop form that WebDavStorage sends.
package com.thegrizzlylabs.sardineandroid.model

/**
 * The body of a PROPFIND request; with [allprop] set it asks for every property.
 */
class Propfind {
    var allprop: Allprop? = null
}
