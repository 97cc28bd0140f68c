/*
 * Checks SlidingPanel and ScrollingTextView inside a plain Activity. panel() builds a hidden panel
 * whose animationDuration comes from an attribute set and installs it as the content view. The
 * panel tests then run the main looper for 200 ms, longer than the 120 ms duration they set, so
 * the closing animation can finish before visibility is checked.
 */
package top.free.hero.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
  /**
   * JUnit makes a new instance per test method, so every test gets its own activity.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private SlidingPanel panel(String duration) {
    SlidingPanel panel = new SlidingPanel(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.animationDuration, duration).build());
    // Android saves a view's state within a hierarchy only when the view has an id.
    panel.setId(R.id.contentLayout);
    // Starting hidden makes the first toggle an opening one.
    panel.setVisibility(View.GONE);
    activity.setContentView(panel);
    return panel;
  }

  @Test
  public void panelOpensThenFadesForItsDurationAndHides() {
    SlidingPanel panel = panel("120");
    panel.toggle();
    assertEquals(View.VISIBLE, panel.getVisibility());
    panel.toggle();
    // The second toggle closes through an animation that takes the attribute's duration, so the
    // panel stays visible until the looper runs past 120 ms.
    assertEquals(120, panel.getAnimation().getDuration());
    assertEquals(View.VISIBLE, panel.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(View.GONE, panel.getVisibility());
  }

  @Test
  public void panelKeepsItsOpenStateThroughAParcel() {
    SlidingPanel panel = panel("120");
    panel.toggle();
    Parcel parcel = Parcel.obtain();
    panel.onSaveInstanceState().writeToParcel(parcel, 0);
    // Rewinding is needed because writing leaves the position at the end, where reading would find
    // nothing.
    parcel.setDataPosition(0);
    Parcelable state = (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);

    SlidingPanel again = panel("120");
    // The fresh panel starts hidden, so turning visible shows that the open state came through the
    // parcel.
    again.onRestoreInstanceState(state);
    assertEquals(View.VISIBLE, again.getVisibility());
    // After the restore, this toggle closes the panel, so the restored panel counts as open.
    again.toggle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(View.GONE, again.getVisibility());
  }

  @Test
  public void scrollingTextStaysFocusedAfterLosingFocus() {
    ScrollingTextView text = new ScrollingTextView(activity, null);
    activity.setContentView(text);
    text.setFocusable(true);
    text.requestFocus();
    text.clearFocus();
    text.onWindowFocusChanged(false);
    // The view still reports focus after both losing it and the window losing focus.
    assertTrue(text.isFocused());
  }
}
