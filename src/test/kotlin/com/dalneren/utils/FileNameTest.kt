package com.dalneren.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class FileNameTest {
    /** A map's title as the name of its exported file: characters file systems refuse become "_", a reserved name is set apart, an empty one is "untitled". */
    @Test
    fun titlesBecomeNamesEveryFileSystemTakes() {
        // ":" and "/" each become "_". The space is kept.
        assertEquals("Plan_ 2026_Q1", "Plan: 2026/Q1".toValidFileName())
        assertEquals("_con", "con".toValidFileName())
        // A title of only spaces and dots leaves nothing, so it becomes "untitled".
        assertEquals("untitled", " .. ".toValidFileName())
    }
}
