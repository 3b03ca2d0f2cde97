/*
 * Gives a transition a curved path between two points instead of a straight line. The path bends
 * to one side by a radius read from the arcRadius attribute, which defaults to 500.
 */
package com.ellaro.rosie.bdp.ui.animation

import android.content.Context
import android.graphics.Path
import android.transition.PathMotion
import android.util.AttributeSet
import com.ellaro.rosie.lib.R

class TransitionArcMotion(context: Context, attrs: AttributeSet?) : PathMotion(context, attrs) {

    companion object {
        private const val DEFAULT_RADIUS = 500
    }

    private var curveRadius: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TransitionArcMotion).run {
            curveRadius = getInteger(R.styleable.TransitionArcMotion_arcRadius, DEFAULT_RADIUS).toFloat()
            recycle()
        }
    }

    override fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
        val path = Path()
        val controllerX = (endX - startX) / 2f + startX
        val controllerY = (endY - startY) / 2f + startY

        // The direction from start to midpoint, turned by -90 degrees. For start (0,0) and end
        // (200,0), the midpoint is (100,0) and the angle 0 becomes -90, so the centre is (100,
        // -500) and the curve bows toward negative y.
        val centerAngle = Math.toRadians(
            (
                Math.atan2(
                    (controllerY - startY).toDouble(),
                    (controllerX - startX).toDouble()
                ) * (360 / (2 * Math.PI))
            ) - 90
        )

        val centerX = controllerX + (curveRadius * Math.cos(centerAngle))
        val centerY = controllerY + (curveRadius * Math.sin(centerAngle))

        path.moveTo(startX, startY)
        // The second control point sits at the offset center, so the path arcs from the start
        // point to the end point.
        path.cubicTo(startX, startY, centerX.toFloat(), centerY.toFloat(), endX, endY)

        return path
    }
}
