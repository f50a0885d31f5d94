/*
 * Bundles four one-argument callbacks, selected by a. The first three forward the captured value
 * and the argument to library helpers. The last one configures an HTTP client builder for the
 * captured API client. Along that path it installs request defaults first, then the HTTP plugin
 * with a config built from the client, then the content plugin, all on the builder passed in.
 */
package androidx.compose.foundation

import android.view.InputEvent
import android.view.View
import androidx.compose.animation.core.s_2
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.q0_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.test.AndroidInputDispatcher_androidKt
import client.HttpClientBuilder
import content.ContentPlugins
import plugins.HttpPlugins
import plugins.HttpRequestDefaults
import plugins.RequestAttributeHolder
import unnamed.PluginConfigLambda
import user.ApiClient

// Merged lambda: [a] selects the body, [b] holds the captured value.
class f0(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      val result: Any?
      when (a) {
         0 -> result = CanvasKt.b(b as String, p1 as SemanticsPropertyReceiver)
         1 -> result = CoreTextFieldKt.t(b as TextFieldSelectionManager, p1 as DisposableEffectScope)
         2 -> result = AndroidInputDispatcher_androidKt.a(b as View, p1 as InputEvent)
         else -> {
            val apiClient = b as ApiClient
            val builder = p1 as HttpClientBuilder
            // Defaults are installed before the other two plugins, so the builder receives them in
            // the order of these calls.
            HttpClientBuilder.installDefault(builder, HttpRequestDefaults.plugin)
            val config = s_2(apiClient, 4)
            val attributes = RequestAttributeHolder.attributes
            // The config object from the previous step is wrapped again before being handed to the
            // plugin install.
            builder.install(HttpPlugins.plugin, q0_2(config, 2))
            builder.install(ContentPlugins.plugin, PluginConfigLambda(7))
            // This tag returns Unit; the other tags return the helper's result.
            result = Unit
         }
      }

      return result
   }
}
