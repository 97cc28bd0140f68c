package top.free.hero.games;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {
  static AlertDialog createAboutDialog(Context context) {
    String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
    // The same themed wrapper is passed to the inflater and to AlertDialog.Builder, so the content
    // view and the builder see one style.
    ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AboutDialog);
    View view = View.inflate(wrapper, R.layout.about_dialog, null);

    TextView textView = (TextView) view.findViewById(R.id.app_version);
    // Html.fromHtml lets the version string resource carry markup; if getAppVersion fails, the
    // placeholder is filled with an empty string.
    if (textView != null) textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));
    textView = (TextView) view.findViewById(R.id.app_developer);
    if (textView != null) {
      // LinkMovementMethod makes the anchor tag in the formatted text respond to taps; without it
      // the link would show but not open.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, "<b><a href=\"http://developer.example/p/apk.html?m=0\">Android Apps Developer</a></b>")));
      textView.setVisibility(View.VISIBLE);
    }
    textView = (TextView) view.findViewById(R.id.build_version);
    if (textView != null) textView.setText(context.getString(R.string.about_dialog_build_version, "4.5.1/329"));
    textView = (TextView) view.findViewById(R.id.copyright);
    if (textView != null) textView.setText(context.getString(R.string.about_dialog_copyright, "2015"));
    View separator = view.findViewById(R.id.about_separator);
    if (separator != null) separator.setVisibility(View.VISIBLE);

    ///
    // About Andromo
    ///
    View aboutAndromo = view.findViewById(R.id.about_andromo);
    if (aboutAndromo != null) aboutAndromo.setVisibility(View.GONE);

    ///
    // Andromo Banner
    ///
    View andromoLogo = view.findViewById(R.id.andromo_logo);
    if (andromoLogo != null) andromoLogo.setVisibility(View.GONE);
    View andromoBanner = view.findViewById(R.id.andromo_banner);
    if (andromoBanner != null) andromoBanner.setVisibility(View.GONE);

    ///
    // Custom text
    ///
    textView = (TextView) view.findViewById(R.id.custom_text);
    if (textView != null) textView.setVisibility(View.GONE);

    ///
    // Analytics notice
    ///
    AnalyticsHelper.isEnabled();
    View analytics = view.findViewById(R.id.analytics_notice);
    if (analytics != null)
      analytics.setVisibility(View.GONE);

    // A null listener on the OK button gives it no action of its own beyond AlertDialog's default
    // dismiss.
    return new AlertDialog.Builder(wrapper).setTitle(title).setView(view).setPositiveButton(android.R.string.ok, null).setIcon(R.drawable.ic_launcher_icon).create();
  }

  /**
   * Looks up this app's own package and returns its versionName; a NameNotFoundException is
   * swallowed and the empty string is returned instead.
   */
  private static String getAppVersion(Context context) {
    String version = "";
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      version = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // ignore
    }
    return version;
  }
}
