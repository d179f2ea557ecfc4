package com.zalrevo.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * Keeps every activity passed to addActivity so finishAll can close them together.
 */
public class SysApplication extends Application {
		private ArrayList<Activity> activities = new ArrayList<Activity>();
	 
		private static SysApplication instance;
	 
		public synchronized static SysApplication getInstance() {
			if (null == instance) {
				instance = new SysApplication();
			}
			return instance;
		}
	 
		
		public void addActivity(Activity activity) {
			activities.add(activity);
		}
	 
	
		/**
		 * Null entries are skipped; an exception from finish ends the loop and is only printed.
		 */
		public void finishAll() {
			try {
				for (Activity activity : activities) {
					if (null != activity) {
						activity.finish();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onLowMemory() {
			super.onLowMemory();

			System.gc();
		}
}
