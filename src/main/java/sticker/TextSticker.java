package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import textstyle.TextResources;

/**
 * A text sticker: its words laid out in its paint (font, colour, shadow) and alignment. The
 * indices remember which entry of each style list it was given, so the lists can show them again.
 */
public class TextSticker extends Sticker {
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public int fontIndex, textColorIndex, shadowColorIndex, neonColorIndex;

    // Room around the text, so the border and a neon glow stay clear of the letters.
    private final int padding;
    private StaticLayout layout;
    private int width, height;

    public TextSticker(Context context) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(28 * scaledDensity);
        textPaint.setColor(context.getResources().getColor(TextResources.getTextColors().get(textColorIndex).colorResId));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
    }

    /** Lays the text out again after its text, paint or alignment changed. */
    public void refreshLayout() {
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        layout = new StaticLayout(text, textPaint, textWidth, alignment, 1.0f, 0.0f, false);
        width = textWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
