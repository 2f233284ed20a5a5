/*
 * Static helpers that each wrap one platform call; the locale list, SNI host name, flagged
 * Html.fromHtml and animated setProgress need API level 24 or newer, so they must run only after a
 * Build.VERSION.SDK_INT check like the one SniSocketFactory makes.
 */
package ads;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.widget.ProgressBar;

import java.util.Locale;
import java.util.StringJoiner;
import java.util.function.Function;

import javax.net.ssl.SNIHostName;
import model.Input;

public abstract class CompatUtils {
    public static Object applyFunction(final Input input, final Function function) {
        return function.apply(input);
    }

    public static Locale getLocale(final LocaleList localeList) {
        return localeList.get(0);
    }

    public static LocaleList createLocaleList(final Locale[] array) {
        return new LocaleList(array);
    }

    public static StringJoiner newJoiner() {
        // Joins as a bracketed list: "a" and "b" give "[a, b]", and no elements give "[]".
        return new StringJoiner(", ", "[", "]");
    }

    public static void initFallback() {
    }

    public static void initSafe() {
    }

    public static SNIHostName createSniHostName(final String s) {
        // Throws IllegalArgumentException when the name is not a valid host name.
        return new SNIHostName(s);
    }

    public static Spanned fromHtml(final String s) {
        return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned fromHtmlCompact(final String s) {
        return Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT);
    }

    public static void setProgressAnimated(final ProgressBar progressBar, int n) {
        progressBar.setProgress(n, true);
    }
}
