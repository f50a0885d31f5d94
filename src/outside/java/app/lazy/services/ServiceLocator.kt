/*
 * Holds a long set of lazily built values as static fields of the JVM class that the file
 * annotation names ServiceLocator, plus six typed accessors for some of them. Each field wraps an
 * initializer object, built from a class and an integer, in the standard library's synchronized
 * Lazy. Nothing runs at class load: an initializer runs on the first read of its field's value,
 * and every later read returns that cached result. Calling an accessor function is one such read,
 * so it can trigger that field's first initialization.
 */
@file:JvmName("ServiceLocator")

package app.lazy.services

import androidx.compose.animation.core.i0
import androidx.compose.foundation.content.internal.a_2
import androidx.compose.foundation.contextmenu.c_2
import androidx.compose.foundation.gestures.c0_2
import androidx.compose.foundation.gestures.d0_2
import androidx.compose.foundation.gestures.e0
import androidx.compose.foundation.gestures.h0_2
import androidx.compose.foundation.gestures.j0
import androidx.compose.foundation.text.contextmenu.provider.h_2
import androidx.compose.foundation.text.contextmenu.provider.i_2
import androidx.compose.foundation.text.h3_2
import androidx.compose.foundation.text.j_2
import androidx.compose.foundation.text.input.internal.selection.y_2 as inputSelectionY2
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
import androidx.compose.runtime.m_2
import androidx.compose.runtime.retain.g_2
import androidx.compose.ui.test.x2
import androidx.compose.ui.tooling.e_2
import androidx.compose.ui.tooling.f_2
import com.dalneren.utils.dialog.DialogSupplier
import com.dalneren.utils.view.ComposeResourceCatalog
import com.dalneren.utils.view.CropRectDrawableFactory
import com.dalneren.utils.view.MindMapResourceCatalog
import com.dalneren.utils.view.MindMapResourceCatalogExtra
import app.resources.PrimaryResourceFactory
import factories.ResourceInitializer
import factories.ResourceValueProvider
import app.resources.SecondaryResourceFactory
import app.resources.TertiaryResourceFactory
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
import suppliers.ImageLoaderSupplier
import suppliers.ItemActionSupplier
import app.mindmap.ui.MindmapResourceFactory
import app.mindmap.ui.MindmapStringFactory
import app.mindmap.ui.ResourceEntryFactory
import app.mindmap.ui.ResourceEntrySupplier
import app.mindmap.ui.ResourceEntrySupplier2
import app.mindmap.ui.ResourceFactory
import app.mindmap.ui.ResourceKeyLookup
import app.mindmap.ui.ResourceLookup
import suppliers.ResourceProvider
import suppliers.ResourceSupplier
import app.mindmap.ui.ResourceSupplier2
import app.mindmap.ui.ResourceSupplier3
import app.mindmap.ui.ResourceSupplier4
import app.mindmap.ui.RunnableTask
import suppliers.ScaleFadeContent
import app.mindmap.ui.ShortcutResourceSupplier
import app.mindmap.ui.SingletonProvider
import app.mindmap.ui.StringResourceSupplier
import app.mindmap.ui.StringResourceSupplier2
import app.mindmap.ui.ThemeResourceLookup
import suppliers.ThemeSupplier
import tasks.ShowLoadingTask
import ua.n0
import ui.UiTask
import unnamed.CardButton
import unnamed.DispatchingSupplier
import unnamed.PasswordFieldContent
import unnamed.ValueInitializer

// Lazily created values; the accessor functions at the end resolve some of them.
@JvmField val textScrollDefaults = lazy(ThemeSupplier(11))
/**
 * lazy takes a () -> T, so each class passed here implements a no-argument function type. x0_2 is
 * built again with 13 for dragDefaults, which gives a second, separate Lazy whose cached result is
 * not shared with this one.
 */
@JvmField val gestureDefaults = lazy(x0_2(12))
@JvmField val contentPickerDefaults = lazy(DismissLambda(18))
@JvmField val scrollableDefaults = lazy(c0_2(14))
@JvmField val contentInternalDefaults = lazy(a_2(18))
@JvmField val pagerDefaults = lazy(StringResourceSupplier2(16))
@JvmField val sliderDefaults = lazy(ResourceKeyLookup(14))
@JvmField val switchDefaults = lazy(ResourceEntrySupplier2(14))
@JvmField val checkboxDefaults = lazy(ComposeResourceSupplier(13))
/**
 * coroutinesDefaultsValue reads this field, so whatever ResourceLookup(14) returns must be an n0
 * or that accessor throws. fabDefaults uses the same class with 13 and has no accessor.
 */
@JvmField val coroutinesDefaults = lazy(ResourceLookup(14))
@JvmField val dialogDefaults = lazy(ScaleFadeContent(12))
@JvmField val imageDefaults = lazy(SecondaryResourceFactory(13))
/**
 * The pull-to-refresh i_2 is written in full because the simple name i_2 is already imported from
 * the text context-menu provider package, which contextMenuItems uses.
 */
@JvmField val pullToRefreshDefaults = lazy(androidx.compose.material3.pulltorefresh.i_2(14))
@JvmField val contextMenuProvider = lazy(h_2(19))
@JvmField val buttonDefaults = lazy(m_2(12))
@JvmField val menuDefaults = lazy(AssetSupplier(15))
@JvmField val jsonCodec = lazy(ShowLoadingTask(11))
@JvmField val listDefaults = lazy(MindmapResourceFactory(15))
@JvmField val selectionDefaults = lazy(i1_2(18))
@JvmField val chipDefaults = lazy(b9_2(10))
@JvmField val dialogRegistry = lazy(DialogSupplier(12))
@JvmField val previewTooling = lazy(e_2(11))
@JvmField val toolingRegistry = lazy(f_2(15))
@JvmField val animationSpecs = lazy(i0(10))
@JvmField val textFieldDefaults = lazy(ComposeResourceSupplier(12))
@JvmField val viewFactories = lazy(CropRectDrawableFactory(11))
@JvmField val sliderColors = lazy(MindmapResourceFactory(14))
@JvmField val tabDefaults = lazy(ShortcutResourceSupplier(14))
@JvmField val navigationDefaults = lazy(ResourceEntrySupplier(15))
@JvmField val iconDefaults = lazy(ExtraResourceFactory(12))
@JvmField val badgeDefaults = lazy(DialogNoOp(11))
@JvmField val unnamedDefaults = lazy(ValueInitializer(16))
@JvmField val cardDefaults = lazy(dq(12))
@JvmField val bottomSheetDefaults = lazy(StringResourceSupplier(14))
@JvmField val fabDefaults = lazy(ResourceLookup(13))
@JvmField val tooltipDefaults = lazy(i1_2(17))
@JvmField val snackbarDefaults = lazy(PrimaryResourceFactory(15))
/**
 * primaryScope, secondaryScope, selectionScope, uiScope and appScope are the other fields with
 * typed accessors. Fields without one are read through .value directly, typed by what their
 * initializer returns.
 */
@JvmField val primaryScope = lazy(PasswordFieldContent(19))
/**
 * If DispatchingSupplier(15)'s function throws, the exception reaches the caller and the Lazy
 * stays uninitialized. The next read of value then runs the initializer again instead of caching
 * the failure.
 */
@JvmField val secondaryScope = lazy(DispatchingSupplier(15))
@JvmField val ioScope = lazy(TertiaryResourceFactory(11))
@JvmField val mainScope = lazy(d0_2(11))
@JvmField val defaultScope = lazy(ResourceInitializer(10))
@JvmField val sharedFlowDefaults = lazy(ResourceSupplier2(14))
@JvmField val singletonProvider = lazy(SingletonProvider(14))
@JvmField val channelDefaults = lazy(ResourceEntryFactory(12))
@JvmField val focusDefaults = lazy(e0(16))
/**
 * This y_2 comes from text.selection. The text.input.internal.selection class with the same simple
 * name is aliased to inputSelectionY2 for selectionContainer. androidx.compose.ui.text.y_2 is
 * written in full for textStyleDefaults.
 */
@JvmField val selectionScope = lazy(y_2(14))
@JvmField val hoverDefaults = lazy(h0_2(14))
/**
 * If two threads make their first uiScopeValue calls at the same time, they serialize on the
 * Lazy's lock. ResourceValueProvider(17)'s function runs once, and both threads get the same
 * object.
 */
@JvmField val uiScope = lazy(ResourceValueProvider(17))
@JvmField val appScope = lazy(s_2(15))
@JvmField val keyboardDefaults = lazy(j0(19))
@JvmField val popupDefaults = lazy(h3_2(17))
@JvmField val radioDefaults = lazy(x2(17))
@JvmField val contextMenuDefaults = lazy(c_2(13))
@JvmField val progressDefaults = lazy(k3_2(13))
@JvmField val contextMenuItems = lazy(i_2(16))
@JvmField val clipboardDefaults = lazy(j_2(13))
@JvmField val utilsDialogs = lazy(MindMapResourceCatalog(11))
@JvmField val utilsViews = lazy(MindMapResourceCatalogExtra(13))
@JvmField val navBarDefaults = lazy(d1_2(16))
@JvmField val statusBarDefaults = lazy(ActionSink(13))
@JvmField val toolbarDefaults = lazy(ItemActionSupplier(13))
@JvmField val dialogHost = lazy(ComposeResourceCatalog(15))
@JvmField val retainRegistry = lazy(g_2(12))
@JvmField val selectionContainer = lazy(inputSelectionY2(14))
@JvmField val textInputDefaults = lazy(ResourceSupplier4(14))
@JvmField val sheetDefaults = lazy(bb_2(14))
@JvmField val materialDefaults = lazy(UiTask(12))
@JvmField val materialExtras = lazy(e6_2(11))
@JvmField val layoutDefaults = lazy(ComposeResourceSupplierA(15))
@JvmField val layoutExtras = lazy(ResourceProvider(15))
@JvmField val drawerDefaults = lazy(RunnableTask(16))
@JvmField val surfaceDefaults = lazy(ResourceFactory(13))
@JvmField val graphicsDefaults = lazy(ConfigAndAssetSupplier(17))
@JvmField val imageLoaders = lazy(ImageLoaderSupplier(16))
@JvmField val stringResources = lazy(CardStyleDefaultsSupplier(14))
@JvmField val colorDefaults = lazy(ResourceSupplier3(15))
@JvmField val typographyDefaults = lazy(ResourceSupplier(13))
@JvmField val shapeDefaults = lazy(ThemeResourceLookup(14))
@JvmField val elevationDefaults = lazy(ComposeResourceSupplierB(15))
@JvmField val resourceLoaders = lazy(CardButton(15))
@JvmField val textStyleDefaults = lazy(androidx.compose.ui.text.y_2(11))
@JvmField val inputMethods = lazy(MindmapStringFactory(10))
@JvmField val pointerDefaults = lazy(ThemeSupplier(12))
@JvmField val scrollStates = lazy(b9_2(11))
@JvmField val dragDefaults = lazy(x0_2(13))
@JvmField val flingDefaults = lazy(DialogSupplier(13))
@JvmField val previewRegistry = lazy(e_2(12))
@JvmField val inspectorDefaults = lazy(f_2(16))
@JvmField val animationDefaults = lazy(i0(11))
@JvmField val transitionDefaults = lazy(CropRectDrawableFactory(12))
@JvmField val focusManagers = lazy(ShortcutResourceSupplier(15))
@JvmField val semanticsDefaults = lazy(ScaleFadeContent(13))
@JvmField val accessibilityDefaults = lazy(ResourceEntrySupplier(16))
@JvmField val localeDefaults = lazy(ExtraResourceFactory(13))
@JvmField val networkScope = lazy(DismissLambda(19))
@JvmField val storageDefaults = lazy(DialogNoOp(12))
@JvmField val preferenceDefaults = lazy(ValueInitializer(17))
@JvmField val sessionDefaults = lazy(dq(13))
/**
 * Declaration order only fixes when each Lazy wrapper is created during static initialization.
 * Initializers run in the order of first value reads, so an initializer that reads another field's
 * value runs that field's initializer first.
 */
@JvmField val logDefaults = lazy(StringResourceSupplier(15))

/**
 * Casts the cached value with as, so a value that is not an n0, including null, makes every call
 * throw, while the initializer itself still runs only once.
 */
fun coroutinesDefaultsValue(): n0 = coroutinesDefaults.value as n0

/**
 * On the first call, primaryScope locks, invokes PasswordFieldContent(19) once and stores the
 * result. Later calls return that same stored object without invoking it again.
 */
fun primaryScopeValue(): n0 = primaryScope.value as n0

/**
 * The cast is repeated on each call, even though the value it checks never changes once stored.
 */
fun secondaryScopeValue(): n0 = secondaryScope.value as n0

/**
 * Reads the Lazy built from the text.selection y_2 with 14, not the aliased inputSelectionY2 one.
 */
fun selectionScopeValue(): n0 = selectionScope.value as n0

/**
 * Same read-then-cast path over uiScope; its first call may block briefly while another thread
 * initializes it.
 */
fun uiScopeValue(): n0 = uiScope.value as n0

/**
 * Same read-then-cast path over appScope, backed by s_2(15).
 */
fun appScopeValue(): n0 = appScope.value as n0
