package com.jr.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import app.main.core.Styleable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020!H\u0014J(\u0010\"\u001a\u00020\u001f2\u0006\u0010#\u001a\u00020\u00072\u0006\u0010$\u001a\u00020\u00072\u0006\u0010%\u001a\u00020\u00072\u0006\u0010&\u001a\u00020\u0007H\u0014J\u001a\u0010'\u001a\u00020\u001f2\b\b\u0001\u0010(\u001a\u00020\u00072\b\b\u0001\u0010)\u001a\u00020\u0007J\u001a\u0010*\u001a\u00020\u001f2\b\b\u0001\u0010(\u001a\u00020\u00072\b\b\u0001\u0010)\u001a\u00020\u0007R\u000e\u0010\t\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Lcom/jr/android/widget/ArcHeaderView;", "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "mAllBgEndColor", "mAllBgPaint", "Landroid/graphics/Paint;", "mAllBgStartColor", "mAllLinearGradient", "Landroid/graphics/LinearGradient;", "mArcDir", "", "mArcHeight", "mControlPoint", "Landroid/graphics/PointF;", "mEndColor", "mEndPoint", "mHeight", "mLinearGradient", "mPaint", "mPath", "Landroid/graphics/Path;", "mStartColor", "mStartPoint", "mWidth", "onDraw", "", "canvas", "Landroid/graphics/Canvas;", "onSizeChanged", "w", "h", "oldw", "oldh", "setAllBgColor", "startColor", "endColor", "setColor", "app_release"}, k = 1, mv = {1, 1, 16})
public final class ArcHeaderView extends View {
    private final Path mPath = new Path();
    private Paint mPaint;
    private Paint mAllBgPaint;
    private LinearGradient mLinearGradient;
    private LinearGradient mAllLinearGradient;
    private int mStartColor;
    private int mEndColor;
    private int mAllBgStartColor;
    private int mAllBgEndColor;
    private PointF mStartPoint;
    private PointF mEndPoint;
    private PointF mControlPoint;
    private int mArcHeight;
    private boolean mArcDir = true;
    private int mHeight;
    private int mWidth;

    @java.lang.Override()
    protected void onDraw(@org.jetbrains.annotations.NotNull()
    Canvas canvas) {
        super.onDraw(canvas);
        LinearGradient allLinearGradient = mAllLinearGradient;
        if (allLinearGradient != null) {
            mAllBgPaint.setShader(allLinearGradient);
            canvas.drawRect(0.0F, 0.0F, mWidth, mHeight, mAllBgPaint);
        }
        mPaint.setShader(mLinearGradient);
        mPath.moveTo(mStartPoint.x, mStartPoint.y);
        mPath.quadTo(mControlPoint.x, mControlPoint.y, mEndPoint.x, mEndPoint.y);
        canvas.drawPath(mPath, mPaint);
    }

    @java.lang.Override()
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Rectangle above the arc; the curve along the bottom edge is added in onDraw
        mPath.reset();
        mPath.moveTo(0.0F, 0.0F);
        mPath.addRect(0.0F, 0.0F, mWidth, mHeight - mArcHeight, Path.Direction.CCW);
        mStartPoint.x = 0.0F;
        mStartPoint.y = mHeight - mArcHeight;
        mEndPoint.x = mWidth;
        mEndPoint.y = mHeight - mArcHeight;
        mControlPoint.x = mWidth / 2 - 50;
        mControlPoint.y = mHeight + 100;
        mLinearGradient = mArcDir
                ? new LinearGradient(mWidth / 2, 0.0F, mWidth / 2, mHeight, mStartColor, mEndColor, Shader.TileMode.MIRROR)
                : new LinearGradient(0.0F, 0.0F, mWidth, 0.0F, mStartColor, mEndColor, Shader.TileMode.MIRROR);
        if (mAllLinearGradient != null) {
            mAllLinearGradient = new LinearGradient(0.0F, 0.0F, mWidth, 0.0F, mAllBgStartColor, mAllBgEndColor, Shader.TileMode.MIRROR);
        }
        invalidate();
    }

    public final void setColor(@ColorInt()
    int startColor, @ColorInt()
    int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mLinearGradient = mArcDir
                ? new LinearGradient(mWidth / 2, 0.0F, mWidth / 2, mHeight, mStartColor, mEndColor, Shader.TileMode.MIRROR)
                : new LinearGradient(0.0F, 0.0F, mWidth, 0.0F, mStartColor, mEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    public final void setAllBgColor(@ColorInt()
    int startColor, @ColorInt()
    int endColor) {
        mAllBgStartColor = startColor;
        mAllBgEndColor = endColor;
        mAllLinearGradient = new LinearGradient(0.0F, 0.0F, mWidth, 0.0F, mAllBgStartColor, mAllBgEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    @kotlin.jvm.JvmOverloads()
    public ArcHeaderView(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleable.ArcHeaderView);
            mStartColor = array.getColor(3, Color.parseColor("#F50E34"));
            mEndColor = array.getColor(2, Color.parseColor("#D20918"));
            mArcHeight = array.getDimensionPixelSize(1, 30);
            mArcDir = array.getBoolean(0, true);
            array.recycle();
        }
        mAllBgPaint = new Paint();
        mAllBgPaint.setAntiAlias(true);
        mAllBgPaint.setStrokeWidth(10.0F);
        mAllBgPaint.setStyle(Paint.Style.FILL);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10.0F);
        mPaint.setStyle(Paint.Style.FILL);
        mStartPoint = new PointF(0.0F, 0.0F);
        mEndPoint = new PointF(0.0F, 0.0F);
        mControlPoint = new PointF(0.0F, 0.0F);
    }

    @kotlin.jvm.JvmOverloads()
    public ArcHeaderView(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @kotlin.jvm.JvmOverloads()
    public ArcHeaderView(@org.jetbrains.annotations.NotNull()
    Context context) {
        this(context, null, 0);
    }
}
