/*
 * Holds one hundred Kotlin Lazy values and exposes five of them as StringResource through
 * extension getters on ResourceScope; each Lazy is built from an initializer object constructed
 * with a single integer. Field initializers run in declaration order when the object is first
 * accessed. That creates every initializer instance and Lazy wrapper but runs no initializer. An
 * initializer runs only when its field's value is first read, directly or through a getter, and
 * later reads return the cached result. The getters are members of this object, so a call needs
 * ScopeRegistryA as an implicit receiver as well as a ResourceScope.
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
import androidx.compose.foundation.text.h3_2
import androidx.compose.foundation.text.input.internal.selection.y_2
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

/** Lazily initialized resource holders. */
object ScopeRegistryA {
  /**
   * Each field is a Lazy in the default synchronized mode. A successful initializer runs at most
   * once, even across threads. An initializer that throws leaves the field uninitialized, so the
   * next read of value runs it again. isInitialized reports the state without forcing it.
   */
  val scope1 = lazy(StringResourceSupplier(9))
  val scope2 = lazy(i1_2(12))
  val scope3 = lazy(e0(11))
  val scope4 = lazy(h_2(13))
  /**
   * Bare y_2 resolves through this file's import to the text.input.internal.selection class.
   * ScopeRegistryB imports a different y_2, so moving a line between the two files changes which
   * class is built.
   */
  val scope5 = lazy(y_2(8))
  val scope6 = lazy(BookshelfFavoriteContent(10))
  val scope7 = lazy(b9_2(5))
  val scope8 = lazy(ExtraResourceFactory(7))
  val scope9 = lazy(TertiaryResourceFactory(7))
  val scope10 = lazy(s_2(11))
  val scope11 = lazy(ResourceSupplier2(9))
  val scope12 = lazy(h3_2(11))
  val scope13 = lazy(ActionSink(7))
  val scope14 = lazy(ResourceKeyLookup(8))
  val scope15 = lazy(ComposeResourceSupplierB(9))
  val scope16 = lazy(f_2(10))
  val scope17 = lazy(ResourceSupplier(11))
  val scope18 = lazy(d0_2(7))
  val scope19 = lazy(a_2(14))
  val scope20 = lazy(ResourceLookup(8))
  val scope21 = lazy(PrimaryResourceFactory(10))
  val scope22 = lazy(SecondaryResourceFactory(8))
  val scope23 = lazy(PasswordFieldContent(14))
  val scope24 = lazy(DispatchingSupplier(10))
  val scope25 = lazy(TertiaryResourceFactory(6))
  val scope26 = lazy(c0_2(9))
  val scope27 = lazy(d0_2(6))
  val scope28 = lazy(QuaternaryResourceFactory(5))
  val scope29 = lazy(SingletonProvider(9))
  val scope30 = lazy(ResourceEntryFactory(7))
  /**
   * Bare i_2 here means the material3.pulltorefresh class imported above, while scope41 spells out
   * the contextmenu.provider class of the same simple name; ScopeRegistryB binds the two the other
   * way round.
   */
  val scope31 = lazy(i_2(9))
  /**
   * Fully qualified because the simple name y_2 is already bound to the
   * text.input.internal.selection class in this file.
   */
  val scope32 = lazy(androidx.compose.foundation.text.selection.y_2(9))
  val scope33 = lazy(h0_2(9))
  val scope34 = lazy(ResourceProvider(12))
  val scope35 = lazy(s_2(10))
  val scope36 = lazy(a_2(13))
  val scope37 = lazy(j0(14))
  val scope38 = lazy(x2(11))
  val scope39 = lazy(c_2(7))
  val scope40 = lazy(k3_2(7))
  val scope41 = lazy(androidx.compose.foundation.text.contextmenu.provider.i_2(10))
  val scope42 = lazy(j_2(7))
  val scope43 = lazy(MindMapResourceCatalog(5))
  val scope44 = lazy(MindMapResourceCatalogExtra(7))
  val scope45 = lazy(d1_2(10))
  val scope46 = lazy(StringResourceSupplier2(10))
  val scope47 = lazy(LabelResourceSupplier(7))
  val scope48 = lazy(ComposeResourceCatalog(9))
  val scope49 = lazy(g_2(6))
  val scope50 = lazy(m_2(6))
  val scope51 = lazy(ResourceSupplier4(8))
  val scope52 = lazy(bb_2(8))
  val scope53 = lazy(UiTask(6))
  val scope54 = lazy(e6_2(5))
  val scope55 = lazy(ComposeResourceSupplierA(9))
  val scope56 = lazy(ResourceValueProvider(9))
  val scope57 = lazy(RunnableTask(10))
  val scope58 = lazy(ResourceFactory(7))
  val scope59 = lazy(AssetSupplier(9))
  val scope60 = lazy(ConfigAndAssetSupplier(11))
  val scope61 = lazy(CardStyleDefaultsSupplier(8))
  val scope62 = lazy(ResourceSupplier3(9))
  val scope63 = lazy(ResourceInitializer(7))
  val scope64 = lazy(ThemeResourceLookup(8))
  val scope65 = lazy(ResourceEntrySupplier2(8))
  val scope66 = lazy(CardButton(9))
  /**
   * Also fully qualified, since androidx.compose.ui.text.y_2 is a third class with that simple
   * name and is not imported.
   */
  val scope67 = lazy(androidx.compose.ui.text.y_2(5))
  val scope68 = lazy(ShowLoadingTask(6))
  val scope69 = lazy(MindmapStringFactory(5))
  val scope70 = lazy(TextResourceSupplier(6))
  val scope71 = lazy(x0_2(7))
  val scope72 = lazy(DialogSupplier(7))
  val scope73 = lazy(e_2(6))
  val scope74 = lazy(i0(5))
  val scope75 = lazy(ComposeResourceSupplier(7))
  val scope76 = lazy(CropRectDrawableFactory(6))
  val scope77 = lazy(MindmapResourceFactory(9))
  val scope78 = lazy(ShortcutResourceSupplier(9))
  val scope79 = lazy(ScaleFadeContent(7))
  val scope80 = lazy(ResourceEntrySupplier(10))
  val scope81 = lazy(DismissLambda(13))
  val scope82 = lazy(DialogNoOp(6))
  val scope83 = lazy(dq(7))
  /**
   * From here to scope100, each field reuses a class from an earlier field with the argument one
   * higher. For example, this StringResourceSupplier(10) follows scope1's
   * StringResourceSupplier(9). Each line builds its own initializer and Lazy, so each caches its
   * own value.
   */
  val scope84 = lazy(StringResourceSupplier(10))
  val scope85 = lazy(ResourceLookup(9))
  val scope86 = lazy(i1_2(13))
  val scope87 = lazy(PrimaryResourceFactory(11))
  val scope88 = lazy(SecondaryResourceFactory(9))
  val scope89 = lazy(PasswordFieldContent(15))
  val scope90 = lazy(DispatchingSupplier(11))
  val scope91 = lazy(c0_2(10))
  val scope92 = lazy(QuaternaryResourceFactory(6))
  val scope93 = lazy(ResourceSupplier2(10))
  val scope94 = lazy(SingletonProvider(10))
  val scope95 = lazy(ResourceEntryFactory(8))
  val scope96 = lazy(e0(12))
  val scope97 = lazy(i_2(10))
  val scope98 = lazy(androidx.compose.foundation.text.selection.y_2(10))
  val scope99 = lazy(h0_2(10))
  val scope100 = lazy(ResourceProvider(13))
  /**
   * Reads scope11, running its ResourceSupplier2(9) initializer on the first call and returning
   * the cached object afterwards. The cast throws if that object is null or not a StringResource.
   * Because the cached value stays, every later call throws the same way.
   */
  fun ResourceScope.getFirstScope(): StringResource = scope11.value as StringResource
  /**
   * Same pattern over scope12, the h3_2(11) holder. ScopeRegistryB declares getters with these
   * names over different fields, so which object is returned depends on which registry supplies
   * the implicit receiver at the call site.
   */
  fun ResourceScope.getSecondScope(): StringResource = scope12.value as StringResource
  /**
   * Backed by scope19, the a_2(14) holder from foundation.content.internal.
   */
  fun ResourceScope.getThirdScope(): StringResource = scope19.value as StringResource
  /**
   * Backed by scope23, PasswordFieldContent(14), not scope89, which holds a separate instance
   * built with 15.
   */
  fun ResourceScope.getFourthScope(): StringResource = scope23.value as StringResource
  /**
   * Backed by scope34, ResourceProvider(12); scope100 keeps ResourceProvider(13) in its own Lazy
   * with its own cached value.
   */
  fun ResourceScope.getFifthScope(): StringResource = scope34.value as StringResource
}
