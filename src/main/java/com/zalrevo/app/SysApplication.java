package com.zalrevo.app;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps a weak reference to every activity passed to addActivity so finishAll can close them
 * together; a destroyed activity is not held in memory by the list.
 */
public class SysApplication extends Application {
		private ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	 
		private static SysApplication instance;
	 
		public synchronized static SysApplication getInstance() {
			if (null == instance) {
				instance = new SysApplication();
			}
			return instance;
		}
	 
		
		public void addActivity(Activity activity) {
			activities.add(new WeakReference<Activity>(activity));
		}
	 
	
		/**
		 * Null entries are skipped; an exception from finish ends the loop and is only printed.
		 */
		public void finishAll() {
			try {
				for (WeakReference<Activity> reference : activities) {
					Activity activity = reference.get();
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
