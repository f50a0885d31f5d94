/*
 * Shows a fixed-size dialog with a drawing whiteboard and close, cancel and analyze buttons, and
 * slides result panels in from the end. Top-level vars keep the mind object, the dismissed flag
 * and the last recognition result across dialog instances. Analyze launches CheckCachedAnalysis,
 * which writes back into this composable's state through lambdas; dismissed then reveals
 * AnalysisPanelContent with pendingBitmap and resultText. ResultImagePanel is composed only while
 * resultImage is non-null, and is shown when hasResult is true.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import com.dalneren.utils.UtilsString
import com.dalneren.utils.string
import com.dalneren.utils.animator.ViewFromEndAnimatedVisibility
import com.dalneren.utils.dialog.noRippleClickable
import com.dalneren.utils.view.BaseDivider
import com.dalneren.utils.view.PrimaryText
import com.dalneren.utils.view.TextButton
import com.dalneren.utils.view.VerticalBaseSpace
import com.dalneren.utils.view.dialogWidth
import com.dalneren.utils.view.getDefaultUITheme
import app.mindmap.ui.Mind
import app.TitleStrings
import resources.ButtonStrings
import app.ActionStrings
import app.cardstyle.WhiteBoard
import app.cardstyle.rememberWhiteBoardOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Created on the first composition that finds it null and reused by every later ChemistryAiView,
 * so the whiteboard gets the same mind object each time the dialog opens.
 */
var cachedMindMapManager: Mind? = null
/**
 * Holds the dismissed value from the moment the last view left composition.
 */
var lastDismissed = false

/**
 * Cache shared with CheckCachedAnalysis, which writes it after a non-empty recognition; holds the
 * image, text and temp path of that result.
 */
var lastResult: ChemistryResult? = null

@Composable
fun ChemistryAiView(
    mindMapManager: Mind,
    onDismissRequest: () -> Unit
) {
    val whiteBoard = rememberWhiteBoardOperator()
    // dismissed and resultText survive configuration changes through rememberSaveable, while the
    // bitmap and result fields below use plain remember and start empty again.
    var dismissed by rememberSaveable { mutableStateOf(false) }
    var resultText by rememberSaveable { mutableStateOf<String?>(null) }
    var pendingBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    var hasResult by remember { mutableStateOf(false) }
    // These three are handed to ClearResultAction and ResultImagePanel as values plus setter
    // lambdas, since those callees get no access to the state itself.
    var resultPath by remember { mutableStateOf<String?>(null) }
    var resultImage by remember { mutableStateOf<ImageBitmap?>(null) }

    // Keyed on Unit, so the dispose block runs once, when the view leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            lastDismissed = dismissed
        }
    }

    // Restores the cached text and bitmap once per entry into composition but leaves dismissed
    // alone, so the panel stays hidden until an analysis sets it.
    LaunchedEffect(Unit) {
        lastResult?.let {
            resultText = it.text
            pendingBitmap = it.image
        }
    }

    // Checked during composition rather than in an effect; only the first composition with a null
    // value creates the object.
    if (cachedMindMapManager == null) {
        cachedMindMapManager = Mind.BoardActions.create()
    }

    val scenePadding = getDefaultUITheme().scenePadding

    Box(
        modifier = Modifier
            .height(600.dp)
            .dialogWidth(600.dp)
            .noRippleClickable {},
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column the height left in the 600dp box after the divider and
            // button row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = getDefaultUITheme().scenePadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PrimaryText(
                    modifier = Modifier.padding(horizontal = scenePadding),
                    text = TitleStrings.titleResource.value.string(),
                )
                VerticalBaseSpace()
                BaseDivider()
                WhiteBoard(
                    modifier = Modifier
                        .padding(horizontal = scenePadding)
                        .fillMaxWidth(),
                    mind = cachedMindMapManager,
                    operator = whiteBoard.value
                )
            }

            BaseDivider(modifier = Modifier.padding(vertical = getDefaultUITheme().padding))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                TextButton(
                    modifier = Modifier.weight(1f),
                    text = UtilsString.close(),
                    onClick = onDismissRequest
                )

                TextButton(
                    modifier = Modifier.weight(1f),
                    text = ButtonStrings.cancelResource.value.string(),
                    onClick = {
                        ClearResultAction(resultPath, setResultPath = { v -> resultPath = v }, resultImage, setResultImage = { i -> resultImage = i }, hasResult, setHasResult = { h -> hasResult = h })
                    }
                )

                TextButton(
                    modifier = Modifier.weight(1f),
                    text = ActionStrings.analyzeResource.value.string(),
                    onClick = {
                        CoroutineScope(Dispatchers.Main).launch {
                            // A new scope is made on each click and is not tied to the
                            // composition; the getter lambdas read the current state when called,
                            // not values captured at the click.
                            CheckCachedAnalysis(whiteBoard, { v -> resultText = v }, { v -> dismissed = v }, setPendingBitmap = { v -> pendingBitmap = v }, getPendingBitmap = { pendingBitmap }, getResultText = { resultText })
                        }
                    }
                )
            }
        }

        // Slides the analysis panel over the board whenever dismissed is true, which
        // CheckCachedAnalysis sets for both cached and fresh results.
        ViewFromEndAnimatedVisibility(
            visible = dismissed,
            content = {
                AnalysisPanelContent(
                    scenePadding,
                    setDismissed = { v -> dismissed = v },
                    pendingBitmap,
                    resultText,
                    onClose = onDismissRequest
                )
            }
        )

        // Copied to a local val so the null check smart-casts; a delegated state property cannot
        // be smart-cast.
        val currentImage = resultImage
        if (currentImage != null) {
            ViewFromEndAnimatedVisibility(
                visible = hasResult,
                content = {
                    ResultImagePanel(
                        scenePadding,
                        currentImage,
                        resultText = { r -> resultText = r },
                        setDismissed = { v -> dismissed = v },
                        hasResult = { h -> hasResult = h },
                        resultImage = { i -> resultImage = i },
                        pendingBitmap
                    )
                }
            )
        }
    }
}
