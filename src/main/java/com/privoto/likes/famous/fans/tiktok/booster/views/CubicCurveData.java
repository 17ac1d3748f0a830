package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

/**
 * One cubic bezier segment of a path: two control points in absolute coordinates leading to a vertex.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CubicCurveData {

    /**
     * First control point, next to the previous vertex.
     */
    public final PointF controlPoint1;
    /**
     * Second control point, next to {@link #vertex}.
     */
    public final PointF controlPoint2;
    /**
     * End point of this segment.
     */
    public final PointF vertex;


    /**
     * All three points start at (0, 0).
     */
    public CubicCurveData() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    /**
     * Stores the given PointF references as they are, so later changes to those points show here.
     */
    public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

}
