package com.lorrono.chuttitamil.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Application class of the ChuttiTamil app. Holds the static app instance,
 * sharedPreferences and its editor.
 */
public class ChuttiTamilApp extends Application {
	
	/**
	 * Set in onCreate, so it stays null until the application has been created.
	 */
	public static ChuttiTamilApp appContext;  //Application Instance Context
	
	public static SharedPreferences sharedPreferences; //Application Shared Preference
	
	public static SharedPreferences.Editor editor; //Shared Preferences Editor
	
	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;  //Instantiating App Context.										          
		sharedPreferences = getSharedPreferences("CHUTTITAMIL_SHARED", Context.MODE_PRIVATE); //Creating Shared Preferences
		// One shared editor for the whole app; values written through it persist only once commit
		// or apply is called.
		editor=sharedPreferences.edit(); // Creating Editor of the shared preferences

	}

}
