/*
 * Abstract unchecked exception tying a strict-mode violation to the fragment that caused it.
 */
package fragment.strictmode

import fragment.Fragment

abstract class PolicyViolation(val fragment: Fragment, message: String) : RuntimeException(message)
