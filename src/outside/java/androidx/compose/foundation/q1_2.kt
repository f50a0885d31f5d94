/*
 * Five two-argument callbacks behind one Function2, chosen by a. Tags 0 to 2 pass a SaverScope and
 * a scroll-related state to save helpers. Tag 3 forwards a composable body. The default tag is
 * itself a composable body that emits a padded column holding a title, a spacer and a
 * width-limited image with click and long-click handlers. It follows the composer protocol: decide
 * whether to run, open the column node, emit the children, close the node, or else skip the group.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.internal.`ComposableSingletons$ExposedDropdownMenuPopup_androidKt`
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import cards.ClickLambda
import cards.LongClickLambda
import com.dalneren.utils.ResExtendKt
import com.dalneren.utils.view.TextKt
import com.dalneren.utils.view.ThemeKt
import res.DrawableResourceHolder
import res.StringResourceHolder
import resources.DrawableResource
import resources.StringResource
import unnamed.ComposeNodeSetter
import unnamed.ComposeNodeUpdater

// Merged lambda: [a] selects the body.
class q1_2(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {
   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val result: Any?
      when (a) {
         // Every saver tag receives the SaverScope first and the state second, which matches the
         // argument order of Saver.save.
         0 -> result = ScrollState.b(p1 as SaverScope, p2 as ScrollState)
         1 -> result = LazyListState.b(p1 as SaverScope, p2 as LazyListState)
         2 -> result = TextFieldScrollerPosition.a(p1 as SaverScope, p2 as TextFieldScrollerPosition)
         3 -> result = `ComposableSingletons$ExposedDropdownMenuPopup_androidKt`.a(p1 as Composer, p2 as Int)
         else -> {
            val composer = p1 as Composer
            // p2 is the changed bitmask that the composer passes to composable lambdas.
            val intValue = p2 as Int
            // The low two bits report whether inputs changed. For example, intValue 2 makes (2 and
            // 3) != 2 false, so shouldExecute may return false and the body is skipped.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
               // Tracing is paired: this start and the traceEventEnd after endNode are guarded by
               // the same check.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1629442449, intValue, -1,
                     "settings.ComposableSingletons\$PersonSettingsKt.lambda\$1629442449.<anonymous> (PersonSettings.kt:365)")
               }
               val companion = Modifier.Companion
               // Padding comes from the default theme's scene padding and is read again on every
               // execution.
               val modifier = PaddingKt.padding_3ABfNKs(companion,
                  ThemeKt.getDefaultUITheme().getScenePadding_D9Ej5fM())
               // Children stack from the top and align to the start edge.
               val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
               // The key hash, the composition locals and the materialized modifier are all
               // gathered before the node exists, then written into it below.
               val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
               val currentCompositionLocalMap = composer.currentCompositionLocalMap
               val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
               val companion1 = ComposeUiNode.Companion
               val constructor = companion1.Constructor
               // A null applier means there is no tree to emit into, and invalidApplier throws.
               if (composer.applier == null) {
                  ComposablesKt.invalidApplier()
               }
               // Must be balanced by the endNode below, and the column's children are emitted
               // between the two calls.
               composer.startReusableNode()
               // While inserting, a new node is built with the ComposeUiNode constructor; on
               // recomposition the existing node is reused.
               if (composer.inserting) {
                  composer.createNode(constructor)
               } else {
                  composer.useNode()
               }
               val composer1 = Updater.constructor_impl(composer)
               // The measure policy and locals are set first, then the modifier, together with the
               // key-hash update passed alongside it.
               ComposeNodeSetter.setPolicyAndLocals(companion1, composer1, policy, composer1, currentCompositionLocalMap)
               Updater.set_impl_2(composer1, modifier1,
                  ComposeNodeUpdater.updateKeyHash(companion1, composer1, hashCode, composer1))
               val instance = ColumnScopeInstance
               val textRegistry = StringResourceHolder.registry
               // The title is a string resource resolved through the composer; only the text
               // argument is given explicitly.
               TextKt.PrimaryText_rzQUf2E(
                  ResExtendKt.string(StringResourceHolder.textResource.value as StringResource, composer, 0).toString(),
                  null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, 0.0f, composer, 0, 0,
                  32766)
               // The spacer height uses the theme's general padding, which separates the title
               // from the image.
               SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion,
                  ThemeKt.getDefaultUITheme().getPadding_D9Ej5fM()), composer, 0)
               val imageRegistry = DrawableResourceHolder.registry
               val painter = ResExtendKt.painter(DrawableResourceHolder.imageResource.value as DrawableResource, composer, 0)
               val fillWidth = ContentScale.FillWidth
               // Image width is capped at 330 dp, and FillWidth scales the picture to whatever
               // width it is given.
               val modifier2 = companion.widthIn(max = 330.dp)
               // Each handler is created once, when its slot still holds Empty, and reused on
               // later recompositions. Slots are positional, so this long-click read must stay
               // before the click read on every pass.
               var onLongClick = composer.rememberedValue()
               val companion2 = Composer.Companion
               if (onLongClick === companion2.Empty) {
                  onLongClick = LongClickLambda(4)
                  composer.updateRememberedValue(onLongClick)
               }
               val function = onLongClick as Function0<Unit>
               var onClick = composer.rememberedValue()
               if (onClick === companion2.Empty) {
                  onClick = ClickLambda(3)
                  composer.updateRememberedValue(onClick)
               }
               // combinedClickable gets both remembered handlers, and the null contentDescription
               // leaves the image without a spoken label.
               ImageKt.Image(painter, null,
                  modifier2.combinedClickable(onLongClick = function, onClick = onClick as Function0<Unit>),
                  null, fillWidth, 0.0f, null,
                  composer, Painter.`$stable` or 0x6030, 104)
               // Closes the node opened by startReusableNode.
               composer.endNode()
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd()
               }
            } else {
               // When the body does not run, the group is still skipped to its end so that slot
               // positions stay aligned.
               composer.skipToGroupEnd()
            }
            result = Unit
         }
      }

      return result
   }
}
