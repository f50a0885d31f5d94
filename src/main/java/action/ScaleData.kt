package action

/** The slot the selection tool (CardView) keeps for the state of a scale gesture; nothing fills it. */
class ScaleData
