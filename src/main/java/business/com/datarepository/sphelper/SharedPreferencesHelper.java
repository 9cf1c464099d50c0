/*
 * Wraps one private SharedPreferences file named by FILE_NAME behind static methods that share a
 * static preferences object. The constructor or getInstance must run before any static method,
 * because the preferences field is set only in the constructor. Writes through put are committed
 * synchronously, while remove and clear go through SharedPreferencesCompat.apply.
 */
package business.com.datarepository.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.androidannotations.api.sharedpreferences.SharedPreferencesCompat;

/**
 * SP存储
 */

public class SharedPreferencesHelper {
    /**
     * Shared by all instances; each constructor call replaces it.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static final String FILE_NAME = "sq_data";
    public static final String USERID = "userId";
    private static SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * A new helper is created only while the static preferences field is still null; otherwise the
     * previously stored instance is returned.
     */
    public static SharedPreferencesHelper getInstance(Context context){
        if(sharedPreferences == null){
            sharedPreferencesHelper = new SharedPreferencesHelper(context);
        }
        return sharedPreferencesHelper;
    }

    public SharedPreferencesHelper(Context context){
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value is stored as an empty string, and types other than String, Integer, Boolean,
     * Float or Long are stored as their toString text, for example a Double 1.5 becomes "1.5".
     */
    public static void put(String key,Object object){
        editor = sharedPreferences.edit();
        if(object == null){
            object = "";
        }
        if(object instanceof String){
            editor.putString(key,(String)object);
        } else if(object instanceof Integer){
            editor.putInt(key,(Integer) object);
        } else if(object instanceof Boolean){
            editor.putBoolean(key,(Boolean)object);
        } else if(object instanceof Float){
            editor.putFloat(key,(Float)object);
        } else if(object instanceof Long){
            editor.putLong(key,(Long)object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    /**
     * Reading a key with a default of a different type than the stored value makes
     * SharedPreferences throw ClassCastException; a null default or an unlisted type reads a
     * string with a null default.
     */
    public static Object get(String key,Object defaultObject){
        if(defaultObject instanceof String){
            return sharedPreferences.getString(key,(String)defaultObject);
        } else if(defaultObject instanceof Integer){
            return sharedPreferences.getInt(key,(Integer)defaultObject);
        } else if(defaultObject instanceof Boolean){
            return sharedPreferences.getBoolean(key,(Boolean)defaultObject);
        } else if(defaultObject instanceof Float){
            return sharedPreferences.getFloat(key,(Float)defaultObject);
        } else if(defaultObject instanceof Long){
            return sharedPreferences.getLong(key,(Long)defaultObject);
        } else {
            return sharedPreferences.getString(key, null);
        }
    }

    public static void remove(String key){
        editor = sharedPreferences.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(){
        editor = sharedPreferences.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key){
        return sharedPreferences.contains(key);
    }

    public static Map<String,?> getAll(){
        return sharedPreferences.getAll();
    }

    /**
     * Returns an empty string when no user id has been stored.
     */
    public String getUserId(){
        return (String)get(USERID,"");
    }
}
