package androidx.compose.foundation;

public final class R {

    private R() {
    }

    public static final class id {
        public static int compose_prefetch_scheduler = 2131230802;

        private id() {
        }
    }

    public static final class string {
        public static int androidx_compose_foundation_autofill = 2131558427;
        public static int tooltip_description = 2131558547;
        public static int tooltip_label = 2131558548;

        private string() {
        }
    }
}
