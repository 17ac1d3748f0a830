/*
 * Paints text with a gradient fill and a gradient outline by keeping a second plain TextView,
 * built from the same attributes, and drawing it as a stroke beneath its own text. The constructor
 * reads resource ids, stroke width, gradient types and position strings from the StrokeTextView
 * attributes and turns each colour resource into an array of at least two colours. onMeasure,
 * onLayout and setLayoutParams keep the outline view in step with this one, and onLayout builds
 * both LinearGradient shaders when the layout changes. onDraw then paints the outline first and
 * the fill over it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.privoto.likes.famous.fans.tiktok.booster.views.StyleableAttrs;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Outline colours, loaded from the resource in textGradientRes, while textGradientColors holds
     * the fill colours loaded from strokeGradientRes; each stays null when its resource id is 0,
     * which turns that gradient off in onLayout.
     */
    public int[] strokeGradientColors;
    public int strokeGradientType;
    public int strokeWidth;
    public int[] textGradientColors;
    public int textGradientType;
    public TextView shadowView;
    public int textGradientRes;
    public int strokeGradientRes;
    public String strokeGradientPositions;
    public String textGradientPositions;


    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.shadowView = null;
        this.textGradientRes = 0;
        this.strokeGradientRes = 0;
        this.strokeWidth = 10;
        this.strokeGradientPositions = null;
        this.textGradientPositions = null;
        this.strokeGradientColors = null;
        this.textGradientColors = null;
        this.strokeGradientType = 0;
        this.textGradientType = 0;
        // Built from the same attrs so it gets the same text size, typeface and padding, which
        // lets its outline line up with this view's glyphs.
        this.shadowView = new TextView(context, attrs, 0);
        // Indexes used below: 0 and 4 are the two colour resources, 1 and 5 the outline and fill
        // gradient types, 2 and 6 their position strings, 3 the stroke width, defaulting to 10 px.
        TypedArray tya = context.obtainStyledAttributes(attrs, StyleableAttrs.StrokeTextView, 0, 0);

        this.textGradientRes = tya.hasValue(0) ? tya.getResourceId(0, 0) : 0;
        this.strokeWidth = tya.hasValue(3) ? tya.getDimensionPixelSize(3, 10) : 10;
        this.strokeGradientRes = tya.hasValue(4) ? tya.getResourceId(4, 0) : 0;
        this.strokeGradientType = tya.hasValue(1) ? tya.getInt(1, 0) : 0;
        this.textGradientType = tya.hasValue(5) ? tya.getInt(5, 0) : 0;
        this.textGradientPositions = tya.hasValue(6) ? tya.getString(6) : null;
        this.strokeGradientPositions = tya.hasValue(2) ? tya.getString(2) : null;
        tya.recycle();
        if (this.textGradientRes != 0) {
            try {
                int[] gradientColors = getResources().getIntArray(this.textGradientRes);
                String debugMessage = "getText(): " + getText() + "   gradientColors: " + gradientColors.length;
                // An empty array means the id names a single colour, read with getColor and
                // doubled; a one-entry array is doubled too, because LinearGradient needs at least
                // two colours, so {c} becomes the solid gradient {c, c}.
                if (gradientColors.length == 0) {
                    int gradientColor = getResources().getColor(this.textGradientRes);
                    this.strokeGradientColors = new int[2];
                    this.strokeGradientColors[0] = gradientColor;
                    this.strokeGradientColors[1] = gradientColor;
                } else if (gradientColors.length == 1) {
                    this.strokeGradientColors = new int[2];
                    this.strokeGradientColors[0] = gradientColors[0];
                    this.strokeGradientColors[1] = gradientColors[0];
                } else {
                    this.strokeGradientColors = gradientColors;
                }
            } catch (Resources.NotFoundException e) {
                throw new Resources.NotFoundException("the give resource not found.");
            }
        } else {
            this.strokeGradientColors = null;
        }

        // Same loading rules as above, filling the fill colours instead.
        if (this.strokeGradientRes != 0) {
            try {
                int[] gradientColors = getResources().getIntArray(this.strokeGradientRes);
                if (gradientColors.length == 0) {
                    int gradientColor = getResources().getColor(this.strokeGradientRes);
                    this.textGradientColors = new int[2];
                    this.textGradientColors[0] = gradientColor;
                    this.textGradientColors[1] = gradientColor;
                } else if (gradientColors.length == 1) {
                    this.textGradientColors = new int[2];
                    this.textGradientColors[0] = gradientColors[0];
                    this.textGradientColors[1] = gradientColors[0];
                } else {
                    this.textGradientColors = gradientColors;
                }
            } catch (Resources.NotFoundException e) {
                throw new Resources.NotFoundException("the give resource not found.");
            }
        } else {
            this.textGradientColors = null;
        }

    }

    public final float getTextEndX(Paint paint) {
        return (float) getMeasuredWidth() * 1.0F / 2.0F + paint.measureText(getText().toString()) / 2.0F;
    }

    /**
     * Both ends assume one centred line: with width 300 and text 120 wide, start is 90 and end is
     * 210.
     */
    public final float getTextStartX(Paint paint) {
        return ((float) getMeasuredWidth() * 1.0F - paint.measureText(getText().toString())) / 2.0F;
    }

    /**
     * Returns null for no string, which makes LinearGradient space the colours evenly; otherwise
     * "0,0.3,1" with three colours gives {0, 0.3, 1}.
     */
    public final float[] parseGradientPositions(String colorsPos, int[] colors) {
        try {
            if (colorsPos == null) {
                return null;
            } else {
                String[] split = colorsPos.trim().split(",");
                // The count is checked against the colors that the positions go with.
                if (split.length != colors.length) {
                    throw new IllegalArgumentException("请保持text_gradient_position的参数数量与stroke_gradient_colors参数数组size一致");
                } else {
                    float[] pos = new float[split.length];

                    for (int i = 0; i < split.length; ++i) {
                        pos[i] = Float.parseFloat(split[i]);
                    }

                    return pos;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("text_gradient_position 的参数格式不正确");
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.shadowView.layout(left, top, right, bottom);
        // Shaders are rebuilt only when the bounds change, since their coordinates depend on the
        // measured width.
        if (changed) {
            if (this.strokeGradientRes != 0 && this.textGradientColors != null) {
                Shader shader = null;
                // Type 1 gives a vertical gradient; 0 and every other value run horizontally
                // across the measured text.
                if (this.textGradientType == 0) {
                    shader = new LinearGradient(this.getTextStartX(this.getPaint()), 0.0F, this.getTextEndX(this.getPaint()), 0.0F, this.textGradientColors, this.parseGradientPositions(this.textGradientPositions, this.textGradientColors), Shader.TileMode.CLAMP);
                } else if (this.textGradientType == 1) {
                    // Runs from top minus ascent to descent minus top; with top -30, ascent -26,
                    // descent 7 and bottom 8 that is y -4 to y 37.
                    shader = new LinearGradient(0.0F, this.getPaint().getFontMetrics().top - this.getPaint().getFontMetrics().ascent, 0.0F, this.getPaint().getFontMetrics().bottom - this.getPaint().getFontMetrics().top - (this.getPaint().getFontMetrics().bottom - this.getPaint().getFontMetrics().descent), this.textGradientColors, this.parseGradientPositions(this.textGradientPositions, this.textGradientColors), Shader.TileMode.CLAMP);
                } else {
                    shader = new LinearGradient(this.getTextStartX(this.getPaint()), 0.0F, this.getTextEndX(this.getPaint()), 0.0F, this.textGradientColors, this.parseGradientPositions(this.textGradientPositions, this.textGradientColors), Shader.TileMode.CLAMP);
                }

                this.getPaint().setShader((Shader) shader);
            }

            if (this.textGradientRes != 0 && this.strokeGradientColors != null) {
                TextPaint paint = this.shadowView.getPaint();
                // STROKE style makes the outline view draw only glyph edges, strokeWidth pixels
                // wide.
                paint.setStrokeWidth((float) this.strokeWidth);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                Shader shader = null;
                if (this.strokeGradientType == 0) {
                    shader = new LinearGradient(this.getTextStartX(paint), 0.0F, this.getTextEndX(paint), 0.0F, this.strokeGradientColors, this.parseGradientPositions(this.strokeGradientPositions, this.strokeGradientColors), Shader.TileMode.CLAMP);
                } else if (this.strokeGradientType == 1) {
                    // The vertical outline gradient spans y 0 to the text size.
                    shader = new LinearGradient(0.0F, 0.0F, 0.0F, paint.getTextSize(), this.strokeGradientColors, this.parseGradientPositions(this.strokeGradientPositions, this.strokeGradientColors), Shader.TileMode.CLAMP);
                } else {
                    shader = new LinearGradient(this.getTextStartX(paint), 0.0F, this.getTextEndX(paint), 0.0F, this.strokeGradientColors, this.parseGradientPositions(this.strokeGradientPositions, this.strokeGradientColors), Shader.TileMode.CLAMP);
                }

                paint.setShader((Shader) shader);
                // Gravity is copied so the outline glyphs sit where the fill glyphs are drawn.
                this.shadowView.setGravity(this.getGravity());
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Outline first, fill second: a stroke is centred on the glyph edge, so the fill covers
        // its inner half and about strokeWidth / 2, 5 px by default, stays visible.
        this.shadowView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = this.shadowView.getText();
        // A changed text is first copied into shadowView, so both views measure the same text
        // with the same specs.
        if (text == null || !text.equals(this.getText())) {
            this.shadowView.setText(this.getText());
        }
        // Both views are measured with the same specs so their sizes match.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.shadowView.measure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Mirrored so the outline view is laid out with the same params.
        super.setLayoutParams(params);
        this.shadowView.setLayoutParams(params);
    }
}
