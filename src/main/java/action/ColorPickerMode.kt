package action

/**
 * The figure the shape tool (ShapeAction) draws next, as picked in the shape panel.
 */
enum class ColorPickerMode {
    /**
     * Modes without an entry in shapeIcons show the tool row's shapes icon in the type grid.
     */
    LINE, DOTTED_LINE, ARROW_RIGHT, ARROW_LEFT, RECTANGLE, ELLIPSE, EQUILATERAL_TRIANGLE,
    ISOSCELES_TRIANGLE, TRAPEZIUM, RHOMBUS, POLYGON, BEZIER, HORIZONTAL_AXIS, VERTICAL_AXIS, POLYLINE
}
