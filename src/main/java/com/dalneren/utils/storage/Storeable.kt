package com.dalneren.utils.storage

/**
 * Base class for stored objects
 */
open class Storeable {
  /**
   * Version id of the stored class
   */
  var serialVersionUID: Long = 0
}
