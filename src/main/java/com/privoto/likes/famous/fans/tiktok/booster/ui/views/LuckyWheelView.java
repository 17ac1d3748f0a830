/*
 * Draws an eight-sector prize wheel and spins it to a randomly chosen sector. Button clicks are
 * forwarded through onClick to a LuckyWheelListener, and apart from close, which also calls
 * stopSpin, they do not start or stop the wheel themselves. startSpin gets its end angle from
 * chooseRandomRotation, which also records targetIndex, and turns the wheel image and the number
 * layer with one shared RotateAnimation. currentRotation carries each end angle into the next
 * spin, and updateWheelNumbers repaints the badges from targetIndex.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutLuckyWheelBinding;
import com.privoto.likes.famous.fans.tiktok.booster.views.WheelAnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class LuckyWheelView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Indexes into wheelNumberViews whose badge gets the big background in updateWheelNumbers;
     * every other index gets the small one.
     */
    public static final List<Integer> bigNumPositions = Arrays.asList(new Integer[]{5, 7});
    public Animation spinAnimation;
    public Handler handler;
    public int spinDuration;
    public LayoutLuckyWheelBinding binding;
    public LuckyWheelListener listener;
    public List<String> coinLabels;
    public List<Integer> sectorValues;
    public int targetIndex;
    public ArrayList<View> wheelNumberViews;
    public boolean spinning;
    public int spinCount;
    public int currentRotation;


    public LuckyWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        spinDuration = 4000;
        handler = new Handler(Looper.getMainLooper());
        coinLabels = Arrays.asList(new String[]{"COIN_FIVE", "COIN_TEN", "COIN_FIVE", "COIN_FIFTEEN", "COIN_TWO", "COIN_FIFTY", "COIN_TWO", "COIN_EIGHT"});
        sectorValues = Arrays.asList(new Integer[]{2, 4, 8, 12, 2, 4, 10, 15});
        targetIndex = 0;
        wheelNumberViews = new ArrayList<>();
        spinning = false;
        spinCount = 6;
        currentRotation = 0;

        View view = inflate(context, R.layout.layout_lucky_wheel, this);

        binding = LayoutLuckyWheelBinding.bind(view);

        binding.stSpin.setOnClickListener(this);
        binding.stSpinAgain.setOnClickListener(this);
        binding.stClose.setOnClickListener(this);

        binding.tvSpinCount.setText("0/5");

        // Added in order st1 to st8, so list index k is the badge for the sector that targetIndex
        // k selects.
        wheelNumberViews.add(binding.st1);
        wheelNumberViews.add(binding.st2);
        wheelNumberViews.add(binding.st3);
        wheelNumberViews.add(binding.st4);
        wheelNumberViews.add(binding.st5);
        wheelNumberViews.add(binding.st6);
        wheelNumberViews.add(binding.st7);
        wheelNumberViews.add(binding.st8);

        // With true, the spin-again group and spin count are shown while the spin button and free
        // tip are hidden; false swaps the two sets.
        showSpinMode(true);

    }

    /**
     * Every badge is first reset to its big or small background, clearing an earlier highlight;
     * only when z is false and targetIndex lies in 0 to size minus one does that badge get the
     * selected background.
     */
    public static void updateWheelNumbers(LuckyWheelView luckyWheelView, boolean z) {

        for (View next : luckyWheelView.wheelNumberViews) {
            next.setBackgroundResource(!bigNumPositions.contains(luckyWheelView.wheelNumberViews.indexOf(next)) ? R.drawable.ic_lucky_wheel_small_num : R.drawable.ic_lucky_wheel_big_num);
        }
        if (!z && luckyWheelView.targetIndex >= 0) {
            if (luckyWheelView.wheelNumberViews.size() > luckyWheelView.targetIndex) {
                luckyWheelView.wheelNumberViews.get(luckyWheelView.targetIndex).setBackgroundResource(R.drawable.ic_lucky_wheel_selected_num);
            }
        }

    }

    public final int chooseRandomRotation() {
        // eleven full turns, then back off to the chosen sector (45 degrees each)
        int rotation = 3960;
        Random random = new Random();
        // nextInt is exclusive, so with eight labels targetIndex is 0 to 7.
        targetIndex = random.nextInt(coinLabels.size());
        // For example targetIndex 2 gives 3960 minus 90, that is 3870 degrees; since 3960 is a
        // multiple of 360, the wheel rests at 270 degrees, and index 0 rests at 0.
        currentRotation = rotation - (targetIndex * 45);
        return currentRotation;
    }

    public void startSpin() {
        // Read before chooseRandomRotation overwrites currentRotation, so the spin starts from the
        // last end angle reduced by 360, e.g. 3870 becomes 270; the first spin starts at 0.
        float f = (currentRotation % 360) * 1.0f;
        float chooseRandomRotation = chooseRandomRotation() * 1.0f;
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5 on both axes each view turns
        // about its own centre.
        spinAnimation = new RotateAnimation(f, chooseRandomRotation, 1, 0.5f, 1, 0.5f);
        // Keeps the views at the end angle; without it they would jump back to 0 and no longer
        // match the next start angle.
        spinAnimation.setFillAfter(true);
        spinAnimation.setDuration((long) spinDuration);
        spinAnimation.setAnimationListener(new WheelAnimationListener(this));
        spinAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // The same Animation object is started on both the number layer and the wheel image, so
        // they turn together.
        binding.clWheelDigital.startAnimation(spinAnimation);
        binding.ivLuckyWheel.startAnimation(spinAnimation);
        // Clears spinning once the spin duration has passed; stopSpin removes this pending reset.
        handler.postDelayed(() -> spinning = false, (long) spinDuration);
    }

    public void stopSpin() {
        spinning = false;
        binding.clWheelDigital.clearAnimation();
        binding.ivLuckyWheel.clearAnimation();
        Animation animation = spinAnimation;
        if (animation != null) {
            // Detached before cancel, so cancelling does not notify the WheelAnimationListener.
            animation.setAnimationListener(null);
            spinAnimation.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }


    public void showSpinMode(boolean z) {
        if (z) {
            binding.gpSpinAgain.setVisibility(View.VISIBLE);
            binding.stSpin.setVisibility(View.GONE);
            binding.tvFreeTip.setVisibility(View.GONE);
            binding.tvSpinCount.setVisibility(View.VISIBLE);
            return;
        }
        binding.gpSpinAgain.setVisibility(View.GONE);
        binding.stSpin.setVisibility(View.VISIBLE);
        binding.tvFreeTip.setVisibility(View.VISIBLE);
        binding.tvSpinCount.setVisibility(View.GONE);
    }

    public int getSpinCount() {
        return spinCount;
    }

    @Override
    public void onClick(View view) {
        // Close reports to the listener before stopSpin; the two spin buttons only forward to the
        // listener, so with none set they do nothing.
        switch (view.getId()) {
            case R.id.st_close:
                if (listener != null) {
                    listener.onClose();
                }
                stopSpin();
                return;
            case R.id.st_spin:
                if (listener != null) {
                    listener.onSpin();
                    return;
                }
                return;
            case R.id.st_spin_again:
                if (listener != null) {
                    listener.onSpinAgain();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setListener(LuckyWheelListener onSpinFinishListener) {
        this.listener = onSpinFinishListener;
    }


    public interface LuckyWheelListener {
        void onClose();

        void onSpin();

        void onSpinAgain();

        void onSpinFinished();

        void onSpinResult(int spinType);
    }
}
