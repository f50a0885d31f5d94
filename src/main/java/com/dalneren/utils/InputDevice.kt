/*
 * Holds a fixed empty name and a virtual flag settable only inside this class.
 */
package com.dalneren.utils

class InputDevice {
    val name: String = ""

    var isVirtual = false
        private set
}
