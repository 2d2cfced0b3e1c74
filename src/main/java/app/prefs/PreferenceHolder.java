/*
 * Wraps the default SharedPreferences for the given context, and offers a static instance field
 * that this class itself never assigns.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHolder {
    public static PreferenceHolder instance;
    public SharedPreferences preferences;

    public PreferenceHolder(Context context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

}
