package app.ui.editor

/** The editor's settings a drop of files onto the map hands on (DragDropImporter's drop mode); no file reads a member of it. */
class EditorConfig
