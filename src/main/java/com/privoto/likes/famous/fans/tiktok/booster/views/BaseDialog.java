/*
 * Builds a title-less Dialog from a Builder's settings. The custom view is used as it is, or, when
 * positiveText is set, stacked above a generated positive button inside a vertical LinearLayout.
 * Chain the Builder methods before construction: the constructor reads every field once, and later
 * Builder changes have no effect. The update-prompt constructor reuses the Builder path with the
 * inflated update layout, then wires its buttons to the onPositiveClick, onNegativeClick and
 * onShown hooks, which do nothing here, so subclasses supply the behaviour.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privoto.likes.famous.fans.tiktok.booster.R;

import java.util.List;

/**
 * A dialog built from a Builder: the Builder's custom view, an optional positive button under it,
 * and the Builder's cancel rules. The second constructor builds the upgrade prompt.
 */
public class BaseDialog extends Dialog {
    public enum SelectionMode { SINGLE, MULTI }

    public final Builder builder;
    /** What the dialog shows: the custom view, or the box holding it and the positive button. */
    public View contentView;
    public SelectionMode selectionMode;
    public List<Integer> selectedPositions;
    /** The list the dialog shows, if any, and its single selection (-1: none). */
    public final ListLayout layout = new ListLayout();
    /** The upgrade prompt's data, and who goes on when it is closed. */
    public AppUpdateBean updateBean;
    public NavigationRouter.UpdateListener listener;
    /** The positive button, when the Builder asked for one. */
    public Button positiveButton;

    public BaseDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = builder.customView;
        // A positiveText of 0 means no button, since 0 is never a valid resource id; the custom
        // view alone then becomes the content.
        if (builder.positiveText != 0) {
            LinearLayout box = new LinearLayout(builder.context);
            box.setOrientation(LinearLayout.VERTICAL);
            // A null custom view still yields a dialog that holds only the button.
            if (content != null) {
                box.addView(content);
            }
            Button positive = new Button(builder.context);
            positive.setText(builder.positiveText);
            positive.setOnClickListener(v -> {
                if (builder.positiveListener != null) {
                    builder.positiveListener.onClick(v);
                }
                // A dialog listener decides itself whether the dialog closes.
                if (builder.dialogListener != null) {
                    builder.dialogListener.onClick(this, DialogAction.POSITIVE);
                } else {
                    dismiss();
                }
            });
            positiveButton = positive;
            box.addView(positive);
            content = box;
        }
        // When a button was added, contentView is the wrapper box, so code that wants the custom
        // view itself should use getCustomView.
        contentView = content;
        // With neither a custom view nor a button, no content view is set at all.
        if (content != null) {
            setContentView(content);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * The upgrade prompt: its text, an update button and a later button. Closing it lets the
     * listener go on; a forced upgrade cannot be closed.
     */
    public BaseDialog(Activity activity, AppUpdateBean updateBean) {
        // Passing false keeps the layout unwrapped and no button is added, so the findViewById
        // calls below find the layout's ids directly in the dialog content.
        this(new Builder(activity).customView(R.layout.dialog_update, false));
        this.updateBean = updateBean;
        // Runs after the shared constructor's setCancelable, so it wins: a forced update cannot be
        // cancelled with back.
        setCancelable(!updateBean.getIsForce());
        ((TextView) findViewById(R.id.tv_update_content)).setText(updateBean.content);
        findViewById(R.id.tv_update).setOnClickListener(v -> onPositiveClick(activity, updateBean.url));
        // For a forced update the later button is hidden, which leaves update as the only button.
        findViewById(R.id.tv_later).setVisibility(updateBean.getIsForce() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_later).setOnClickListener(v -> onNegativeClick(activity, updateBean.url));
        // Every dismissal, whether from a subclass, back or elsewhere, lets the listener continue;
        // if the listener is set only after the dialog closes, the flow is not resumed.
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onContinue();
            }
        });
    }

    /** The Builder's custom view, as the subclasses bind it. */
    public View getCustomView() {
        return builder.customView;
    }

    /** The button of the given action; only the positive one exists. */
    public Button getActionButton(DialogAction action) {
        // Returns the positive button whatever action is asked for, or null when the Builder had
        // no positiveText.
        return positiveButton;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the update prompt reports being shown; onShown gets getOwnerActivity's result,
        // which is null if the dialog has no owner activity.
        if (updateBean != null) {
            onShown(getOwnerActivity(), updateBean.url);
        }
    }

    /**
     * Neither update button dismisses the dialog on its own; whatever happens on a click comes
     * from a subclass overriding these hooks.
     */
    public void onPositiveClick(Activity activity, String url) {
    }

    public void onNegativeClick(Activity activity, String url) {
    }

    public void onShown(Activity activity, String url) {
    }

    /** Told which button of the dialog was pressed. */
    public interface SingleButtonCallback {
        void onClick(BaseDialog dialog, DialogAction which);
    }

    public static final class ListLayout {
        public RecyclerView recyclerView;
        /**
         * -1 means nothing is selected; a real selection is a list position from 0 up.
         */
        public int selectedIndex = -1;
    }

    public static class Builder {
        public final Context context;
        public View customView;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int positiveText;
        public View.OnClickListener positiveListener;
        public SingleButtonCallback dialogListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * With wrapInScrollView the view goes inside a new ScrollView, which then becomes
         * customView, so getCustomView returns the ScrollView, not the inflated layout.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            if (wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(view);
                view = scroll;
            }
            customView = view;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // Inflating with a null parent drops the layout_* attributes of the layout's root
            // view.
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        /**
         * setLayout and setCustomView are plain aliases of customView(int, boolean).
         */
        public Builder setLayout(int layoutRes, boolean wrapInScrollView) {
            return customView(layoutRes, wrapInScrollView);
        }

        public Builder setCustomView(int layoutRes, boolean wrapInScrollView) {
            return customView(layoutRes, wrapInScrollView);
        }

        public Builder positiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }
    }
}
