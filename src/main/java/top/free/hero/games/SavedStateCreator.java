/*
 * createFromParcel hands the Parcel to SlidingPanel.SavedState's Parcel constructor, which must
 * read values in the order they were written, and newArray gives a typed array of the requested
 * size.
 */
package top.free.hero.games;

import android.os.Parcel;
import android.os.Parcelable;

/** SlidingPanel.SavedState.CREATOR: rebuilds a SlidingPanel's saved state from a Parcel. */
class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
  @Override
  public SlidingPanel.SavedState createFromParcel(Parcel source) {
    return new SlidingPanel.SavedState(source);
  }

  @Override
  public SlidingPanel.SavedState[] newArray(int size) {
    return new SlidingPanel.SavedState[size];
  }
}
