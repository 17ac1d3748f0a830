/*
 * Binds the lucky wheel layout to typed fields. bind first collects the eight sector numbers by id
 * into an array in sector order, then looks up the other views and passes everything to the
 * constructor. The constructor unpacks that array into st1 to st8, and getRoot returns the root
 * ConstraintLayout.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * Holds the views of the lucky wheel layout: the wheel image, the eight sector numbers on their
 * own layer, the spin, spin-again and close buttons with the spin-again group, and the texts.
 * Every field is final and is set only by the constructor.
 */
public final class LayoutLuckyWheelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLuckyWheel;

  @NonNull
  public final ConstraintLayout clWheelDigital;

  @NonNull
  public final StrokeTextView st1;

  @NonNull
  public final StrokeTextView st2;

  @NonNull
  public final StrokeTextView st3;

  @NonNull
  public final StrokeTextView st4;

  @NonNull
  public final StrokeTextView st5;

  @NonNull
  public final StrokeTextView st6;

  @NonNull
  public final StrokeTextView st7;

  @NonNull
  public final StrokeTextView st8;

  @NonNull
  public final StrokeTextView stSpin;

  @NonNull
  public final StrokeTextView stSpinAgain;

  @NonNull
  public final StrokeTextView stClose;

  @NonNull
  public final Group gpSpinAgain;

  @NonNull
  public final TextView tvFreeTip;

  @NonNull
  public final TextView tvSpinCount;

  @NonNull
  public final TextView tvRemainSpins;

  /**
   * Stores each argument unchanged. The eight sector numbers go in sector order.
   */
  public LayoutLuckyWheelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLuckyWheel,
      @NonNull ConstraintLayout clWheelDigital, @NonNull StrokeTextView[] sectors,
      @NonNull StrokeTextView stSpin, @NonNull StrokeTextView stSpinAgain,
      @NonNull StrokeTextView stClose, @NonNull Group gpSpinAgain, @NonNull TextView tvFreeTip,
      @NonNull TextView tvSpinCount, @NonNull TextView tvRemainSpins) {
    this.rootView = rootView;
    this.ivLuckyWheel = ivLuckyWheel;
    this.clWheelDigital = clWheelDigital;
    // Index 0 becomes st1 and index 7 becomes st8; an array shorter than eight throws
    // ArrayIndexOutOfBoundsException, and entries past the eighth are ignored.
    this.st1 = sectors[0];
    this.st2 = sectors[1];
    this.st3 = sectors[2];
    this.st4 = sectors[3];
    this.st5 = sectors[4];
    this.st6 = sectors[5];
    this.st7 = sectors[6];
    this.st8 = sectors[7];
    this.stSpin = stSpin;
    this.stSpinAgain = stSpinAgain;
    this.stClose = stClose;
    this.gpSpinAgain = gpSpinAgain;
    this.tvFreeTip = tvFreeTip;
    this.tvSpinCount = tvSpinCount;
    this.tvRemainSpins = tvRemainSpins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of layout_lucky_wheel inflated into rootView. */
  @NonNull
  public static LayoutLuckyWheelBinding bind(@NonNull View rootView) {
    // The id order fixes the sector order, so st_1 lands at index 0 and ends up in st1 through the
    // constructor.
    int[] sectorIds = {R.id.st_1, R.id.st_2, R.id.st_3, R.id.st_4, R.id.st_5, R.id.st_6, R.id.st_7, R.id.st_8};
    StrokeTextView[] sectors = new StrokeTextView[sectorIds.length];
    for (int i = 0; i < sectorIds.length; i++) {
      // findViewById returns null when an id is absent, and that null is stored as is; nothing
      // here checks it.
      sectors[i] = rootView.findViewById(sectorIds[i]);
    }
    // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout, and
    // each other lookup is cast to its parameter type, so a view of another type throws at this
    // call.
    return new LayoutLuckyWheelBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.iv_lucky_wheel),
        rootView.findViewById(R.id.cl_wheel_digital), sectors, rootView.findViewById(R.id.st_spin),
        rootView.findViewById(R.id.st_spin_again), rootView.findViewById(R.id.st_close),
        rootView.findViewById(R.id.gp_spin_again), rootView.findViewById(R.id.tv_free_tip),
        rootView.findViewById(R.id.tv_spin_count), rootView.findViewById(R.id.tv_remain_spins));
  }
}
