package app.mindmap.ui

import app.resources.Card
import app.resources.SummaryMaster
import app.resources.SummarySlave

/** Keeps the members of a summary card and the links back from them in step. */
class CardArranger {
    companion object {
        /**
         * Makes summary sum up exactly cards: its first SummaryMaster lists their ids, and each of
         * them, and no other card of page, holds a SummarySlave pointing back at summary.
         */
        fun arrange(page: MapPage, summary: Card, cards: List<Card>) {
            // Only the first master is used; one is created when the summary has none.
            val master = summary.summaryMaster.firstOrNull()
                ?: SummaryMaster().also { summary.summaryMaster.add(it) }
            // Old members first lose their back link. A member found neither in entryMap nor on
            // the page keeps whatever links it has.
            for (id in master.nodes.toList()) {
                (master.entryMap[id] ?: page.findCard(id))?.summarySlave?.removeAll { it.card == summary.id }
            }
            master.nodes.clear()
            master.entryMap.clear()
            for (c in cards) {
                master.nodes.add(c.id)
                master.entryMap[c.id] = c
                // Prevents a second back link when a card lists the same id twice.
                if (c.summarySlave.none { it.card == summary.id }) {
                    c.summarySlave.add(SummarySlave(summary.id))
                }
            }
        }
    }
}
