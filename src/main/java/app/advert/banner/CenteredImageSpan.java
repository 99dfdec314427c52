/*
 * Draws an image inline in text so that it sits vertically centred on the line. getSize reports
 * the image width and stretches the line's font metrics so the line is tall enough for the image.
 * draw then moves the canvas so that the image's middle lines up with the middle of the text.
 */
package app.advert.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, final int resourceId) {
        super(context, resourceId);
    }

    /**
     * 表示需要多宽的内容
     */
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i1, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        // When no metrics object is passed, only the width is reported and the line height is left
        // alone. For example, with an image 40 tall and a font 20 tall, centerY is 20 and fontY is
        // 5. So ascent and top become -25, while bottom and descent become 15, and the line spans
        // 40.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            int centerY = drHeight / 2;
            int fontY = fontHeight / 4;
            // 物理尺寸
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 - fontHeight / 4;
            // 排版尺寸
            fontMetricsInt.ascent = -centerY - fontY;
            fontMetricsInt.top = -centerY - fontY;
            fontMetricsInt.bottom = top;
            fontMetricsInt.descent = bottom;
        }

        // The bounds' right edge is the width only when the bounds start at left 0.
        return rect.right;
    }

    /**
     * 绘制图像占用区域
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // The first part is the midpoint between ascent and descent around baseline y, and half
        // the image height is then taken off. For example, y 100, ascent -20, descent 5 and an
        // image bottom of 40 give (105 + 80) / 2 = 92, minus 20, which is 72.
        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2) - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
