/*
 * Holds two shared composable lambda instances, one wrapping default content and one wrapping
 * preview content. Each is created once when the class loads, with a fixed key and tracking off.
 */
package app.input;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dalneren.utils.view.ContentLambdas;
import com.dalneren.utils.view.PreviewLambdas;

public final class TextFieldLambdas {
    public static final ComposableLambda defaultContent = ComposableLambdaKt.composableLambdaInstance(2112343050, false, new ContentLambdas(2));
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(-340365259, false, new PreviewLambdas(2));
}
