package top.free.hero.games;

import android.os.Parcel;
import android.os.Parcelable;

/** SavedState.CREATOR: rebuilds a SlidingPanel's saved state from a Parcel. */
class SavedStateCreator implements Parcelable.Creator<SavedState> {
  @Override
  public SavedState createFromParcel(Parcel source) {
    return new SavedState(source, (byte) 0);
  }

  @Override
  public SavedState[] newArray(int size) {
    return new SavedState[size];
  }
}
