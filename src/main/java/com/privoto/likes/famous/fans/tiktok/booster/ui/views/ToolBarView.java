/*
 * Custom toolbar that inflates its own layout, binds six child views and sends taps to two
 * optional listeners: the back and help icons go to ToolBarListener, and the coin counter goes to
 * CoinsListener. Callers then set it up through setters for visibility, background alpha, coin
 * count text, title spans and a selected-state theme. applyTheme sets each child's selected state
 * and backgrounds, then posts updateCoinGradient, which paints the coin text with a horizontal
 * gradient sized to the laid-out text. The binding field is set in the constructor, and every
 * setter depends on it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutToolBarBinding;
import com.privoto.likes.famous.fans.tiktok.booster.views.CustomTypefaceSpan;
import com.privoto.likes.famous.fans.tiktok.booster.views.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ToolBarView extends ConstraintLayout {
    public ToolBarListener listener;
    public CoinsListener coinsListener;
    /**
     * Starts at "-1" so the first setCoinNum call with any other value updates the text; while
     * this default is held, a call with "-1" itself is skipped.
     */
    public String coinNum = "-1";
    public LayoutToolBarBinding binding;

    public ToolBarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With this view as parent, the layout is attached as its children and the returned root
        // is this view, so the lookups below search only this toolbar.
        View root = View.inflate(getContext(), R.layout.layout_tool_bar, this);
        // Bind each child view; the id of the first missing one is reported
        int missingId = R.id.iv_back;
        ImageView ivBack = root.findViewById(R.id.iv_back);
        if (ivBack != null) {
            missingId = R.id.iv_faq_btn;
            ImageView ivFaqBtn = root.findViewById(R.id.iv_faq_btn);
            if (ivFaqBtn != null) {
                missingId = R.id.iv_shop_btn;
                ImageView ivShopBtn = root.findViewById(R.id.iv_shop_btn);
                if (ivShopBtn != null) {
                    missingId = R.id.st_coin_num;
                    TextView stCoinNum = root.findViewById(R.id.st_coin_num);
                    if (stCoinNum != null) {
                        missingId = R.id.tool_bar_bg;
                        View toolBarBg = root.findViewById(R.id.tool_bar_bg);
                        if (toolBarBg != null) {
                            missingId = R.id.tv_title_1;
                            TextView tvTitle1 = root.findViewById(R.id.tv_title_1);
                            if (tvTitle1 != null) {
                                LayoutToolBarBinding viewBinding = new LayoutToolBarBinding((ConstraintLayout) root, ivBack,
                                        ivFaqBtn, ivShopBtn, stCoinNum, toolBarBg, tvTitle1);
                                Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
                                binding = viewBinding;
                                // Listeners are read at tap time, not here, so setListener or
                                // setCoinsListener may be called at any point after construction.
                                binding.ivBack.setOnClickListener(v -> handleBackClick(this, v));
                                binding.ivFaqBtn.setOnClickListener(v -> handleFaqClick(this, v));
                                // Taps on the coin counter, not the shop icon, reach the coins
                                // listener; the shop icon gets no click handler here.
                                binding.stCoinNum.setOnClickListener(v -> handleShopClick(this, v));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing id, e.g.
        // the resource name of tv_title_1 when only the title is absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static and given the view explicitly, as the click lambdas call it; a null listener turns
     * the tap into a no-op.
     */
    public static final void handleBackClick(ToolBarView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToolBarListener toolBarListener = this$0.listener;
        if (toolBarListener == null)
            return;
        toolBarListener.onBackClick();
    }

    public static final void handleFaqClick(ToolBarView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ToolBarListener toolBarListener = this$0.listener;
        if (toolBarListener == null)
            return;
        toolBarListener.onFaqClick();
    }

    public static final void handleShopClick(ToolBarView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CoinsListener coinsListener = this$0.coinsListener;
        if (coinsListener == null)
            return;
        coinsListener.onCoinsClick();
    }

    /**
     * Alpha 0 hides only the background view while it keeps its space, so the icons and text stay
     * in place.
     */
    public final void setAlphaBackground(boolean isAlpha) {
        if (isAlpha) {
            binding.toolBarBg.setAlpha(0.0F);
        } else {
            binding.toolBarBg.setAlpha(1.0F);
        }
    }

    /**
     * GONE, unlike INVISIBLE, frees the icon's space, so constrained siblings can move into it.
     */
    public final void setBackVisible(boolean isVisible) {
        if (isVisible) {
            binding.ivBack.setVisibility(View.VISIBLE);
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }
    }

    public final void setFaqVisible(boolean isVisible) {
        if (isVisible) {
            binding.ivFaqBtn.setVisibility(View.VISIBLE);
        } else {
            binding.ivFaqBtn.setVisibility(View.GONE);
        }
    }

    /**
     * An unchanged string skips all work; otherwise the value must parse as a double, e.g. "1500",
     * which NumberFormatter.format renders with the " +" argument.
     */
    public final void setCoinNum(String coinsNum) {
        Intrinsics.checkNotNullParameter(coinsNum, "coinsNum");
        if (!Intrinsics.areEqual(this.coinNum, coinsNum)) {
            this.coinNum = coinsNum;
            String formatted = NumberFormatter.format(Double.parseDouble(coinsNum), " +");
            binding.stCoinNum.setText(formatted);
        }
    }

    public final void applyCoinStyle(Context context, boolean isColorful) {
        Intrinsics.checkNotNullParameter(context, "context");
        // One flag sets all five selected states, and the coin background is fixed to
        // selector_coin_bg.
        applyTheme(context, isColorful, isColorful, isColorful, isColorful, isColorful, R.drawable.selector_coin_bg);
    }

    /**
     * Selected flags let state-list drawables and colours pick their variant; isColorful5 covers
     * both the coin counter and the shop icon, and isColorful3 also chooses between the two help
     * ripples.
     */
    public final void applyTheme(Context context, boolean isColorful1, boolean isColorful2, boolean isColorful3, boolean isColorful4, boolean isColorful5, @DrawableRes int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        binding.toolBarBg.setSelected(isColorful1);
        binding.ivBack.setSelected(isColorful2);
        binding.ivFaqBtn.setSelected(isColorful3);
        binding.tvTitle1.setSelected(isColorful4);
        binding.stCoinNum.setSelected(isColorful5);
        binding.ivShopBtn.setSelected(isColorful5);
        binding.ivFaqBtn.setBackground(AppCompatResources.getDrawable(context, isColorful3 ? R.drawable.ripple_help_btn : R.drawable.ripple_help_btn_light));
        binding.stCoinNum.setBackgroundResource(id);
        // Deferred through post so the gradient is measured from the TextView's layout after this
        // call returns; if no layout exists yet, the fallbacks in updateCoinGradient apply.
        binding.stCoinNum.post(() -> updateCoinGradient(this, isColorful5, context));
    }

    public static final void updateCoinGradient(ToolBarView this$0, boolean isColorful, Context context) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        TextPaint paint = this$0.binding.stCoinNum.getPaint();
        TextView textView = this$0.binding.stCoinNum;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.stCoinNum");
        Layout layout = textView.getLayout();
        // The gradient starts at the x of the first character, or at 0 when there is no layout.
        float start = (layout == null) ? 0.0f : layout.getPrimaryHorizontal(0);
        TextView coinTextView = this$0.binding.stCoinNum;
        Intrinsics.checkNotNullExpressionValue(coinTextView, "mBinding.stCoinNum");
        Layout coinLayout = coinTextView.getLayout();
        // The end is the trailing edge after the last character, e.g. text drawn from x 10 to 110
        // gives 110; without a layout the measured width is used instead.
        Float secondaryHorizontal = (coinLayout == null) ? null : Float.valueOf(coinLayout.getSecondaryHorizontal(coinTextView.getText().toString().length()));
        Float f = secondaryHorizontal;
        float end = (secondaryHorizontal == null) ? coinTextView.getMeasuredWidth() : f.floatValue();
        // A true flag selects the white array and false the colorful one; either array must hold
        // exactly three colours to match the three stops below, or LinearGradient throws.
        int[] colors = !isColorful ? context.getResources().getIntArray(R.array.colorsToolBarCoinNumTextColorful) : context.getResources().getIntArray(R.array.colorsToolBarCoinNumTextWhite);
        // Stops sit at 0, 0.3 and 0.8 of the span, so for 10 to 110 the colours fall at 10, 40 and
        // 90; CLAMP holds the first colour before 10 and the last past 90.
        paint.setShader(new LinearGradient(start, 0.0f, end, 0.0f, colors, new float[]{0.0f, 0.3f, 0.8f}, Shader.TileMode.CLAMP));
        // The shader lives on the paint, so a redraw is requested for it to show.
        this$0.binding.stCoinNum.invalidate();
    }

    public final void setCoinsListener(CoinsListener coinsListener) {
        Intrinsics.checkNotNullParameter(coinsListener, "coinsListener");
        this.coinsListener = coinsListener;
    }

    public final void setListener(ToolBarListener toolBarListener) {
        Intrinsics.checkNotNullParameter(toolBarListener, "listener");
        this.listener = toolBarListener;
    }

    /**
     * Clears the title, writes the first string in ubuntu_bold, then appends each remaining string
     * after a space in the plain style, e.g. ("Get", "Coins") shows "Get Coins" with only "Get"
     * bold; with no strings the title stays empty.
     */
    @SuppressLint("SetTextI18n")
    public final void setTitle(String... strings) {
        Intrinsics.checkNotNullParameter(strings, "title");
        binding.tvTitle1.setText("");
        if (!(strings.length == 0)) {
            SpannableString spannableString = new SpannableString(strings[0]);
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.ubuntu_bold);
            CustomTypefaceSpan span = new CustomTypefaceSpan(typeface);

            // INCLUSIVE_EXCLUSIVE leaves text appended after the span outside it, so the later
            // words do not turn bold.
            spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle1.append(spannableString);
            if (strings.length > 1) {
                int count = strings.length;

                for (int i = 1; i < count; ++i) {
                    binding.tvTitle1.append(Intrinsics.stringPlus(" ", strings[i]));
                }
            }
            // Uniform auto-size scales the text to fit the view's bounds, and it is enabled only
            // when at least one string was given.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvTitle1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
    }

    /**
     * Implemented by the host to receive back and help taps.
     */
    public interface ToolBarListener {
        void onBackClick();

        void onFaqClick();
    }

    /**
     * Implemented by the host to receive coin counter taps.
     */
    public interface CoinsListener {
        void onCoinsClick();
    }
}
