package app.renlezo.apk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Application subclass that stores the application context in a static field during onCreate,
 * counts the app open and sends uncaught exceptions to the crash screen.
 */
public class CoreSystem extends Application {

	private static Context appContext;

	@Override
	public void onCreate() {
		appContext = getApplicationContext();
		super.onCreate();
		RatePromptHelper.incrementAppOpenCount(this);

		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
			Intent intent = new Intent(appContext, DebugActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("error", throwable.getClass().getSimpleName() + "\n" + Log.getStackTraceString(throwable));
			appContext.startActivity(intent);
			if (previous != null) previous.uncaughtException(thread, throwable);
		});
	}
}
