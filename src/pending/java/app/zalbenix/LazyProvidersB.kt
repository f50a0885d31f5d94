/*
 * Provides a second flat set of synchronized Lazy values, each built from a one-Int constructor,
 * plus static accessors that force a chosen Lazy and cast its value to StringResource. Many
 * classes from the sibling object appear again with other numbers; for example foundationLazy9
 * sits there, while foundationLazy10 and foundationLazy11 sit here. Initialising the object builds
 * all the wrappers, but each initializer runs only on the first read of its Lazy, and its result
 * is cached for every later read. The values share no state with each other, and the code has no
 * required call order.
 */
package app.zalbenix

import androidx.compose.animation.core.i0
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.d0_2
import androidx.compose.foundation.gestures.e0
import androidx.compose.foundation.gestures.h0_2
import androidx.compose.foundation.gestures.j0
import androidx.compose.foundation.text.h3_2
import androidx.compose.foundation.text.j_2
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

internal object LazyProvidersB {
    /**
     * The constructor receives the Int that ends the field name. foundationLazy11 below is a
     * distinct Lazy holding its own cached result, even though it uses the same class in the same
     * object.
     */
    @JvmField val foundationLazy10 = lazy(x0_2(10))
    @JvmField val toolingFirstLazy9 = lazy(androidx.compose.ui.tooling.e_2(9))
    /**
     * Both this field and supportResourceSupplierLazy15 name support.ResourceSupplier in full. The
     * bare ResourceSupplier import means app.mindmap.ui.ResourceSupplier, which
     * resourceSupplierLazy11 uses.
     */
    @JvmField val supportResourceSupplierLazy14 = lazy(support.ResourceSupplier(14))
    /**
     * The package prefix keeps this field on app.resources.ResourceSupplier rather than the
     * imported app.mindmap.ui class of the same simple name.
     */
    @JvmField val resourcesResourceSupplierLazy9 = lazy(app.resources.ResourceSupplier(9))
    @JvmField val textFirstLazy15 = lazy(h3_2(15))
    @JvmField val resourceSupplier5Lazy11 = lazy(ResourceSupplier5(11))
    @JvmField val runnableTaskLazy14 = lazy(RunnableTask(14))
    /**
     * The full name is required because the bare y_2 import refers to the text.selection class
     * used by selectionSecondLazy13.
     */
    @JvmField val uiTextLazy9 = lazy(androidx.compose.ui.text.y_2(9))
    @JvmField val mindmapResourceFactoryLazy13 = lazy(MindmapResourceFactory(13))
    @JvmField val supportResourceSupplierLazy15 = lazy(support.ResourceSupplier(15))
    @JvmField val extraResourceFactoryLazy10 = lazy(ExtraResourceFactory(10))
    @JvmField val dispatchingSupplierLazy14 = lazy(DispatchingSupplier(14))
    @JvmField val gesturesFourthLazy13 = lazy(h0_2(13))
    /**
     * Unlike the sibling object, this file imports j_2, so the short name here means
     * androidx.compose.foundation.text.j_2.
     */
    @JvmField val textSecondLazy11 = lazy(j_2(11))
    @JvmField val resourceSupplier4Lazy12 = lazy(ResourceSupplier4(12))
    @JvmField val themeSupplierLazy14 = lazy(ThemeSupplier(14))
    @JvmField val resourceKeySupplierLazy10 = lazy(ResourceKeySupplier(10))
    @JvmField val sizeFadeSupplierLazy11 = lazy(SizeFadeSupplier(11))
    @JvmField val material3SecondLazy11 = lazy(dq(11))
    /**
     * The dialogSupplierValue11 accessor below does not touch this Lazy. This Lazy stays
     * uninitialised until something reads its value directly.
     */
    @JvmField val dialogSupplierLazy10 = lazy(DialogSupplier(10))
    @JvmField val toolingSecondLazy13 = lazy(androidx.compose.ui.tooling.f_2(13))
    @JvmField val animationCoreLazy8 = lazy(i0(8))
    @JvmField val composeResourceSupplierLazy10 = lazy(ComposeResourceSupplier(10))
    @JvmField val cropRectDrawableFactoryLazy9 = lazy(CropRectDrawableFactory(9))
    @JvmField val mindmapResourceFactoryLazy12 = lazy(MindmapResourceFactory(12))
    @JvmField val shortcutResourceSupplierLazy12 = lazy(ShortcutResourceSupplier(12))
    @JvmField val sizeFadeSupplierLazy10 = lazy(SizeFadeSupplier(10))
    @JvmField val resourceEntrySupplierLazy13 = lazy(ResourceEntrySupplier(13))
    @JvmField val dismissLambdaLazy16 = lazy(DismissLambda(16))
    @JvmField val dialogNoOpLazy9 = lazy(DialogNoOp(9))
    @JvmField val material3SecondLazy10 = lazy(dq(10))
    @JvmField val stringResourceSupplierLazy13 = lazy(StringResourceSupplier(13))
    @JvmField val resourceLookupLazy12 = lazy(ResourceLookup(12))
    @JvmField val selectionFirstLazy16 = lazy(i1_2(16))
    @JvmField val primaryResourceFactoryLazy14 = lazy(PrimaryResourceFactory(14))
    @JvmField val secondaryResourceFactoryLazy12 = lazy(SecondaryResourceFactory(12))
    @JvmField val supplierMapperLazy18 = lazy(SupplierMapper(18))
    @JvmField val tertiaryResourceFactoryLazy10 = lazy(TertiaryResourceFactory(10))
    @JvmField val gesturesFirstLazy13 = lazy(c0_2(13))
    @JvmField val gesturesSecondLazy10 = lazy(d0_2(10))
    @JvmField val resourceSupplier2Lazy13 = lazy(ResourceSupplier2(13))
    @JvmField val singletonProviderLazy13 = lazy(SingletonProvider(13))
    @JvmField val resourceEntryFactoryLazy11 = lazy(ResourceEntryFactory(11))
    @JvmField val gesturesThirdLazy15 = lazy(e0(15))
    @JvmField val pullToRefreshLazy13 = lazy(i_2(13))
    @JvmField val selectionSecondLazy13 = lazy(y_2(13))
    /**
     * Qualified because the imported ResourceProvider is the app.mindmap.ui class that
     * resourceProviderLazy13 uses. Removing the prefix would make this field build that class.
     */
    @JvmField val resourcesResourceProviderLazy16 = lazy(app.resources.ResourceProvider(16))
    @JvmField val material3InternalLazy14 = lazy(s_2(14))
    @JvmField val contentInternalLazy17 = lazy(androidx.compose.foundation.content.internal.a_2(17))
    @JvmField val gesturesFifthLazy18 = lazy(j0(18))
    @JvmField val uiTestLazy15 = lazy(x2(15))
    @JvmField val contextMenuLazy11 = lazy(androidx.compose.foundation.contextmenu.c_2(11))
    @JvmField val materialSecondLazy11 = lazy(k3_2(11))
    @JvmField val contextMenuProviderFirstLazy17 = lazy(androidx.compose.foundation.text.contextmenu.provider.h_2(17))
    /**
     * The full name is needed because the short name i_2 is imported from material3.pulltorefresh
     * for pullToRefreshLazy13.
     */
    @JvmField val contextMenuProviderSecondLazy14 = lazy(androidx.compose.foundation.text.contextmenu.provider.i_2(14))
    @JvmField val mindMapResourceCatalogLazy9 = lazy(MindMapResourceCatalog(9))
    @JvmField val mindMapResourceCatalogExtraLazy11 = lazy(MindMapResourceCatalogExtra(11))
    @JvmField val material3ThirdLazy14 = lazy(d1_2(14))
    @JvmField val stringResourceSupplier2Lazy14 = lazy(StringResourceSupplier2(14))
    @JvmField val actionSinkLazy11 = lazy(ActionSink(11))
    @JvmField val composeResourceCatalogLazy13 = lazy(ComposeResourceCatalog(13))
    @JvmField val retainLazy10 = lazy(androidx.compose.runtime.retain.g_2(10))
    @JvmField val runtimeLazy10 = lazy(m_2(10))
    /**
     * The long package name separates this y_2 from the imported text.selection y_2.
     */
    @JvmField val inputSelectionLazy12 = lazy(androidx.compose.foundation.text.input.internal.selection.y_2(12))
    @JvmField val material3FirstLazy12 = lazy(bb_2(12))
    @JvmField val uiTaskLazy10 = lazy(tasks.UiTask(10))
    @JvmField val materialFirstLazy9 = lazy(e6_2(9))
    @JvmField val composeResourceSupplierALazy13 = lazy(ComposeResourceSupplierA(13))
    @JvmField val resourceKeyLookupLazy12 = lazy(ResourceKeyLookup(12))
    @JvmField val resourceProviderLazy13 = lazy(ResourceProvider(13))
    @JvmField val resourceFactoryLazy11 = lazy(ResourceFactory(11))
    @JvmField val assetSupplierLazy13 = lazy(AssetSupplier(13))
    @JvmField val configAndAssetSupplierLazy15 = lazy(ConfigAndAssetSupplier(15))
    @JvmField val cardStyleDefaultsSupplierLazy12 = lazy(CardStyleDefaultsSupplier(12))
    @JvmField val resourceSupplier3Lazy13 = lazy(ResourceSupplier3(13))
    @JvmField val resourceSupplierLazy11 = lazy(ResourceSupplier(11))
    @JvmField val themeResourceLookupLazy12 = lazy(ThemeResourceLookup(12))
    @JvmField val composeResourceSupplierBLazy13 = lazy(ComposeResourceSupplierB(13))
    @JvmField val resourceEntrySupplier2Lazy12 = lazy(ResourceEntrySupplier2(12))
    @JvmField val cardButtonLazy13 = lazy(CardButton(13))
    @JvmField val showLoadingTaskLazy10 = lazy(ShowLoadingTask(10))
    @JvmField val mindmapStringFactoryLazy9 = lazy(MindmapStringFactory(9))
    @JvmField val materialThirdLazy9 = lazy(b9_2(9))
    @JvmField val foundationLazy11 = lazy(x0_2(11))
    @JvmField val dialogSupplierLazy11 = lazy(DialogSupplier(11))
    @JvmField val toolingFirstLazy10 = lazy(androidx.compose.ui.tooling.e_2(10))
    @JvmField val toolingSecondLazy14 = lazy(androidx.compose.ui.tooling.f_2(14))
    @JvmField val animationCoreLazy9 = lazy(i0(9))
    @JvmField val composeResourceSupplierLazy11 = lazy(ComposeResourceSupplier(11))
    @JvmField val cropRectDrawableFactoryLazy10 = lazy(CropRectDrawableFactory(10))
    @JvmField val shortcutResourceSupplierLazy13 = lazy(ShortcutResourceSupplier(13))
    @JvmField val resourceEntrySupplierLazy14 = lazy(ResourceEntrySupplier(14))
    @JvmField val extraResourceFactoryLazy11 = lazy(ExtraResourceFactory(11))
    @JvmField val dismissLambdaLazy17 = lazy(DismissLambda(17))
    @JvmField val dialogNoOpLazy10 = lazy(DialogNoOp(10))

    /**
     * The first call runs the bb_2(12) initializer under the Lazy's lock and stores the result,
     * and every later call returns that stored object. The cast is checked each time, so a
     * non-StringResource value throws ClassCastException, and a null value throws rather than
     * returning null.
     */
    @JvmStatic fun material3FirstValue12(): StringResource = material3FirstLazy12.value as StringResource
    /**
     * Forces uiTaskLazy10, whose tasks.UiTask is written with its full package because it has no
     * import.
     */
    @JvmStatic fun uiTaskValue10(): StringResource = uiTaskLazy10.value as StringResource
    @JvmStatic fun resourceSupplier3Value13(): StringResource = resourceSupplier3Lazy13.value as StringResource
    @JvmStatic fun resourceSupplierValue11(): StringResource = resourceSupplierLazy11.value as StringResource
    /**
     * As an example, the first call runs DialogSupplier(11) once and caches its result, and a
     * second call returns the same object without running the initializer again.
     * dialogSupplierLazy10 stays untouched throughout, because each number names its own Lazy.
     */
    @JvmStatic fun dialogSupplierValue11(): StringResource = dialogSupplierLazy11.value as StringResource
    @JvmStatic fun composeResourceSupplierValue11(): StringResource = composeResourceSupplierLazy11.value as StringResource
    /**
     * Reads cropRectDrawableFactoryLazy10 rather than the sibling object's
     * cropRectDrawableFactoryLazy8 or this object's Lazy9. Each of these caches a separate value.
     */
    @JvmStatic fun cropRectDrawableFactoryValue10(): StringResource = cropRectDrawableFactoryLazy10.value as StringResource
}
