/*
 * Declares a class with no members and no constructor parameters.
 */
package com.dalneren.utils.storage

class NativeInputStream
