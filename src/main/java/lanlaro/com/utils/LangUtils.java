/*
 * Sets the locale on the context's own resources and also returns a new context built from the
 * same configuration. Both the existing resources and anything created from the returned context
 * then resolve strings in the cached language.
 */
package lanlaro.com.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import lanlaro.com.data.UserCache;

import java.util.Locale;

public class LangUtils {

    /**
     * Applies the cached language ("en" → English, anything else → simplified Chinese) to the
     * context's resources and returns a context made with that configuration.
     */
    public static Context getAttachBaseContext(Context context) {
        Locale locale;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // This is an exact, case-sensitive match, so "EN" or "en-US" fall through to Chinese.
        if (UserCache.getLang().equals("en")) {
            locale = Locale.ENGLISH;
        } else {
            locale = Locale.SIMPLIFIED_CHINESE;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
