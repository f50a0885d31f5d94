/*
 * Adapts AndroidComposeTestRule_androidKt.c into a JUnit TestRule by handing it the base
 * statement; the test description is ignored.
 */
package androidx.compose.ui.test.junit4;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public final class ComposeTestRuleWrapperC implements TestRule {
    @Override
    public final Statement apply(Statement base, Description description) {
        return AndroidComposeTestRule_androidKt.c(base);
    }
}
