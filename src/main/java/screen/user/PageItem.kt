package screen.user

/** The pages of the user login flow; [UserLogin] shows the page of the current value. */
enum class PageItem {
    /**
     * Each value names one page; Other names no page.
     */
    login,
    home,
    wechat,
    register,
    verify,
    reset,
    /** Out of the page that reports it (the WeChat page's back icon). */
    Other
}
