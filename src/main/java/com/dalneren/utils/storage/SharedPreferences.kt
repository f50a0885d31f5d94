/*
 * Keeps a named set of preferences in memory and stores them as one JSON file in the data folder
 * under the current root directory. The map is read once when the object is built. Typed getters
 * parse its string values and fall back to the caller's default. Typed putters turn values into
 * strings and change only memory. Changes reach disk through save, or through commit, which
 * restarts a worker whose task runs save(sync=false).
 */
package com.dalneren.utils.storage

import com.dalneren.utils.Utils
import com.dalneren.utils.XLog
import com.dalneren.utils.concurrent.Worker
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer

class SharedPreferences(private val name: String = "default") {

  var commitDelayTime = 1000L

  /**
   * Task run by commit; it writes asynchronously.
   */
  private val worker = Worker(1000L) {
    save(sync=false)
  }

  /**
   * Built after worker and read through filePath; starts as an empty map when the file is missing
   * or unreadable.
   */
  private var info = loadInfo()

  val filePath: String
    get() = "${File.currentRootDirectory().absolutePath}/data/${name}"

  companion object {

    // default instance
    val default by lazy {
      SharedPreferences()
    }

    /** The default instance, in the call form its callers use. */
    @JvmName("defaultInstance")
    fun getDefault(): SharedPreferences = default

    val dir: String
      get() = "${File.currentRootDirectory().absolutePath}/data"
  }

  private fun loadInfo(): SharedPreferencesInfo {
    return try {
      if (!fileExists(filePath)) SharedPreferencesInfo()
      else decodeInfo(Utils.readFromFile(filePath)) ?: SharedPreferencesInfo()
    } catch (e: Exception) {
      XLog.errorCurrent(e)
      SharedPreferencesInfo()
    }
  }

  /**
   * Returns null on malformed JSON, so every caller substitutes an empty SharedPreferencesInfo.
   */
  private fun decodeInfo(info: String): SharedPreferencesInfo? {
    val s = SharedPreferencesInfo()
    try {
      return Utils.decodeJsonFormat.decodeFromString(SharedPreferencesInfo.serializer(), info)
    } catch (e: Exception) {
      XLog.error("${s}, ${e.message}")
      return null
    }
  }

  // commit info to device after the given delay
  // for synchronous write use: [Utils.writeToFile(filePath, data, sync = true)]
  fun commit(delay: Long? = null) {
    // Stops the worker before restarting it with the new delay each time commit is called.
    worker.stop()
    worker.start(delay)
  }

  // reset info from device 
  fun reload() {
    // Unlike loadInfo, this skips the existence check, so a missing file lands in the catch and
    // clears the map; unsaved puts are lost either way.
    try {
      info = decodeInfo(Utils.readFromFile(filePath)) ?: SharedPreferencesInfo()
    } catch (e: Exception) {
      XLog.errorCurrent(e)
      info = SharedPreferencesInfo()
    }
  }

  // save info to persistent storage
  // default is to write info to disk asynchronously
  // use sync = true to force synchronous writing
  fun save(sync: Boolean = false) {
    try {
      // Writes the whole map each time, not just changed keys.
      Utils.writeToFile(filePath, Utils.encodeJsonFormat.encodeToString(SharedPreferencesInfo.serializer(), info), sync)
    } catch (e: Exception) {
    }
  }
  
  fun getBoolean(key: String, default: Boolean): Boolean {
    val _default = default.toString()
    // A missing key maps to default's own text; any stored text other than "true"/"false", e.g.
    // "yes", yields default.
    return when (info.map[key] ?: _default) {
      "true" -> true
      "false" -> false
      else -> default
    }
  }

  fun putBoolean(key: String, value: Boolean): SharedPreferences {
    info.map[key] = value.toString()
    return this
  }

  fun getFloat(key: String, default: Float): Float {
    val _default = default.toString()
    val value = info.map[key] ?: _default
    // A stored "abc" throws NumberFormatException here, so the caller gets default.
    return try {
      value.toFloat()
    } catch (_: Exception) {
      default
    }
  }

  fun putFloat(key: String, value: Float): SharedPreferences {
    info.map[key] = value.toString()
    return this
  }

  fun getInt(key: String, default: Int): Int {
    val _default = default.toString()
    val value = info.map[key] ?: _default
    return try {
      value.toInt()
    } catch (_: Exception) {
      default
    }
  }

  fun putInt(key: String, value: Int): SharedPreferences {
    info.map[key] = value.toString()
    return this
  }

  fun getIntArray(key: String): Array<Int>? {
    // Null both for a missing key and, via the inner catch, for text that is not a JSON int array.
    val json = info.map[key] ?: return null
    return try {
      val empty = arrayOf<Int>()
      try {
        Utils.decodeJsonFormat.decodeFromString(ArraySerializer(Int.serializer()), json)
      } catch (e: Exception) {
        XLog.error("${empty}, ${e.message}")
        null
      }
    } catch (e: Exception) {
      null
    }
  }

  fun putArrayInt(key: String, values: Array<Int>): SharedPreferences {
    // For example, [1, 2, 3] is stored as the text "[1,2,3]".
    info.map[key] = Utils.encodeJsonFormat.encodeToString(ArraySerializer(Int.serializer()), values)
    return this
  }

  fun getLong(key: String, default: Long): Long {
    val _default = default.toString()
    val value = info.map[key] ?: _default
    return try {
      value.toLong()
    } catch (_: Exception) {
      default
    }
  }

  fun putLong(key: String, value: Long): SharedPreferences {
    info.map[key] = value.toString()
    return this
  }

  fun getString(key: String, default: String): String {
    // Returns the raw stored text, so a value written by putInt(key, 42) reads back as "42".
    return info.map[key] ?: default
  }

  fun putString(key: String, value: String): SharedPreferences {
    info.map[key] = value
    return this
  }

}
