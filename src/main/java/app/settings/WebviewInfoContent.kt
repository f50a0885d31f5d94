/*
 * Shows a framed panel with a close icon, a centred title and an embedded web view that loads the
 * given url. The close icon calls onBack.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.dalneren.utils.painter
import com.dalneren.utils.view.BaseWebView
import com.dalneren.utils.view.PureIcon
import com.dalneren.utils.view.TitleText
import com.dalneren.utils.view.getDefaultUITheme
import com.dalneren.utils.view.rememberBaseWebViewNavigator
import app.resources.Res
import app.resources.close
@Composable
fun WebviewInfoContent(url: String, onBack: () -> Unit, title: String) {
    // The navigator is remembered so the same instance reaches the web view on every
    // recomposition.
    val navigator = rememberBaseWebViewNavigator()
    // The panel is clipped to the theme's background shape and takes 90% of the available width
    // and height.
    Column(
        modifier = Modifier
            .clip(getDefaultUITheme().backgroudShape)
            .fillMaxSize(0.9f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // The icon and the full-width title share this Box. The title is centred across the whole
        // width, and the icon sits over its start.
        Box(
            modifier = Modifier.padding(top = getDefaultUITheme().padding).fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            PureIcon(painter(Res.drawable.close), {
                onBack()
            })
            TitleText(
                title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
        // Padding of half the theme padding on every side gives a gap one full padding tall.
        Spacer(Modifier.padding(getDefaultUITheme().padding / 2))
        BaseWebView(
            url = url,
            modifier = Modifier
                .clip(getDefaultUITheme().backgroudShape)
                .fillMaxSize(),
            navigator = navigator,
            false,
            {},
            {},
            {},
        )
    }
}
