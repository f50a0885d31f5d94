/*
 * Holds a second, independent set of one hundred Lazy values, built mostly from the same classes
 * as ScopeRegistryA with other integer arguments, and exposes four of them as StringResource
 * through extension getters on ResourceScope. Creating the object builds every initializer and
 * Lazy wrapper in declaration order but runs none of them. Each initializer runs when its value is
 * first read, and its result is cached inside that Lazy. These Lazy instances are distinct from
 * those in ScopeRegistryA, so reading a field here does not fill the cache of a field there.
 */
package app.zalbenix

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
import app.mindmap.ui.ActionSink
import app.mindmap.ui.AssetSupplier
import app.mindmap.ui.BookshelfFavoriteContent
import app.mindmap.ui.CardStyleDefaultsSupplier
import app.mindmap.ui.ComposeResourceSupplier
import app.mindmap.ui.ComposeResourceSupplierA
import app.mindmap.ui.ComposeResourceSupplierB
import app.mindmap.ui.ConfigAndAssetSupplier
import app.mindmap.ui.DialogNoOp
import app.mindmap.ui.DismissLambda
import app.mindmap.ui.ExtraResourceFactory
import app.mindmap.ui.LabelResourceSupplier
import app.mindmap.ui.MindmapResourceFactory
import app.mindmap.ui.MindmapStringFactory
import app.mindmap.ui.ResourceEntryFactory
import app.mindmap.ui.ResourceEntrySupplier
import app.mindmap.ui.ResourceEntrySupplier2
import app.mindmap.ui.ResourceFactory
import app.mindmap.ui.ResourceInitializer
import app.mindmap.ui.ResourceKeyLookup
import app.mindmap.ui.ResourceLookup
import app.mindmap.ui.ResourceSupplier2
import app.mindmap.ui.ResourceSupplier3
import app.mindmap.ui.ResourceSupplier4
import app.mindmap.ui.ResourceValueProvider
import app.mindmap.ui.RunnableTask
import app.mindmap.ui.ScaleFadeContent
import app.mindmap.ui.ShortcutResourceSupplier
import app.mindmap.ui.SingletonProvider
import app.mindmap.ui.StringResourceSupplier
import app.mindmap.ui.StringResourceSupplier2
import app.mindmap.ui.TextResourceSupplier
import app.mindmap.ui.ThemeResourceLookup
import app.resources.PrimaryResourceFactory
import app.resources.QuaternaryResourceFactory
import app.resources.ResourceProvider
import app.resources.SecondaryResourceFactory
import app.resources.TertiaryResourceFactory
import com.dalneren.utils.dialog.DialogSupplier
import com.dalneren.utils.view.ComposeResourceCatalog
import com.dalneren.utils.view.CropRectDrawableFactory
import com.dalneren.utils.view.MindMapResourceCatalog
import com.dalneren.utils.view.MindMapResourceCatalogExtra
import loading.ShowLoadingTask
import resources.StringResource
import tasks.UiTask
import unnamed.CardButton
import unnamed.DispatchingSupplier
import unnamed.PasswordFieldContent
import unnamed.ResourceSupplier

object ScopeRegistryB {
  /**
   * j0(15) here and j0(16) in scope84 are separate holders. Like every field, the initializer
   * object is created when the registry object is first touched, but its work waits for the first
   * read of value.
   */
  val scope1 = lazy(j0(15))
  val scope2 = lazy(x2(12))
  val scope3 = lazy(ComposeResourceCatalog(10))
  val scope4 = lazy(ResourceFactory(8))
  val scope5 = lazy(ShowLoadingTask(7))
  val scope6 = lazy(ShortcutResourceSupplier(10))
  val scope7 = lazy(SecondaryResourceFactory(10))
  /**
   * Bare y_2 here resolves by this file's import to
   * androidx.compose.foundation.text.selection.y_2. This is the opposite of ScopeRegistryA, where
   * the bare name means the text.input.internal.selection class.
   */
  val scope8 = lazy(y_2(11))
  val scope9 = lazy(j_2(9))
  val scope10 = lazy(bb_2(10))
  val scope11 = lazy(StringResourceSupplier2(11))
  val scope12 = lazy(ComposeResourceSupplierA(10))
  val scope13 = lazy(ThemeResourceLookup(9))
  val scope14 = lazy(e_2(7))
  val scope15 = lazy(DialogNoOp(7))
  val scope16 = lazy(c0_2(11))
  val scope17 = lazy(s_2(12))
  val scope18 = lazy(MindMapResourceCatalogExtra(9))
  val scope19 = lazy(UiTask(8))
  val scope20 = lazy(h3_2(12))
  val scope21 = lazy(c_2(8))
  val scope22 = lazy(k3_2(8))
  val scope23 = lazy(h_2(14))
  /**
   * Bare i_2 means the contextmenu.provider class in this file, whereas the same bare name in
   * ScopeRegistryA means the pulltorefresh class.
   */
  val scope24 = lazy(i_2(11))
  val scope25 = lazy(j_2(8))
  val scope26 = lazy(MindMapResourceCatalog(6))
  val scope27 = lazy(MindMapResourceCatalogExtra(8))
  val scope28 = lazy(d1_2(11))
  val scope29 = lazy(ActionSink(8))
  val scope30 = lazy(LabelResourceSupplier(8))
  val scope31 = lazy(g_2(7))
  val scope32 = lazy(m_2(7))
  /**
   * Fully qualified because y_2 is bound to the text.selection class here; scope99, read by
   * getFourthScope, builds this same class with 10.
   */
  val scope33 = lazy(androidx.compose.foundation.text.input.internal.selection.y_2(9))
  val scope34 = lazy(ResourceSupplier4(9))
  val scope35 = lazy(bb_2(9))
  val scope36 = lazy(UiTask(7))
  val scope37 = lazy(e6_2(6))
  val scope38 = lazy(ResourceKeyLookup(9))
  val scope39 = lazy(ResourceValueProvider(10))
  val scope40 = lazy(RunnableTask(11))
  val scope41 = lazy(AssetSupplier(10))
  val scope42 = lazy(ConfigAndAssetSupplier(12))
  val scope43 = lazy(BookshelfFavoriteContent(11))
  val scope44 = lazy(CardStyleDefaultsSupplier(9))
  val scope45 = lazy(ResourceSupplier3(10))
  val scope46 = lazy(ResourceInitializer(8))
  val scope47 = lazy(ComposeResourceSupplierB(10))
  val scope48 = lazy(ResourceEntrySupplier2(9))
  val scope49 = lazy(CardButton(10))
  val scope50 = lazy(androidx.compose.ui.text.y_2(6))
  val scope51 = lazy(MindmapStringFactory(6))
  val scope52 = lazy(TextResourceSupplier(7))
  val scope53 = lazy(b9_2(6))
  val scope54 = lazy(x0_2(8))
  val scope55 = lazy(DialogSupplier(8))
  val scope56 = lazy(f_2(11))
  val scope57 = lazy(i0(6))
  val scope58 = lazy(ComposeResourceSupplier(8))
  val scope59 = lazy(CropRectDrawableFactory(7))
  val scope60 = lazy(MindmapResourceFactory(10))
  val scope61 = lazy(ScaleFadeContent(8))
  val scope62 = lazy(ResourceEntrySupplier(11))
  val scope63 = lazy(ExtraResourceFactory(8))
  val scope64 = lazy(DismissLambda(14))
  val scope65 = lazy(ResourceSupplier(12))
  val scope66 = lazy(dq(8))
  val scope67 = lazy(StringResourceSupplier(11))
  val scope68 = lazy(ResourceLookup(10))
  val scope69 = lazy(i1_2(14))
  val scope70 = lazy(PrimaryResourceFactory(12))
  val scope71 = lazy(PasswordFieldContent(16))
  val scope72 = lazy(DispatchingSupplier(12))
  val scope73 = lazy(TertiaryResourceFactory(8))
  val scope74 = lazy(d0_2(8))
  val scope75 = lazy(QuaternaryResourceFactory(7))
  val scope76 = lazy(ResourceSupplier2(11))
  val scope77 = lazy(SingletonProvider(11))
  val scope78 = lazy(ResourceEntryFactory(9))
  val scope79 = lazy(e0(13))
  /**
   * The pulltorefresh i_2 must be spelled out, since the import binds the simple name i_2 to the
   * contextmenu.provider class.
   */
  val scope80 = lazy(androidx.compose.material3.pulltorefresh.i_2(11))
  val scope81 = lazy(h0_2(11))
  val scope82 = lazy(ResourceProvider(14))
  val scope83 = lazy(a_2(15))
  /**
   * From here to scope100, each field repeats a class from an earlier field of this object with
   * the argument one higher, such as j0(16) after scope1's j0(15). The line just above, scope83,
   * is outside this run, since a_2 appears in no earlier field of this object.
   */
  val scope84 = lazy(j0(16))
  val scope85 = lazy(h3_2(13))
  val scope86 = lazy(x2(13))
  val scope87 = lazy(c_2(9))
  val scope88 = lazy(k3_2(9))
  val scope89 = lazy(h_2(15))
  val scope90 = lazy(i_2(12))
  val scope91 = lazy(MindMapResourceCatalog(7))
  val scope92 = lazy(d1_2(12))
  val scope93 = lazy(StringResourceSupplier2(12))
  val scope94 = lazy(ActionSink(9))
  val scope95 = lazy(LabelResourceSupplier(9))
  val scope96 = lazy(ComposeResourceCatalog(11))
  val scope97 = lazy(g_2(8))
  val scope98 = lazy(m_2(8))
  val scope99 = lazy(androidx.compose.foundation.text.input.internal.selection.y_2(10))
  val scope100 = lazy(ResourceSupplier4(10))
  /**
   * Reads scope55, running the DialogSupplier(8) initializer on the first call and returning the
   * cached object after that. The cast throws if that object is null or not a StringResource, and
   * because the cached value stays, each later call throws the same way.
   */
  fun ResourceScope.getFirstScope(): StringResource = scope55.value as StringResource
  /**
   * Backed by scope71, PasswordFieldContent(16), an instance separate from the
   * PasswordFieldContent holders in ScopeRegistryA.
   */
  fun ResourceScope.getSecondScope(): StringResource = scope71.value as StringResource
  /**
   * Backed by scope94, ActionSink(9), not scope29's ActionSink(8).
   */
  fun ResourceScope.getThirdScope(): StringResource = scope94.value as StringResource
  /**
   * Backed by scope99, the text.input.internal.selection y_2 built with 10. This object stops at
   * four getters, while ScopeRegistryA also has getFifthScope.
   */
  fun ResourceScope.getFourthScope(): StringResource = scope99.value as StringResource
}
