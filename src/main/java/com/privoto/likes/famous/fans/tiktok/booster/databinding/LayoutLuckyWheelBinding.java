package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * Holds the views of the lucky wheel layout, including eight wheel labels, three item layouts and
 * two groups. Every field is final and is set only by the constructor.
 */
public final class LayoutLuckyWheelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ConstraintLayout wheelLayout;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView pointerImage;

  @NonNull
  public final ImageView wheelImage;

  @NonNull
  public final StrokeTextView wheelLabel1;

  @NonNull
  public final StrokeTextView wheelLabel2;

  @NonNull
  public final StrokeTextView wheelLabel3;

  @NonNull
  public final StrokeTextView wheelLabel4;

  @NonNull
  public final StrokeTextView wheelLabel5;

  @NonNull
  public final StrokeTextView wheelLabel6;

  @NonNull
  public final StrokeTextView wheelLabel7;

  @NonNull
  public final StrokeTextView wheelLabel8;

  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group wheelGroup;

  /**
   * Stores each argument unchanged. Several parameters share a type, such as the eight
   * StrokeTextViews and the four ConstraintLayouts. Arguments passed in the wrong order therefore
   * still compile but bind the wrong views.
   */
  public LayoutLuckyWheelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinImage,
      @NonNull Space spacer, @NonNull ConstraintLayout wheelLayout, @NonNull Group bottomGroup,
      @NonNull ImageView giftImage, @NonNull ImageView pointerImage, @NonNull ImageView wheelImage,
      @NonNull StrokeTextView wheelLabel1, @NonNull StrokeTextView wheelLabel2,
      @NonNull StrokeTextView wheelLabel3, @NonNull StrokeTextView wheelLabel4,
      @NonNull StrokeTextView wheelLabel5, @NonNull StrokeTextView wheelLabel6,
      @NonNull StrokeTextView wheelLabel7, @NonNull StrokeTextView wheelLabel8,
      @NonNull ConstraintLayout itemLayout1, @NonNull ConstraintLayout itemLayout2,
      @NonNull ConstraintLayout itemLayout3, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull Group wheelGroup) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.spacer = spacer;
    this.wheelLayout = wheelLayout;
    this.bottomGroup = bottomGroup;
    this.giftImage = giftImage;
    this.pointerImage = pointerImage;
    this.wheelImage = wheelImage;
    this.wheelLabel1 = wheelLabel1;
    this.wheelLabel2 = wheelLabel2;
    this.wheelLabel3 = wheelLabel3;
    this.wheelLabel4 = wheelLabel4;
    this.wheelLabel5 = wheelLabel5;
    this.wheelLabel6 = wheelLabel6;
    this.wheelLabel7 = wheelLabel7;
    this.wheelLabel8 = wheelLabel8;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.wheelGroup = wheelGroup;
  }

  /**
   * Returns the root ConstraintLayout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
