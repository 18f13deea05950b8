/*
 * Plays a short rotation that flips an arrow image by half a turn.
 */
package cn.bc.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    private RotateUtils(){

    }

    public static void rotateArrow(ImageView imageView,boolean isLeft) {
        // The pivot is the view's centre, taken from its current size, so a view that has not been
        // laid out yet pivots at its top-left corner.
        float pivotX = imageView.getWidth() / 2f;
        float pivotY = imageView.getHeight() / 2f;
        float fromDegrees;
        float toDegrees;
        // Left runs from 180 to 360 and right from 0 to 180, so alternating calls swing the arrow
        // back and forth; fillAfter keeps the end angle.
        if (isLeft) {
            fromDegrees = 180f;
            toDegrees = 360f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }

        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        imageView.startAnimation(animation);

    }
}
