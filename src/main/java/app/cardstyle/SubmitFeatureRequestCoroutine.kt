/*
 * Same flow as the bug submission, but the job type is "feature": sending is raised, chunks stream
 * into reply, and the outcome clears state and then calls onDone or sets error.
 */
package app.cardstyle

import androidx.compose.runtime.MutableState

suspend fun submitFeatureRequestCoroutine(
    baseUrl: String,
    token: String?,
    sending: MutableState<Boolean>,
    error: MutableState<String?>,
    reply: MutableState<String>,
    description: MutableState<String>,
    attachments: MutableState<List<String>>,
    onDone: () -> Unit,
) {
    // Clearing error and reply before the job hides leftovers from a previous submission.
    sending.value = true
    error.value = null
    reply.value = ""
    // The attachments and description are read once, here, at submission time.
    FeedbackSubmitJob(attachments.value, "feature", { chunk ->
        reply.value += chunk
    }, baseUrl, description.value, token ?: "").onSuccess {
        sending.value = false
        reply.value = ""
        onDone()
    }.onFailure { e ->
        sending.value = false
        reply.value = ""
        error.value = "提交失败: ${e.message}"
    }
}
