/*
 * Holds a flat set of lazily computed values, each a Kotlin Lazy that wraps a constructor call
 * taking one Int, plus a few static accessors that force one chosen Lazy and cast its result to
 * StringResource. The first access to any member initialises the object, which builds every Lazy
 * and every initializer object at once, but no initializer runs until something reads that Lazy's
 * value. Kotlin's default lazy mode is synchronized, so each value is computed at most once under
 * a lock and then shared by all readers. The values share no state with one another, and the code
 * needs no call order.
 */
package app.zalbenix

import androidx.compose.animation.core.i0
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.d0_2
import androidx.compose.foundation.gestures.e0
import androidx.compose.foundation.gestures.h0_2
import androidx.compose.foundation.gestures.j0
import androidx.compose.foundation.text.h3_2
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.foundation.text.selection.y_2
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
import app.mindmap.ui.ActionSink
import app.mindmap.ui.AssetSupplier
import app.mindmap.ui.CardStyleDefaultsSupplier
import app.mindmap.ui.ComposeResourceSupplier
import app.mindmap.ui.ComposeResourceSupplierA
import app.mindmap.ui.ComposeResourceSupplierB
import app.mindmap.ui.ConfigAndAssetSupplier
import app.mindmap.ui.DialogNoOp
import app.mindmap.ui.DismissLambda
import app.mindmap.ui.ExtraResourceFactory
import app.mindmap.ui.MindmapResourceFactory
import app.mindmap.ui.MindmapStringFactory
import app.mindmap.ui.ResourceEntryFactory
import app.mindmap.ui.ResourceEntrySupplier
import app.mindmap.ui.ResourceEntrySupplier2
import app.mindmap.ui.ResourceFactory
import app.mindmap.ui.ResourceKeyLookup
import app.mindmap.ui.ResourceKeySupplier
import app.mindmap.ui.ResourceLookup
import app.mindmap.ui.ResourceProvider
import app.mindmap.ui.ResourceSupplier
import app.mindmap.ui.ResourceSupplier2
import app.mindmap.ui.ResourceSupplier3
import app.mindmap.ui.ResourceSupplier4
import app.mindmap.ui.ResourceSupplier5
import app.mindmap.ui.RunnableTask
import app.mindmap.ui.ShortcutResourceSupplier
import app.mindmap.ui.SingletonProvider
import app.mindmap.ui.SizeFadeSupplier
import app.mindmap.ui.StringResourceSupplier
import app.mindmap.ui.StringResourceSupplier2
import app.mindmap.ui.ThemeResourceLookup
import app.mindmap.ui.ThemeSupplier
import app.resources.PrimaryResourceFactory
import app.resources.SecondaryResourceFactory
import app.resources.TertiaryResourceFactory
import com.dalneren.utils.dialog.DialogSupplier
import com.dalneren.utils.view.ComposeResourceCatalog
import com.dalneren.utils.view.CropRectDrawableFactory
import com.dalneren.utils.view.MindMapResourceCatalog
import com.dalneren.utils.view.MindMapResourceCatalogExtra
import loading.ShowLoadingTask
import resources.StringResource
import support.CardButton
import unnamed.DispatchingSupplier
import support.SupplierMapper

internal object LazyProvidersA {
    /**
     * Each field passes its constructor the Int at the end of its own name, here e6_2(7). Two
     * fields built from one class with different numbers, such as materialFirstLazy7 and
     * materialFirstLazy8 below, are separate Lazy instances that cache their values independently.
     */
    @JvmField val materialFirstLazy7 = lazy(e6_2(7))
    /**
     * If an initializer throws, the synchronized Lazy stores nothing. The exception reaches the
     * reader, and the next read of value runs the initializer again.
     */
    @JvmField val resourceKeyLookupLazy10 = lazy(ResourceKeyLookup(10))
    @JvmField val resourceEntrySupplier2Lazy10 = lazy(ResourceEntrySupplier2(10))
    @JvmField val composeResourceSupplierLazy9 = lazy(ComposeResourceSupplier(9))
    @JvmField val resourceLookupLazy11 = lazy(ResourceLookup(11))
    @JvmField val resourceEntryFactoryLazy10 = lazy(ResourceEntryFactory(10))
    @JvmField val materialSecondLazy10 = lazy(k3_2(10))
    @JvmField val runtimeLazy9 = lazy(m_2(9))
    @JvmField val configAndAssetSupplierLazy14 = lazy(ConfigAndAssetSupplier(14))
    @JvmField val resourceKeySupplierLazy9 = lazy(ResourceKeySupplier(9))
    @JvmField val resourceSupplierLazy9 = lazy(ResourceSupplier(9))
    @JvmField val dialogSupplierLazy9 = lazy(DialogSupplier(9))
    @JvmField val dismissLambdaLazy15 = lazy(DismissLambda(15))
    @JvmField val tertiaryResourceFactoryLazy9 = lazy(TertiaryResourceFactory(9))
    /**
     * The full package name is needed because the bare ResourceProvider import is
     * app.mindmap.ui.ResourceProvider, which resourceProviderLazy11 uses. Without the prefix this
     * field would build that class instead.
     */
    @JvmField val resourcesResourceProviderLazy15 = lazy(app.resources.ResourceProvider(15))
    @JvmField val mindMapResourceCatalogLazy8 = lazy(MindMapResourceCatalog(8))
    @JvmField val material3FirstLazy11 = lazy(bb_2(11))
    @JvmField val cardStyleDefaultsSupplierLazy11 = lazy(CardStyleDefaultsSupplier(11))
    @JvmField val materialThirdLazy8 = lazy(b9_2(8))
    @JvmField val composeResourceSupplierALazy11 = lazy(ComposeResourceSupplierA(11))
    @JvmField val resourceProviderLazy11 = lazy(ResourceProvider(11))
    @JvmField val runnableTaskLazy12 = lazy(RunnableTask(12))
    @JvmField val resourceFactoryLazy9 = lazy(ResourceFactory(9))
    @JvmField val assetSupplierLazy11 = lazy(AssetSupplier(11))
    @JvmField val configAndAssetSupplierLazy13 = lazy(ConfigAndAssetSupplier(13))
    @JvmField val themeSupplierLazy12 = lazy(ThemeSupplier(12))
    @JvmField val cardStyleDefaultsSupplierLazy10 = lazy(CardStyleDefaultsSupplier(10))
    @JvmField val resourceSupplier3Lazy11 = lazy(ResourceSupplier3(11))
    @JvmField val themeResourceLookupLazy10 = lazy(ThemeResourceLookup(10))
    @JvmField val composeResourceSupplierBLazy11 = lazy(ComposeResourceSupplierB(11))
    @JvmField val cardButtonLazy11 = lazy(CardButton(11))
    /**
     * The package is spelled out because the simple name y_2 is already imported from
     * text.selection for selectionSecondLazy12. An unqualified y_2 here would resolve to that
     * class.
     */
    @JvmField val uiTextLazy7 = lazy(androidx.compose.ui.text.y_2(7))
    @JvmField val showLoadingTaskLazy8 = lazy(ShowLoadingTask(8))
    @JvmField val mindmapStringFactoryLazy7 = lazy(MindmapStringFactory(7))
    @JvmField val resourceKeySupplierLazy8 = lazy(ResourceKeySupplier(8))
    @JvmField val materialThirdLazy7 = lazy(b9_2(7))
    @JvmField val foundationLazy9 = lazy(x0_2(9))
    @JvmField val toolingFirstLazy8 = lazy(androidx.compose.ui.tooling.e_2(8))
    @JvmField val toolingSecondLazy12 = lazy(androidx.compose.ui.tooling.f_2(12))
    @JvmField val animationCoreLazy7 = lazy(i0(7))
    @JvmField val cropRectDrawableFactoryLazy8 = lazy(CropRectDrawableFactory(8))
    @JvmField val mindmapResourceFactoryLazy11 = lazy(MindmapResourceFactory(11))
    @JvmField val shortcutResourceSupplierLazy11 = lazy(ShortcutResourceSupplier(11))
    @JvmField val sizeFadeSupplierLazy9 = lazy(SizeFadeSupplier(9))
    @JvmField val resourceEntrySupplierLazy12 = lazy(ResourceEntrySupplier(12))
    @JvmField val extraResourceFactoryLazy9 = lazy(ExtraResourceFactory(9))
    @JvmField val dialogNoOpLazy8 = lazy(DialogNoOp(8))
    /**
     * support.ResourceSupplier, and app.resources.ResourceSupplier further down, are written in
     * full because the bare ResourceSupplier import is app.mindmap.ui.ResourceSupplier, which
     * resourceSupplierLazy9 and resourceSupplierLazy10 use.
     */
    @JvmField val supportResourceSupplierLazy13 = lazy(support.ResourceSupplier(13))
    @JvmField val material3SecondLazy9 = lazy(dq(9))
    @JvmField val stringResourceSupplierLazy12 = lazy(StringResourceSupplier(12))
    @JvmField val selectionFirstLazy15 = lazy(i1_2(15))
    @JvmField val primaryResourceFactoryLazy13 = lazy(PrimaryResourceFactory(13))
    @JvmField val secondaryResourceFactoryLazy11 = lazy(SecondaryResourceFactory(11))
    @JvmField val supplierMapperLazy17 = lazy(SupplierMapper(17))
    @JvmField val dispatchingSupplierLazy13 = lazy(DispatchingSupplier(13))
    @JvmField val gesturesFirstLazy12 = lazy(c0_2(12))
    @JvmField val gesturesSecondLazy9 = lazy(d0_2(9))
    @JvmField val resourcesResourceSupplierLazy8 = lazy(app.resources.ResourceSupplier(8))
    @JvmField val resourceSupplier2Lazy12 = lazy(ResourceSupplier2(12))
    @JvmField val singletonProviderLazy12 = lazy(SingletonProvider(12))
    @JvmField val gesturesThirdLazy14 = lazy(e0(14))
    @JvmField val pullToRefreshLazy12 = lazy(i_2(12))
    @JvmField val selectionSecondLazy12 = lazy(y_2(12))
    @JvmField val gesturesFourthLazy12 = lazy(h0_2(12))
    @JvmField val material3InternalLazy13 = lazy(s_2(13))
    @JvmField val contentInternalLazy16 = lazy(androidx.compose.foundation.content.internal.a_2(16))
    @JvmField val gesturesFifthLazy17 = lazy(j0(17))
    @JvmField val textFirstLazy14 = lazy(h3_2(14))
    @JvmField val uiTestLazy14 = lazy(x2(14))
    @JvmField val contextMenuLazy10 = lazy(androidx.compose.foundation.contextmenu.c_2(10))
    @JvmField val contextMenuProviderFirstLazy16 = lazy(androidx.compose.foundation.text.contextmenu.provider.h_2(16))
    /**
     * The full name is needed because the bare i_2 is imported from material3.pulltorefresh for
     * pullToRefreshLazy12.
     */
    @JvmField val contextMenuProviderSecondLazy13 = lazy(androidx.compose.foundation.text.contextmenu.provider.i_2(13))
    /**
     * j_2 is written with its package because it has no import in this file.
     */
    @JvmField val textSecondLazy10 = lazy(androidx.compose.foundation.text.j_2(10))
    @JvmField val mindMapResourceCatalogExtraLazy10 = lazy(MindMapResourceCatalogExtra(10))
    @JvmField val material3ThirdLazy13 = lazy(d1_2(13))
    @JvmField val stringResourceSupplier2Lazy13 = lazy(StringResourceSupplier2(13))
    @JvmField val actionSinkLazy10 = lazy(ActionSink(10))
    @JvmField val resourceSupplier5Lazy10 = lazy(ResourceSupplier5(10))
    @JvmField val composeResourceCatalogLazy12 = lazy(ComposeResourceCatalog(12))
    @JvmField val retainLazy9 = lazy(androidx.compose.runtime.retain.g_2(9))
    @JvmField val inputSelectionLazy11 = lazy(androidx.compose.foundation.text.input.internal.selection.y_2(11))
    @JvmField val resourceSupplier4Lazy11 = lazy(ResourceSupplier4(11))
    @JvmField val uiTaskLazy9 = lazy(tasks.UiTask(9))
    @JvmField val materialFirstLazy8 = lazy(e6_2(8))
    @JvmField val composeResourceSupplierALazy12 = lazy(ComposeResourceSupplierA(12))
    @JvmField val resourceKeyLookupLazy11 = lazy(ResourceKeyLookup(11))
    @JvmField val resourceProviderLazy12 = lazy(ResourceProvider(12))
    @JvmField val runnableTaskLazy13 = lazy(RunnableTask(13))
    @JvmField val resourceFactoryLazy10 = lazy(ResourceFactory(10))
    @JvmField val assetSupplierLazy12 = lazy(AssetSupplier(12))
    @JvmField val themeSupplierLazy13 = lazy(ThemeSupplier(13))
    @JvmField val resourceSupplier3Lazy12 = lazy(ResourceSupplier3(12))
    @JvmField val resourceSupplierLazy10 = lazy(ResourceSupplier(10))
    @JvmField val themeResourceLookupLazy11 = lazy(ThemeResourceLookup(11))
    @JvmField val composeResourceSupplierBLazy12 = lazy(ComposeResourceSupplierB(12))
    @JvmField val resourceEntrySupplier2Lazy11 = lazy(ResourceEntrySupplier2(11))
    @JvmField val cardButtonLazy12 = lazy(CardButton(12))
    @JvmField val uiTextLazy8 = lazy(androidx.compose.ui.text.y_2(8))
    @JvmField val showLoadingTaskLazy9 = lazy(ShowLoadingTask(9))
    @JvmField val mindmapStringFactoryLazy8 = lazy(MindmapStringFactory(8))

    @JvmStatic fun resourceEntrySupplier2Value10(): StringResource = resourceEntrySupplier2Lazy10.value as StringResource
    /**
     * This accessor reads contextMenuProviderFirstLazy16 in the same way. Only four Lazy fields
     * here have accessors, so the others are reachable only through their fields, and any cast is
     * left to the caller.
     */
    @JvmStatic fun contextMenuProviderFirstValue16(): StringResource = contextMenuProviderFirstLazy16.value as StringResource
    /**
     * This reads the Lazy built with 12, not composeResourceSupplierBLazy11. Changing the suffix
     * changes which cached instance is returned.
     */
    @JvmStatic fun composeResourceSupplierBValue12(): StringResource = composeResourceSupplierBLazy12.value as StringResource
    /**
     * This shares its class with resourceEntrySupplier2Value10 but forces the Lazy built with 11.
     * The two accessors can therefore return different objects of the same cast type, and each
     * triggers only its own initializer.
     */
    @JvmStatic fun resourceEntrySupplier2Value11(): StringResource = resourceEntrySupplier2Lazy11.value as StringResource
}
