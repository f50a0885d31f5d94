package screen.user

/** The pages of the user login flow; [UserLogin] shows the page of the current value. */
enum class PageItem {
    login,
    home,
    wechat,
    register,
    verify,
    reset
}
