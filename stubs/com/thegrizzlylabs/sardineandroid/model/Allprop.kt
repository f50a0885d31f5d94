// Stand-in for sardine-android's allprop element (com.thegrizzlylabs.sardineandroid.model, not
// served by Maven Central).
package com.thegrizzlylabs.sardineandroid.model

/**
 * The allprop element of a PROPFIND body.
 */
class Allprop
