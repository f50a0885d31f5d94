/*
 * Collects string values and builds them into a ParametersImpl.
 */
package app.http

import app.util.StringValuesBuilder

class ParametersBuilder : StringValuesBuilder(), EmailBuilderScope {
    fun build(): Parameters = ParametersImpl(this.values)
}
