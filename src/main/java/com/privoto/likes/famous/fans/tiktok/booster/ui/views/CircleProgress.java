/*
 * Draws a ring-shaped progress gauge: a background arc, a gradient-filled progress arc, and
 * centred text for the value, unit or hint. The constructor reads its settings from
 * StyleableAttrs.CircleProgress, builds the paints and passes the initial value to setValue.
 * onSizeChanged derives the radius, centre, arc bounds, text baselines and sweep gradient from the
 * view size. onDraw reads these together with progress, a fraction where 1 fills sweepAngle.
 * setValue animates from the current progress toward value / maxValue and hands each frame to
 * CircleProgressUpdateListener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.privoto.likes.famous.fans.tiktok.booster.views.CircleProgressUpdateListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.HashBuilder;
import com.privoto.likes.famous.fans.tiktok.booster.views.StyleableAttrs;

public class CircleProgress extends View {
    public static final String TAG = CircleProgress.class.getSimpleName();
    public Context context;
    /**
     * unitPaint is created only when inlineUnit is false; in inline mode the unit is drawn with
     * valuePaint.
     */
    public TextPaint hintPaint, valuePaint, unitPaint;
    public Paint progressPaint, backgroundPaint;
    public ValueAnimator valueAnimator;
    public int defaultSize;
    public RectF arcBounds;
    public Point center;
    /**
     * progress is the drawn fraction of sweepAngle: 0.5 with a 360 degree sweep fills half the
     * ring.
     */
    public float radius, progress;
    public float valueBaseline, hintBaseline, unitBaseline;

    public boolean antiAlias;
    public float startAngle, sweepAngle, progressWidth, backgroundWidth, maxValue;
    public float value, hintTextSize, unitTextSize, valueTextSize;
    public int backgroundColor, hintColor, unitColor, valueColor;
    public int[] gradientColors = {0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};
    public SweepGradient sweepGradient;
    public boolean inlineUnit;
    public boolean drawValue = false;
    public CharSequence hint, unit;

    public String precisionFormat;
    public int precision;
    public long animTime;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 marks no value; onDraw skips the separate value text while it holds -1.
        this.value = -1;

        this.context = context;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // 150 dp converted to pixels and rounded: at density 2.0 this is 300.5, truncated to 300
        // px. It is the size used when the parent does not fix one.
        defaultSize = (int) (150 * displayMetrics.density + 0.5f);

        valueAnimator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();

        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, StyleableAttrs.CircleProgress);

        // These indexes are positions in StyleableAttrs.CircleProgress and must stay in the same
        // order as that array.
        antiAlias = typedArray.getBoolean(1, true);
        hint = typedArray.getString(6);
        hintColor = typedArray.getColor(7, 0xFF000000);
        hintTextSize = typedArray.getDimension(8, 15);
        value = typedArray.getFloat(19, -1f);
        maxValue = typedArray.getFloat(9, 100f);
        drawValue = typedArray.getBoolean(11, false);
        precision = typedArray.getInt(10, 0);
        precisionFormat = HashBuilder.buildFormat("%.", precision, "f");
        valueColor = typedArray.getColor(20, 0xFF000000);
        valueTextSize = typedArray.getDimension(21, 15);
        unit = typedArray.getString(15);
        unitColor = typedArray.getColor(17, 0xFF000000);
        unitTextSize = typedArray.getDimension(18, 30);
        inlineUnit = typedArray.getBoolean(16, false);

        progressWidth = typedArray.getDimension(3, 15);
        // By default the arc starts at 270 degrees, the top of the circle since Canvas angles run
        // clockwise from three o'clock, and sweeps a full 360.
        startAngle = typedArray.getFloat(12, 270);
        sweepAngle = typedArray.getFloat(13, 360);
        backgroundColor = typedArray.getColor(4, 0xFFFFFFFF);
        backgroundWidth = typedArray.getDimension(5, 15);
        typedArray.getFloat(14, 0.33f);
        animTime = typedArray.getInt(0, 1000);


        int gradientArcColors = typedArray.getResourceId(2, 0);
        if (gradientArcColors != 0) {
            try {
                int[] array = getResources().getIntArray(gradientArcColors);
                // SweepGradient needs at least two colors. So an empty array, read instead as a
                // single color resource, or a one-entry array is doubled into a solid two-stop
                // gradient.
                if (array.length == 0) {
                    int color = getResources().getColor(gradientArcColors);
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = color;
                    this.gradientColors[1] = color;
                } else if (array.length == 1) {
                    this.gradientColors = new int[2];
                    this.gradientColors[0] = array[0];
                    this.gradientColors[1] = array[0];
                } else {
                    this.gradientColors = array;
                }
            } catch (Resources.NotFoundException unused) {
                throw new Resources.NotFoundException("the give resource not found.");
            }
        }
        // Recycled only after every attribute, including the gradient resource ID, has been read.
        typedArray.recycle();

        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(this.antiAlias);
        hintPaint.setTextSize(this.hintTextSize);
        hintPaint.setColor(this.hintColor);
        hintPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new TextPaint();
        valuePaint.setAntiAlias(this.antiAlias);
        valuePaint.setTextSize(this.valueTextSize);
        valuePaint.setColor(this.valueColor);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        if (!inlineUnit) {
            unitPaint = new TextPaint();
            unitPaint.setAntiAlias(this.antiAlias);
            unitPaint.setTextSize(this.unitTextSize);
            unitPaint.setColor(this.unitColor);
            unitPaint.setTextAlign(Paint.Align.CENTER);
        }

        progressPaint = new Paint();
        progressPaint.setAntiAlias(this.antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(this.progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(this.antiAlias);
        backgroundPaint.setColor(this.backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(this.backgroundWidth);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        // Starts the animation from progress 0 toward the attribute value; setValue does not
        // change the value field itself.
        setValue(value);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size set by the super call with one derived from defaultSize and each spec.
        setMeasuredDimension(measureDimension(widthMeasureSpec, this.defaultSize),
                measureDimension(heightMeasureSpec, this.defaultSize));
    }

    public int measureDimension(int measureSpec, int contentSize) {
        // With contentSize 300: an AT_MOST spec of 200 gives 200, an EXACTLY spec of 500 gives
        // 500, and UNSPECIFIED gives 300.
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = MeasureSpec.getMode(measureSpec);
        switch (result) {
            case MeasureSpec.UNSPECIFIED:
                return contentSize;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, specSize);
            case MeasureSpec.EXACTLY:
                return specSize;
            default:
                return contentSize;

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The wider of the two strokes sets the inset, so neither arc is cut off at the view edge.
        float maxWidth = Math.max(this.progressWidth, this.backgroundWidth);

        // For a 300 x 300 view with no padding and 15 px strokes, each axis gives 300 - 30 = 270.
        // That makes the radius 135 (integer division) and the centre (150, 150), and arcBounds
        // run from 7.5 to 292.5. maxWidth is truncated before doubling, so a 15.6 px stroke still
        // subtracts 30.
        int customWidth = w - this.getPaddingLeft() - this.getPaddingRight() - (int) maxWidth * 2;
        int customHeight = h - this.getPaddingTop() - this.getPaddingBottom() - (int) maxWidth * 2;
        this.radius = Math.min(customWidth, customHeight) / 2;
        this.center.x = w / 2;
        this.center.y = h / 2;
        this.arcBounds.left = this.center.x - this.radius - maxWidth / 2f;
        this.arcBounds.top = this.center.y - this.radius - maxWidth / 2f;
        this.arcBounds.right = this.center.x + this.radius + maxWidth / 2f;
        this.arcBounds.bottom = this.center.y + this.radius + maxWidth / 2f;
        this.valueBaseline = this.textBaseline(this.valuePaint);
        this.hintBaseline = this.textBaseline(this.hintPaint);
        // unitPaint is null in inline mode, so its baseline is skipped.
        if (!this.inlineUnit) {
            this.unitBaseline = this.textBaseline(this.unitPaint);
        }
        // Rebuilt here because the gradient's centre depends on the view size.
        updateGradient();
    }

    /**
     * Centres text vertically in the whole view. With height 300 and font metrics top -20 and
     * bottom 5, the text height is 25 and the baseline is 300 - 137.5 - 5 = 157.5. Each paint gets
     * its own baseline from its own metrics, with no offset between hint, value and unit.
     */
    public final float textBaseline(Paint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        float textBaseline = this.getHeight() - (this.getHeight() - textHeight) / 2f - fm.bottom;
        return textBaseline;
    }

    public final void updateGradient() {
        // setGradientColors can call this before layout, when the centre is still (0, 0);
        // onSizeChanged rebuilds it with the real centre.
        sweepGradient = new SweepGradient(center.x, center.y, gradientColors, null);
        this.progressPaint.setShader(sweepGradient);
    }

    public long getAnimTime() {
        return this.animTime;
    }

    public int[] getGradientColors() {
        return this.gradientColors;
    }

    public CharSequence getHint() {
        return this.hint;
    }

    public TextPaint getHintPaint() {
        return this.hintPaint;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public int getPrecision() {
        return this.precision;
    }

    public CharSequence getUnit() {
        return this.unit;
    }

    public float getValue() {
        return this.value;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        updateGradient();
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public void setHintPaint(TextPaint hintPaint) {
        this.hintPaint = hintPaint;
    }

    /**
     * Affects only later setValue calls; an animation already running keeps its target fraction.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Rebuilds the pattern onDraw passes to String.format, so the new precision shows on the next
     * draw.
     */
    public void setPrecision(int precision) {
        this.precision = precision;
        this.precisionFormat = HashBuilder.buildFormat("%.", precision, "f");
    }

    public void setUnit(CharSequence unit) {
        this.unit = unit;
    }

    public void setValue(final float value) {
        final float itemValue;
        // Values above maxValue are clamped: with maxValue 100, 150 gives a target fraction of 1.0
        // and 40 gives 0.4.
        if (value > this.maxValue) {
            itemValue = this.maxValue;
        } else {
            itemValue = value;
        }
        float progressValue = this.progress;
        final float progressPercent = itemValue / this.maxValue;
        long animTime = this.animTime;
        // Animates from the progress currently shown to the new fraction, so a new value continues
        // from where the ring is; the animation of the last value stops there.
        this.valueAnimator.cancel();
        this.valueAnimator = ValueAnimator.ofFloat(progressValue, progressPercent);
        this.valueAnimator.setDuration(animTime);
        this.valueAnimator.addUpdateListener(new CircleProgressUpdateListener(this));
        this.valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Three text modes. Inline draws value and unit as one string, and only when a unit is
        // set. Otherwise value and unit are drawn separately only if drawValue is true. The hint
        // appears only when drawValue is false.
        if (inlineUnit) {
            if (unit != null) {
                canvas.drawText(String.format(this.precisionFormat, this.value) + this.unit.toString(),
                        this.center.x, this.valueBaseline, this.valuePaint);
            }
        } else if (this.drawValue) {
            if (this.value != -1) {
                canvas.drawText(String.format(this.precisionFormat, this.value), this.center.x, this.valueBaseline, this.valuePaint);
            }
            if (this.unit != null) {
                canvas.drawText(this.unit.toString(), this.center.x, this.unitBaseline, this.unitPaint);
            }
        }
        if (!this.drawValue && this.hint != null) {
            canvas.drawText(this.hint.toString(), this.center.x, this.hintBaseline, this.hintPaint);
        }
        // Converts the fraction to degrees: progress 0.4 with sweepAngle 360 gives 144.
        float progressEndAngle2 = progress * sweepAngle;
        canvas.save();
        // Rotating by startAngle lets both arcs be drawn from angle 0; save and restore keep the
        // rotation from reaching later drawing.
        canvas.rotate(startAngle, center.x, center.y);
        // The background arc covers the unfilled part, from the progress end to the sweep end plus
        // 2 degrees: for the example above it starts at 144 and sweeps 360 - 144 + 2 = 218.
        canvas.drawArc(this.arcBounds, progressEndAngle2, this.sweepAngle - progressEndAngle2 + 2, false, this.backgroundPaint);
        // The progress arc starts 2 degrees in and sweeps the progress angle, covering 2 to 146
        // for the example above.
        canvas.drawArc(arcBounds, 2, progressEndAngle2, false, this.progressPaint);
        canvas.restore();
    }
}
