/*
 * Declares fifty-three more top-level Lazy<DrawableResource> holders in the same package, plus one
 * inline extension property on Anchor that reads foundationServiceProvider47. Every holder reuses
 * a class that LazyComposeServices.kt also wraps, with the integer argument one higher than there.
 * For example, c_2 is built with 6 here against 5 in serviceProvider37. Each holder still keeps
 * its own cache, so reading one here never initializes or returns the value of its counterpart in
 * the other file.
 */
package app.zalbenix

import com.dalneren.utils.dialog.DialogSupplier
import com.dalneren.utils.view.ComposeResourceCatalog
import com.dalneren.utils.view.CropRectDrawableFactory
import com.dalneren.utils.view.MindMapResourceCatalog
import com.dalneren.utils.view.MindMapResourceCatalogExtra
import common.CardButton
import loading.ShowLoadingTask
import tasks.UiTask
import app.mindmap.ui.ActionSink
import app.mindmap.ui.AssetSupplier
import ui.BookshelfFavoriteContent
import app.mindmap.ui.CardStyleDefaultsSupplier
import app.mindmap.ui.ComposeResourceSupplier
import app.mindmap.ui.ComposeResourceSupplierA
import app.mindmap.ui.ComposeResourceSupplierB
import app.mindmap.ui.ConfigAndAssetSupplier
import app.mindmap.ui.DialogNoOp
import app.mindmap.ui.DismissLambda
import app.mindmap.ui.ExtraResourceFactory
import ui.ItemClickAction
import app.mindmap.ui.MindmapResourceFactory
import app.mindmap.ui.MindmapStringFactory
import app.mindmap.ui.ResourceEntrySupplier
import app.mindmap.ui.ResourceEntrySupplier2
import app.mindmap.ui.ResourceFactory
import app.mindmap.ui.ResourceKeyLookup
import app.mindmap.ui.ResourceSupplier3
import app.mindmap.ui.ResourceSupplier4
import ui.ResourceSupplier5
import app.mindmap.ui.RunnableTask
import ui.ScaleFadeContent
import app.mindmap.ui.ShortcutResourceSupplier
import app.mindmap.ui.StringResourceSupplier2
import app.mindmap.ui.ThemeResourceLookup
import androidx.compose.animation.core.i0
import androidx.compose.foundation.contextmenu.c_2
import androidx.compose.foundation.text.contextmenu.provider.h_2
import androidx.compose.foundation.text.contextmenu.provider.i_2
import androidx.compose.foundation.text.input.internal.selection.y_2
import androidx.compose.foundation.text.j_2
import androidx.compose.foundation.x0_2
import androidx.compose.material.b9_2
import androidx.compose.material.e6_2
import androidx.compose.material.k3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.d1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.retain.g_2
import androidx.compose.ui.tooling.e_2
import androidx.compose.ui.tooling.f_2
import resources.DrawableResource

/**
 * Lazily initialized drawable resources.
 */
val foundationServiceProvider01: Lazy<DrawableResource> = lazy(c_2(6))
val foundationServiceProvider02: Lazy<DrawableResource> = lazy(h_2(12))
/**
 * This file's imports resolve y_2 to the text.input.internal.selection class. The other file
 * reaches that same class only by its full name, in serviceProvider48, alongside two other y_2
 * classes.
 */
val foundationServiceProvider03: Lazy<DrawableResource> = lazy(y_2(7))
val foundationServiceProvider04: Lazy<DrawableResource> = lazy(BookshelfFavoriteContent(9))
val foundationServiceProvider05: Lazy<DrawableResource> = lazy(b9_2(4))
val foundationServiceProvider06: Lazy<DrawableResource> = lazy(f_2(9))
val foundationServiceProvider07: Lazy<DrawableResource> = lazy(i0(4))
val foundationServiceProvider08: Lazy<DrawableResource> = lazy(CropRectDrawableFactory(5))
val foundationServiceProvider09: Lazy<DrawableResource> = lazy(MindmapResourceFactory(8))
val foundationServiceProvider10: Lazy<DrawableResource> = lazy(ShortcutResourceSupplier(8))
val foundationServiceProvider11: Lazy<DrawableResource> = lazy(ComposeResourceCatalog(8))
val foundationServiceProvider12: Lazy<DrawableResource> = lazy(RunnableTask(9))
val foundationServiceProvider13: Lazy<DrawableResource> = lazy(CardButton(8))
val foundationServiceProvider14: Lazy<DrawableResource> = lazy(ComposeResourceSupplier(6))
val foundationServiceProvider15: Lazy<DrawableResource> = lazy(ScaleFadeContent(6))
val foundationServiceProvider16: Lazy<DrawableResource> = lazy(ResourceEntrySupplier(9))
val foundationServiceProvider17: Lazy<DrawableResource> = lazy(ExtraResourceFactory(6))
val foundationServiceProvider18: Lazy<DrawableResource> = lazy(DismissLambda(12))
val foundationServiceProvider19: Lazy<DrawableResource> = lazy(DialogNoOp(5))
val foundationServiceProvider20: Lazy<DrawableResource> = lazy(k3_2(6))
/**
 * Here i_2 is androidx.compose.foundation.text.contextmenu.provider.i_2, the class
 * serviceProvider39 names in full. A bare i_2 in LazyComposeServices.kt is the
 * material3.pulltorefresh class instead, so copying a line between the two files without its
 * import can switch which class is constructed.
 */
val foundationServiceProvider21: Lazy<DrawableResource> = lazy(i_2(9))
val foundationServiceProvider22: Lazy<DrawableResource> = lazy(j_2(6))
val foundationServiceProvider23: Lazy<DrawableResource> = lazy(MindMapResourceCatalog(4))
val foundationServiceProvider24: Lazy<DrawableResource> = lazy(MindMapResourceCatalogExtra(6))
val foundationServiceProvider25: Lazy<DrawableResource> = lazy(d1_2(9))
val foundationServiceProvider26: Lazy<DrawableResource> = lazy(StringResourceSupplier2(9))
val foundationServiceProvider27: Lazy<DrawableResource> = lazy(ActionSink(6))
val foundationServiceProvider28: Lazy<DrawableResource> = lazy(ResourceSupplier5(6))
val foundationServiceProvider29: Lazy<DrawableResource> = lazy(g_2(5))
val foundationServiceProvider30: Lazy<DrawableResource> = lazy(m_2(5))
val foundationServiceProvider31: Lazy<DrawableResource> = lazy(ResourceSupplier4(7))
val foundationServiceProvider32: Lazy<DrawableResource> = lazy(bb_2(7))
val foundationServiceProvider33: Lazy<DrawableResource> = lazy(UiTask(5))
val foundationServiceProvider34: Lazy<DrawableResource> = lazy(e6_2(4))
val foundationServiceProvider35: Lazy<DrawableResource> = lazy(ComposeResourceSupplierA(8))
val foundationServiceProvider36: Lazy<DrawableResource> = lazy(ResourceKeyLookup(7))
val foundationServiceProvider37: Lazy<DrawableResource> = lazy(ui.ResourceProvider(8))
val foundationServiceProvider38: Lazy<DrawableResource> = lazy(ResourceFactory(6))
val foundationServiceProvider39: Lazy<DrawableResource> = lazy(AssetSupplier(8))
val foundationServiceProvider40: Lazy<DrawableResource> = lazy(ConfigAndAssetSupplier(10))
val foundationServiceProvider41: Lazy<DrawableResource> = lazy(CardStyleDefaultsSupplier(7))
val foundationServiceProvider42: Lazy<DrawableResource> = lazy(ResourceSupplier3(8))
val foundationServiceProvider43: Lazy<DrawableResource> = lazy(ui.ResourceSupplier(6))
val foundationServiceProvider44: Lazy<DrawableResource> = lazy(ThemeResourceLookup(7))
val foundationServiceProvider45: Lazy<DrawableResource> = lazy(ComposeResourceSupplierB(8))
val foundationServiceProvider46: Lazy<DrawableResource> = lazy(ResourceEntrySupplier2(7))
/**
 * This one is written in full because y_2 is already imported from another package. It is the
 * androidx.compose.ui.text class, paired with serviceProvider15, which is built with 3.
 */
val foundationServiceProvider47: Lazy<DrawableResource> = lazy(androidx.compose.ui.text.y_2(4))
val foundationServiceProvider48: Lazy<DrawableResource> = lazy(ShowLoadingTask(5))
val foundationServiceProvider49: Lazy<DrawableResource> = lazy(MindmapStringFactory(4))
val foundationServiceProvider50: Lazy<DrawableResource> = lazy(ItemClickAction(5))
val foundationServiceProvider51: Lazy<DrawableResource> = lazy(x0_2(6))
val foundationServiceProvider52: Lazy<DrawableResource> = lazy(DialogSupplier(6))
/**
 * e_2 here is the androidx.compose.ui.tooling class, so this holder pairs with serviceProvider07,
 * which is built with 4.
 */
val foundationServiceProvider53: Lazy<DrawableResource> = lazy(e_2(5))

/**
 * This is an extension property rather than a function, so callers write anchor.foundationHandle47
 * without parentheses. Its inline getter is copied into each caller as
 * foundationServiceProvider47.value and ignores its receiver. It is the only accessor in this
 * file. Its first read runs that holder's initializer, passes any thrown exception to the reader,
 * and runs the initializer again on the next read.
 */
val Anchor.foundationHandle47: DrawableResource
    inline get() = foundationServiceProvider47.value
