/*
 * Singleton holder for the app_config preference store, which saves and loads the sp_actor string.
 * Call getInstance before getActor or setActor, because getInstance creates the shared prefs
 * object the first time it runs.
 */
package com.zalrevo.app;

import app.util.PreferenceHelper;

import android.content.Context;

public class ActorPrefs {
    public static PreferenceHelper prefs;
    public static  ActorPrefs instance=new ActorPrefs();
	
    public static  ActorPrefs getInstance(Context context){
    	if(prefs==null)
    		prefs=PreferenceHelper.create(context, "app_config");
		return instance;
    } 
   
    
    public  String getActor() {
        return prefs.getString("sp_actor");
    }

    public  void setActor(String actor) {
        prefs.putString("sp_actor", actor);
    }
   
}
