package app.ui

import androidx.compose.runtime.Composable

/** The "unlimited" label of the pay screen's feature table (its card-count row). */
@Composable
fun unlimitedText(): String = MindString.unlimited
