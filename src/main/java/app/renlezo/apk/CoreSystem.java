package app.renlezo.apk;

import android.app.Application;
import android.content.Context;

/**
 * Application subclass that stores the application context in a static field during onCreate.
 */
public class CoreSystem extends Application {

	private static Context appContext;

	@Override
	public void onCreate() {
		appContext = getApplicationContext();
		super.onCreate();
	}
}
