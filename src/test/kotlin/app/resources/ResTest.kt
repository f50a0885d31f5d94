package app.resources

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.decodeToImageVector
import org.jetbrains.compose.resources.getDrawableResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's strings and drawables are read through its Res from the composeResources files. */
@OptIn(ExperimentalResourceApi::class)
@RunWith(RobolectricTestRunner::class)
class ResTest {
    @Test
    fun readsStringsAndDrawablesThroughRes() = runBlocking {
        // export_as_image sits at the offset the supplier classes name; export_as_pdf is only read here
        assertEquals("Export as image", getString(Res.string.export_as_image))
        assertEquals("Export as PDF", getString(Res.string.export_as_pdf))
        assertEquals("Card outline", getString(Res.string.card_outline))
        val bytes = getDrawableResourceBytes(getSystemResourceEnvironment(), Res.drawable.item_icon)
        val vector = bytes.decodeToImageVector(Density(1f))
        assertTrue(vector.defaultWidth.value > 0f)
    }
}
