package app.search

import kotlinx.serialization.Serializable

/**
 * One page of a SearchMind; nothing here reads its contents yet.
 */
@Serializable
class OutlineBuilder
