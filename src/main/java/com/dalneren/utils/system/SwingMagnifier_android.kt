/*
 * Android actuals for starting and stopping the gesture listener; both bodies are empty.
 */
package com.dalneren.utils.system

actual fun startListenerMacGesture(callback: MagnificationCallback) {}

actual fun stopListenerMacGesture() {}
