/*
 * Scans the points of a vision item's source to find their smallest and largest x and y, and
 * builds a Rect from those extremes. The item's kind picks how the source is read: kind 8 casts it
 * to a PointListSource, and every other kind casts it to a PointArraySource. A source of the wrong
 * type for its kind therefore fails with a ClassCastException. A null point array skips the scan
 * for either kind.
 */
package app.geometry;

import android.graphics.Point;
import android.graphics.Rect;

import app.icons.PointArraySource;
import app.icons.PointListSource;
import app.vision.VisionItem;

public final class PointBounds {
    public final VisionItem item;

    public PointBounds(final VisionItem item) {
        this.item = item;
        switch (item.kind) {
            case 8:
                Point[] points = ((PointListSource) item.source).points;
                if (points != null) {
                    // Starting at the opposite extremes lets the first point set all four bounds.
                    // For points (3,5) and (-1,9) the result is left -1, top 5, right 3, bottom 9.
                    int minX = Integer.MAX_VALUE;
                    int maxX = Integer.MIN_VALUE;
                    int minY = Integer.MAX_VALUE;
                    int maxY = Integer.MIN_VALUE;
                    for (int i = 0; i < points.length; i++) {
                        Point point = points[i];
                        minX = Math.min(minX, point.x);
                        maxX = Math.max(maxX, point.x);
                        minY = Math.min(minY, point.y);
                        maxY = Math.max(maxY, point.y);
                    }
                    new Rect(minX, minY, maxX, maxY);
                }
                break;
            default:
                PointArraySource arraySource = (PointArraySource) item.source;
                // An empty array leaves the bounds at their starting extremes, so the Rect gets a
                // left greater than its right.
                if (arraySource.points != null) {
                    int left = Integer.MAX_VALUE;
                    int right = Integer.MIN_VALUE;
                    int top = Integer.MAX_VALUE;
                    int bottom = Integer.MIN_VALUE;
                    int i2 = 0;
                    while (true) {
                        Point[] arrayPoints = arraySource.points;
                        if (i2 >= arrayPoints.length) {
                            break;
                        }
                        Point point2 = arrayPoints[i2];
                        left = Math.min(left, point2.x);
                        right = Math.max(right, point2.x);
                        top = Math.min(top, point2.y);
                        bottom = Math.max(bottom, point2.y);
                        i2++;
                    }
                    new Rect(left, top, right, bottom);
                }
                break;
        }
        switch (item.kind) {
            case 8:
                Point[] listPoints = ((PointListSource) item.source).points;
                break;
            default:
                Point[] arrayPoints2 = ((PointArraySource) item.source).points;
                break;
        }
    }
}
