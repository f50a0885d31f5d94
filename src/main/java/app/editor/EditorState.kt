package app.editor

/** The style editor's editing session: a new one is set each time the editor is seeded from a card (CardStateUtils). */
class EditorState
