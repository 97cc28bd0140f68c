/*
 * Looks the drawable up by name at run time in the app's own package; a name with no matching
 * drawable gives id 0, which getDrawable rejects with Resources.NotFoundException.
 */
package top.free.hero.games;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resolves a named theme to the action bar background that ActionBarHelper.setupActionBar applies;
 * the theme "classic" is the drawable resource theme_classic.
 */
class ThemeProvider {
  Drawable getTheme(Context context, String name) {
    int id = context.getResources().getIdentifier("theme_" + name, "drawable", context.getPackageName());
    return context.getResources().getDrawable(id);
  }
}
