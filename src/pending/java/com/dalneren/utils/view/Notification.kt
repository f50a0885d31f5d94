package com.dalneren.utils.view

import com.dalneren.utils.XLog
import com.dalneren.utils.news.UserNew

object Notification {
    var handleAction: ((String) -> Unit)? = null


    /**
     * Appends rather than replaces, so earlier entries stay in the list; the new list is assigned
     * so observers of newsDatas see the change.
     */
    fun show(data: UserNew) {
        newsDatas.value = newsDatas.value + data
        XLog.d("newsDatas=", newsDatas.value.size)
    }

    /**
     * Wraps a plain title and message into a UserNew and shows it like any other entry.
     */
    fun showMessage(title:String, message:String) {
        val news = UserNew()
        news.title = title
        news.message = message
        this.show(news)
    }

}
