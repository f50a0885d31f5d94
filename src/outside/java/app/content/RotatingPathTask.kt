/*
 * Rebuilds a shape's path on each call for the quadrant picked by a shared counter, optionally
 * turns it about the square's centre, then advances the counter. The same Path is rewound and
 * returned every time, so earlier results change too.
 */
package app.content

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import kotlin.jvm.internal.Ref

class RotatingPathTask(

    val shape:PathState,

    val index:Ref.IntRef,

    val owner:PathOwner,

    val size:Float

):()->Path{

    override fun invoke():Path{

        val initial=Quadrant.INITIAL

        val element=index.element

        val settings=owner.settings

        val quadrant=Quadrants.fromIndex(element)

        val path=shape.path

        val drawer=shape.drawer

        val width=shape.width

        path.rewind()

        path.fillType=PathFillType.EvenOdd

        drawer.draw(path,width,quadrant)

        if(settings.options.rotationEnabled){

            val element=index.element

            // A counter of 0 leaves the path upright, and 1 and 2 turn it by -90° and 90°. Any
            // other value turns it 180°.
            val angle=when(element){

                0->0f

                1->-90f

                2->90f

                else->180f

            }

            val f=2f

            // With size 48 the offset is (24, 24), so the path is shifted to the origin, rotated
            // there, and shifted back.
            val localOffset=Offset(size/f,size/f)

            // rotate around the centre of the square
            path.translate(-localOffset)

            val matrix=Matrix()

            matrix.rotateZ(angle)

            path.transform(matrix)

            path.translate(localOffset)

        }

        val rotations=index.element+1

        // The counter cycles 0, 1, 2, 0, so the 180° branch is taken only when the starting value
        // is outside 0..2.
        index.element=rotations%3

        return path

    }

}
