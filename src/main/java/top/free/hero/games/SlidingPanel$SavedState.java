package top.free.hero.games;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {
	int savedValue;

	/**
	 * Read order must match writeToParcel: the superclass state first, then savedValue.
	 */
	private SavedState(Parcel source) {
		super(source);
		savedValue = source.readInt();
	}

	SavedState(Parcelable superState) {
		super(superState);
	}

	// Lets the creator reach the private constructor.
	SavedState(Parcel source, byte unused) {
		this(source);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write the superclass state before savedValue so the read order above still holds.
		super.writeToParcel(dest, flags);
		dest.writeInt(savedValue);
	}

	public static final Parcelable.Creator CREATOR = new SavedStateCreator();
}
