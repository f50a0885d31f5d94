/*
 * Declares one hundred top-level Lazy<DrawableResource> holders and seventeen inline extension
 * functions on Anchor that read some of those holders. Each holder wraps an initializer object
 * built from a class and an integer argument. A holder runs its initializer only on the first read
 * of value and returns the stored result on later reads. Nothing in this file orders those reads.
 * A getHandle function adds nothing beyond that read, so calling one gives the same cached object
 * as reading the matching serviceProvider property directly.
 */
package app.zalbenix

import com.dalneren.utils.dialog.DialogSupplier
import com.dalneren.utils.view.ComposeResourceCatalog
import com.dalneren.utils.view.CropRectDrawableFactory
import com.dalneren.utils.view.MindMapResourceCatalog
import com.dalneren.utils.view.MindMapResourceCatalogExtra
import common.CardButton
import unnamed.DispatchingSupplier
import common.PasswordFieldContent
import loading.ShowLoadingTask
import app.resources.PrimaryResourceFactory
import app.resources.SecondaryResourceFactory
import app.resources.TertiaryResourceFactory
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
import app.mindmap.ui.ResourceEntryFactory
import app.mindmap.ui.ResourceEntrySupplier
import app.mindmap.ui.ResourceEntrySupplier2
import app.mindmap.ui.ResourceFactory
import app.mindmap.ui.ResourceKeyLookup
import app.mindmap.ui.ResourceLookup
import app.mindmap.ui.ResourceSupplier2
import app.mindmap.ui.ResourceSupplier3
import app.mindmap.ui.ResourceSupplier4
import ui.ResourceSupplier5
import app.mindmap.ui.RunnableTask
import ui.ScaleFadeContent
import app.mindmap.ui.ShortcutResourceSupplier
import app.mindmap.ui.SingletonProvider
import app.mindmap.ui.StringResourceSupplier
import app.mindmap.ui.StringResourceSupplier2
import app.mindmap.ui.ThemeResourceLookup
import androidx.compose.foundation.content.internal.a_2
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.d0_2
import androidx.compose.foundation.gestures.e0
import androidx.compose.foundation.gestures.j0
import androidx.compose.foundation.text.h3_2
import androidx.compose.foundation.text.j_2
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.foundation.x0_2
import androidx.compose.material.b9_2
import androidx.compose.material.e6_2
import androidx.compose.material.k3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.dq
import androidx.compose.material3.internal.s_2
import androidx.compose.material3.pulltorefresh.i_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.test.x2
import resources.DrawableResource

/**
 * Lazily initialized drawable resources.
 */
val serviceProvider01: Lazy<DrawableResource> = lazy(PrimaryResourceFactory(8))
/**
 * The initializer object passed to lazy is constructed right away, when this file's top-level
 * properties are initialized on first access to any of them; only calling it waits for the first
 * read of value. lazy without a mode argument is synchronized, so concurrent first reads run the
 * initializer once. If the initializer throws, nothing is stored and the next read runs it again.
 */
val serviceProvider02: Lazy<DrawableResource> = lazy(PasswordFieldContent(12))
val serviceProvider03: Lazy<DrawableResource> = lazy(androidx.compose.foundation.gestures.h0_2(7))
val serviceProvider04: Lazy<DrawableResource> = lazy(MindMapResourceCatalog(3))
val serviceProvider05: Lazy<DrawableResource> = lazy(UiTask(4))
/**
 * ui.ResourceSupplier, common.ResourceSupplier and providers.ResourceSupplier are three distinct
 * classes sharing a simple name, so each is written with its package; a bare ResourceSupplier here
 * would not say which one is meant.
 */
val serviceProvider06: Lazy<DrawableResource> = lazy(ui.ResourceSupplier(5))
val serviceProvider07: Lazy<DrawableResource> = lazy(androidx.compose.ui.tooling.e_2(4))
val serviceProvider08: Lazy<DrawableResource> = lazy(common.ResourceSupplier(10))
/**
 * providers.ResourceSupplier is wrapped twice, with 4 here and 3 in serviceProvider25. Each lazy
 * keeps its own cache, so the two holders never share a result, even after both have been read.
 */
val serviceProvider09: Lazy<DrawableResource> = lazy(providers.ResourceSupplier(4))
val serviceProvider10: Lazy<DrawableResource> = lazy(h3_2(10))
val serviceProvider11: Lazy<DrawableResource> = lazy(e0(9))
val serviceProvider12: Lazy<DrawableResource> = lazy(k3_2(5))
/**
 * androidx.compose.runtime.retain.g_2 is written in full because this file imports no class named
 * g_2, while LazyFoundationServices.kt imports the same class by its simple name.
 */
val serviceProvider13: Lazy<DrawableResource> = lazy(androidx.compose.runtime.retain.g_2(4))
val serviceProvider14: Lazy<DrawableResource> = lazy(ResourceFactory(5))
val serviceProvider15: Lazy<DrawableResource> = lazy(androidx.compose.ui.text.y_2(3))
val serviceProvider16: Lazy<DrawableResource> = lazy(CropRectDrawableFactory(4))
val serviceProvider17: Lazy<DrawableResource> = lazy(ResourceLookup(7))
val serviceProvider18: Lazy<DrawableResource> = lazy(SingletonProvider(8))
val serviceProvider19: Lazy<DrawableResource> = lazy(x2(10))
val serviceProvider20: Lazy<DrawableResource> = lazy(SecondaryResourceFactory(6))
val serviceProvider21: Lazy<DrawableResource> = lazy(DispatchingSupplier(8))
val serviceProvider22: Lazy<DrawableResource> = lazy(TertiaryResourceFactory(4))
val serviceProvider23: Lazy<DrawableResource> = lazy(c0_2(7))
val serviceProvider24: Lazy<DrawableResource> = lazy(d0_2(4))
val serviceProvider25: Lazy<DrawableResource> = lazy(providers.ResourceSupplier(3))
val serviceProvider26: Lazy<DrawableResource> = lazy(ResourceSupplier2(7))
val serviceProvider27: Lazy<DrawableResource> = lazy(SingletonProvider(7))
val serviceProvider28: Lazy<DrawableResource> = lazy(ResourceEntryFactory(5))
val serviceProvider29: Lazy<DrawableResource> = lazy(i_2(7))
val serviceProvider30: Lazy<DrawableResource> = lazy(androidx.compose.foundation.text.selection.y_2(7))
val serviceProvider31: Lazy<DrawableResource> = lazy(providers.ResourceProvider(10))
val serviceProvider32: Lazy<DrawableResource> = lazy(s_2(8))
val serviceProvider33: Lazy<DrawableResource> = lazy(a_2(11))
val serviceProvider34: Lazy<DrawableResource> = lazy(j0(12))
val serviceProvider35: Lazy<DrawableResource> = lazy(h3_2(9))
val serviceProvider36: Lazy<DrawableResource> = lazy(x2(9))
val serviceProvider37: Lazy<DrawableResource> = lazy(androidx.compose.foundation.contextmenu.c_2(5))
val serviceProvider38: Lazy<DrawableResource> = lazy(androidx.compose.foundation.text.contextmenu.provider.h_2(11))
val serviceProvider39: Lazy<DrawableResource> = lazy(androidx.compose.foundation.text.contextmenu.provider.i_2(8))
val serviceProvider40: Lazy<DrawableResource> = lazy(j_2(5))
val serviceProvider41: Lazy<DrawableResource> = lazy(MindMapResourceCatalogExtra(5))
val serviceProvider42: Lazy<DrawableResource> = lazy(d1_2(8))
val serviceProvider43: Lazy<DrawableResource> = lazy(StringResourceSupplier2(8))
val serviceProvider44: Lazy<DrawableResource> = lazy(ActionSink(5))
val serviceProvider45: Lazy<DrawableResource> = lazy(ResourceSupplier5(5))
val serviceProvider46: Lazy<DrawableResource> = lazy(ComposeResourceCatalog(7))
val serviceProvider47: Lazy<DrawableResource> = lazy(m_2(4))
val serviceProvider48: Lazy<DrawableResource> = lazy(androidx.compose.foundation.text.input.internal.selection.y_2(6))
val serviceProvider49: Lazy<DrawableResource> = lazy(ResourceSupplier4(6))
val serviceProvider50: Lazy<DrawableResource> = lazy(bb_2(6))
val serviceProvider51: Lazy<DrawableResource> = lazy(e6_2(3))
val serviceProvider52: Lazy<DrawableResource> = lazy(ComposeResourceSupplierA(7))
val serviceProvider53: Lazy<DrawableResource> = lazy(ResourceKeyLookup(6))
/**
 * ui.ResourceProvider is a different class from providers.ResourceProvider, which
 * serviceProvider31 and serviceProvider97 use, hence the qualified names on both.
 */
val serviceProvider54: Lazy<DrawableResource> = lazy(ui.ResourceProvider(7))
val serviceProvider55: Lazy<DrawableResource> = lazy(RunnableTask(8))
val serviceProvider56: Lazy<DrawableResource> = lazy(AssetSupplier(7))
val serviceProvider57: Lazy<DrawableResource> = lazy(ConfigAndAssetSupplier(9))
val serviceProvider58: Lazy<DrawableResource> = lazy(BookshelfFavoriteContent(8))
val serviceProvider59: Lazy<DrawableResource> = lazy(CardStyleDefaultsSupplier(6))
val serviceProvider60: Lazy<DrawableResource> = lazy(ResourceSupplier3(7))
val serviceProvider61: Lazy<DrawableResource> = lazy(ThemeResourceLookup(6))
val serviceProvider62: Lazy<DrawableResource> = lazy(ComposeResourceSupplierB(7))
val serviceProvider63: Lazy<DrawableResource> = lazy(ResourceEntrySupplier2(6))
val serviceProvider64: Lazy<DrawableResource> = lazy(CardButton(7))
val serviceProvider65: Lazy<DrawableResource> = lazy(ShowLoadingTask(4))
val serviceProvider66: Lazy<DrawableResource> = lazy(MindmapStringFactory(3))
val serviceProvider67: Lazy<DrawableResource> = lazy(ItemClickAction(4))
val serviceProvider68: Lazy<DrawableResource> = lazy(b9_2(3))
val serviceProvider69: Lazy<DrawableResource> = lazy(x0_2(5))
val serviceProvider70: Lazy<DrawableResource> = lazy(DialogSupplier(5))
val serviceProvider71: Lazy<DrawableResource> = lazy(androidx.compose.ui.tooling.f_2(8))
val serviceProvider72: Lazy<DrawableResource> = lazy(androidx.compose.animation.core.i0(3))
val serviceProvider73: Lazy<DrawableResource> = lazy(ComposeResourceSupplier(5))
val serviceProvider74: Lazy<DrawableResource> = lazy(MindmapResourceFactory(7))
val serviceProvider75: Lazy<DrawableResource> = lazy(ShortcutResourceSupplier(7))
val serviceProvider76: Lazy<DrawableResource> = lazy(ScaleFadeContent(5))
val serviceProvider77: Lazy<DrawableResource> = lazy(ResourceEntrySupplier(8))
val serviceProvider78: Lazy<DrawableResource> = lazy(ExtraResourceFactory(5))
val serviceProvider79: Lazy<DrawableResource> = lazy(DismissLambda(11))
val serviceProvider80: Lazy<DrawableResource> = lazy(DialogNoOp(4))
val serviceProvider81: Lazy<DrawableResource> = lazy(dq(6))
val serviceProvider82: Lazy<DrawableResource> = lazy(StringResourceSupplier(8))
val serviceProvider83: Lazy<DrawableResource> = lazy(i1_2(11))
/**
 * From here to serviceProvider100, every entry reuses a class already wrapped above, with the
 * integer raised by one: PrimaryResourceFactory goes from 8 to 9, PasswordFieldContent from 12 to
 * 13, and j0 from 12 to 13. These are separate holders from their earlier twins, so reading one
 * never initializes or returns the value of the other.
 */
val serviceProvider84: Lazy<DrawableResource> = lazy(PrimaryResourceFactory(9))
val serviceProvider85: Lazy<DrawableResource> = lazy(SecondaryResourceFactory(7))
val serviceProvider86: Lazy<DrawableResource> = lazy(PasswordFieldContent(13))
val serviceProvider87: Lazy<DrawableResource> = lazy(DispatchingSupplier(9))
val serviceProvider88: Lazy<DrawableResource> = lazy(TertiaryResourceFactory(5))
val serviceProvider89: Lazy<DrawableResource> = lazy(c0_2(8))
val serviceProvider90: Lazy<DrawableResource> = lazy(d0_2(5))
val serviceProvider91: Lazy<DrawableResource> = lazy(ResourceSupplier2(8))
val serviceProvider92: Lazy<DrawableResource> = lazy(ResourceEntryFactory(6))
val serviceProvider93: Lazy<DrawableResource> = lazy(e0(10))
val serviceProvider94: Lazy<DrawableResource> = lazy(i_2(8))
val serviceProvider95: Lazy<DrawableResource> = lazy(androidx.compose.foundation.text.selection.y_2(8))
val serviceProvider96: Lazy<DrawableResource> = lazy(androidx.compose.foundation.gestures.h0_2(8))
val serviceProvider97: Lazy<DrawableResource> = lazy(providers.ResourceProvider(11))
val serviceProvider98: Lazy<DrawableResource> = lazy(s_2(9))
val serviceProvider99: Lazy<DrawableResource> = lazy(a_2(12))
val serviceProvider100: Lazy<DrawableResource> = lazy(j0(13))

/**
 * Each call site gets this body inlined as serviceProvider24.value. The Anchor receiver is never
 * read; it only makes the call available as anchor.getHandle24(). The first call anywhere runs the
 * holder's initializer, and any exception from it reaches the caller. Because the body is copied
 * into callers, a change to which holder it reads reaches callers in other modules only after they
 * are recompiled.
 */
inline fun Anchor.getHandle24(): DrawableResource = serviceProvider24.value
inline fun Anchor.getHandle25(): DrawableResource = serviceProvider25.value
/**
 * Reads the MindMapResourceCatalogExtra(5) holder. LazyFoundationServices.kt has its own holder
 * for the same class built with 6, and this function never touches it.
 */
inline fun Anchor.getHandle41(): DrawableResource = serviceProvider41.value
inline fun Anchor.getHandle45(): DrawableResource = serviceProvider45.value
inline fun Anchor.getHandle47(): DrawableResource = serviceProvider47.value
inline fun Anchor.getHandle49(): DrawableResource = serviceProvider49.value
inline fun Anchor.getHandle52(): DrawableResource = serviceProvider52.value
inline fun Anchor.getHandle53(): DrawableResource = serviceProvider53.value
inline fun Anchor.getHandle54(): DrawableResource = serviceProvider54.value
inline fun Anchor.getHandle55(): DrawableResource = serviceProvider55.value
inline fun Anchor.getHandle56(): DrawableResource = serviceProvider56.value
inline fun Anchor.getHandle63(): DrawableResource = serviceProvider63.value
inline fun Anchor.getHandle69(): DrawableResource = serviceProvider69.value
inline fun Anchor.getHandle74(): DrawableResource = serviceProvider74.value
inline fun Anchor.getHandle83(): DrawableResource = serviceProvider83.value
/**
 * serviceProvider86 is the PasswordFieldContent(13) holder, not serviceProvider02, which is built
 * with 12. The number in each getHandle name matches the serviceProvider it reads, not the
 * constructor argument.
 */
inline fun Anchor.getHandle86(): DrawableResource = serviceProvider86.value
/**
 * serviceProvider91 wraps ResourceSupplier2(8). The ResourceSupplier2(7) holder,
 * serviceProvider26, has no getHandle function in this file.
 */
inline fun Anchor.getHandle91(): DrawableResource = serviceProvider91.value
