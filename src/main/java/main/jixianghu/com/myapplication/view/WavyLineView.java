/*
 * Custom view that draws a light grey stroked sine-like wave along its vertical middle, rebuilt on
 * every draw from the current size.
 */
package main.jixianghu.com.myapplication.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal wavy line across the view's width.
 */
public class WavyLineView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public WavyLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wave swings a quarter of the height each way, so it spans the middle half; a 40 px
        // tall view peaks at 10 and dips to 30.
        float mid = getHeight() / 2f;
        float amplitude = getHeight() / 4f;
        // One full wave every 12dp, drawn as two quadratic curves per period: a crest, then a
        // trough.
        float period = 12 * getResources().getDisplayMetrics().density;
        // One Path object is reused and reset each draw rather than allocated inside onDraw.
        path.reset();
        path.moveTo(0, mid);
        // Runs until x reaches the width, so the last period may run past the right edge and be
        // clipped; a zero width leaves only the start point.
        for (float x = 0; x < getWidth(); x += period) {
            path.quadTo(x + period / 4, mid - amplitude, x + period / 2, mid);
            path.quadTo(x + period * 3 / 4, mid + amplitude, x + period, mid);
        }
        canvas.drawPath(path, paint);
    }
}
