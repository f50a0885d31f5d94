package app.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dalneren.utils.view.DefaultUITheme

/** One item of a menu's icon row or grid: rounded, with a little room around its content. */
fun Modifier.itemStyle(): Modifier = clip(RoundedCornerShape(DefaultUITheme.radius)).padding(DefaultUITheme.padding / 2)
