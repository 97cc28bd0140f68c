/*
 * A LinearLayout that opens or closes itself on each toggle. Opening makes it visible at once,
 * while closing plays the fade animation for the configured duration and hands the end of it to
 * PanelAnimationListener. The open flag survives state saving through SavedState, and restoring
 * re-applies visibility directly from that flag.
 */
package top.free.hero.games;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	private int animationDuration = 300;
	private boolean open = false;
	private Animation fadeAnimation = null;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Load attributes
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		// If the animationDuration attribute is absent, the 300 ms default stays.
		animationDuration = a.getInt(R.styleable.SlidingPanel_animationDuration, animationDuration);
		a.recycle();
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	/**
	 * Opens a closed panel at once; an open one fades out, and the listener hides it at the end.
	 */
	public void toggle() {
		if (open) {
			fadeAnimation.setDuration(animationDuration);
			fadeAnimation.setAnimationListener(animationListener);
			startAnimation(fadeAnimation);
		} else {
			setVisibility(VISIBLE);
		}
		// The flag flips when the fade starts, not when it ends, so a second toggle during the
		// fade treats the panel as closed and just sets it visible.
		open = !open;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Stored as 1 or 0; on restore, any value other than 1 reads as closed.
		state.savedValue = open ? 1 : 0;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState above; any other Parcelable
		// type throws ClassCastException here.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		open = savedState.savedValue == 1;
		// Visibility is set without animation, so a panel restored as closed is GONE straight
		// away.
		setVisibility(open ? VISIBLE : GONE);
	}

	static class SavedState extends View.BaseSavedState {
		int savedValue;

		SavedState(Parcel source) {
			super(source);
			savedValue = source.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// The int is written after the superclass data, matching the order in which the Parcel
			// constructor reads it back; changing one side alone would corrupt restored state.
			dest.writeInt(savedValue);
		}

		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
	}
}
