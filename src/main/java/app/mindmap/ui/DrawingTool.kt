package app.mindmap.ui

/** The pens of the pen toolbar; a pen's name is the map's penType while it is in use. */
enum class DrawingTool { FountainPen, Pencil, BallpointPen, MarkPen }
