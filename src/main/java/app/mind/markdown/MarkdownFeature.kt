package app.mind.markdown

import app.resources.Res
import app.resources.feature_markdown
import org.jetbrains.compose.resources.StringResource

/** The feature name that the trial check names when a markdown import is refused. */
internal val uiScope: StringResource get() = Res.string.feature_markdown
