package app.tasks

import com.dalneren.utils.Utils

/** Posts [task] to run on the UI thread after what is running there now (TaskDispatcher kind 2). */
fun postTask(task: () -> Unit) = Utils.runInUIThread(task)
