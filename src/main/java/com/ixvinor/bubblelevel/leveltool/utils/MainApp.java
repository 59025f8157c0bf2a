/*
 * Sets up process-wide state at startup and shows an app-open ad when the app returns to the
 * foreground. attachBaseContext applies the stored language first. For non-premium users, onCreate
 * configures remote config, loads defaults from XML, starts a fetch chain and rewrites the ads id
 * in meta-data. For all users it then fills StartPreferences and registers for activity and
 * process lifecycle events. onActivityStarted tracks currentActivity, which onMoveToForeground
 * uses to host a loading dialog and the app-open ad load.
 */
package com.ixvinor.bubblelevel.leveltool.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;

import app.config.RemoteConfigSaver;
import app.main.AdLoadAndShowCallback;
import app.main.AppOpenAdManager;

import callbacks.TaskListener;

import com.ixvinor.bubblelevel.leveltool.R;
import com.ixvinor.bubblelevel.leveltool.ui.SplashScreenActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.zn1;
import prefs.StartPreferences;

import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import configdata.ConfigSettings;

import configtasks.ConfigInitTask;

import executors.DirectExecutor;

import fetching.FetchCallable;

import firebase.FirebaseInit;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import prefs.AppPreferences;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigListener;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;


import locale.LocaleHelper;

import state.AdDialogHolder;
import state.AppState;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Tasks;

/**
 * The class serves both as the activity lifecycle callback that tracks currentActivity and as the
 * process lifecycle observer that triggers foreground ads; the other activity callbacks do
 * nothing.
 */
public final class MainApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
	public Activity currentActivity;
	public AppOpenAdManager appOpenAdManager;
	public AppPreferences preferences ;

	@Override
	public final void attachBaseContext(Context newBase) {
		SharedPreferences sharedPreferences = null;
		if (newBase != null) {
			sharedPreferences = newBase.getSharedPreferences("bubble_leveler", Context.MODE_PRIVATE);
			sharedPreferences.edit();
		}
		// The language code comes from "SelectedLanguage" in the "bubble_leveler" file, with "en"
		// as the default. It is applied before super, so resource lookups through this context use
		// it.
		super.attachBaseContext(LocaleHelper.setLocale(newBase, sharedPreferences.getString("SelectedLanguage", "en")));
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// currentActivity is not replaced while appOpenAdManager reports a load in progress, so it
		// still holds the activity that was in front when loading began.
		if (!appOpenAdManager.isLoading) {
			currentActivity = activity;
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		Context context = getApplicationContext();
		preferences = new AppPreferences(context);

		// All the remote config, defaults, fetch and ads-id work below is skipped for premium
		// users; the preference setup after this block runs for everyone.
		if (!preferences.isPremium()) {
			DirectExecutor directExecutor = DirectExecutor.INSTANCE;
			FirebaseInit.initialize(getApplicationContext());

			final RemoteConfig remoteConfig = FirebaseInit.getInstance().get(RemoteConfigProvider.class).getRemoteConfig();
			//Firebase Remote Config
			RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
			// The builder's 1000-second interval is copied into a new settings object that
			// ConfigInitTask receives. Tasks.call only schedules that task on the config executor,
			// so onCreate does not wait for it.
			settingsBuilder.minimumFetchIntervalInSeconds = 1000L;
			RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
			ConfigInitTask settingsTask = new ConfigInitTask(remoteConfig, 2, settings);
			Executor configExecutor = remoteConfig.executor;
			Tasks.call(configExecutor, settingsTask);

			//Set default values
			Context configContext = remoteConfig.context;
			HashMap<String, String> defaults = new HashMap<>();
			try {
				Resources resources = configContext.getResources();
				if (resources == null) {
					Log.e("FirebaseRemoteConfig",
							"Could not find the resources of the current context while trying to set defaults from an XML.");
				} else {
					// Reads R.xml.remote_config as a flat list of entry elements, each with one
					// key and one value element. For <entry><key>a</key><value>b</value></entry>,
					// the text events set key to "a" and value to "b", and the closing entry tag
					// stores a→b and clears both.
					XmlPullParser xml = resources.getXml(R.xml.remote_config);
					int eventType = xml.getEventType();
					String key = null;
					String value = null;
					String tag = null;
					for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
						if (eventType == XmlPullParser.START_TAG) {
							tag = xml.getName();
						} else if (eventType == XmlPullParser.END_TAG) {
							// Each finished <entry> contributes one key/value pair
							if (xml.getName().equals("entry")) {
								// An entry that lacks either child is logged and dropped rather
								// than stored with a null. A key that repeats overwrites its
								// earlier value in the map.
								if (key != null && value != null) {
									defaults.put(key, value);
								} else {
									Log.w("FirebaseRemoteConfig",
											"An entry in the defaults XML has an invalid key and/or value tag.");
								}
								key = null;
								value = null;
							}
							// Clearing tag on every end tag keeps text that follows a closing tag
							// from being assigned to key or value.
							tag = null;
						} else if (eventType == XmlPullParser.TEXT && tag != null) {
							if (tag.equals("key")) {
								key = xml.getText();
							} else if (tag.equals("value")) {
								value = xml.getText();
							} else {
								Log.w("FirebaseRemoteConfig",
										"Encountered an unexpected tag while parsing the defaults XML.");
							}
						}
					}
				}
			} catch (XmlPullParserException | IOException e) {
				// A parse error stops the reading, but the pairs collected so far are kept and
				// still go into the defaults container below.
				Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
			}

			ConfigContainer defaultsContainer = null;
			try {
				defaultsContainer = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULT_FETCH_TIME,
						new JSONArray(), new JSONObject(), 0L, new JSONArray());
			} catch (JSONException e) {
				Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
				Tasks.forResult(null);
			}
			// defaultsContainer stays null only when the JSON conversion failed, and in that case
			// nothing is written to the defaults cache.
			if (defaultsContainer != null) {
				remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(directExecutor, new TaskListener(6));
			}

			//And trigger a fetch immediately
			ConfigFetcher fetchHandler = remoteConfig.fetchHandler;
			ConfigSettings fetchSettings = fetchHandler.settings;
			// The fetch takes its interval from the stored "minimum_fetch_interval_in_seconds"
			// value, falling back to ConfigFetcher's default when none is stored.
			long minimumFetchInterval = fetchSettings.preferences.getLong("minimum_fetch_interval_in_seconds",
					ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL);
			// The headers are copied into a new map, so adding the fetch-type header leaves
			// fetchHandler.customHeaders unchanged.
			HashMap<String, String> fetchHeaders = new HashMap<>(fetchHandler.customHeaders);
			fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
			Task storedTask = fetchHandler.fetchedCache.get();
			FetchCallable fetchCallable = new FetchCallable(fetchHandler, minimumFetchInterval, fetchHeaders);
			// The fetch starts after the stored fetched-cache task completes. Each onSuccessTask
			// stage runs only if the one before it succeeded: TaskListener(7) on the direct
			// executor, then RemoteConfigListener on the config executor, and finally
			// RemoteConfigSaver as a success listener.
			storedTask.continueWithTask(fetchHandler.executor, fetchCallable)
					.onSuccessTask(directExecutor, new TaskListener(7))
					.onSuccessTask(configExecutor, new RemoteConfigListener(remoteConfig))
					.addOnSuccessListener(new RemoteConfigSaver(remoteConfig, 0, this));

			//patch meta data
			try {
				ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = appInfo.metaData;

				// Read the current value of APPLICATION_ID
				String oldAppId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
				Log.d("app_id", "OLD: " + oldAppId);

				// The ads application id in the meta-data bundle is replaced with
				// AppPreferences.getAppId, and the old and new values are logged on either side. A
				// null metaData bundle ends in the NullPointerException handler.
				metaData.putString("com.google.android.gms.ads.APPLICATION_ID", preferences.getAppId());

				// Re-read the new value
				String newAppId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
				Log.d("app_id", "NEW: " + newAppId);

			} catch (PackageManager.NameNotFoundException nameNotFoundException) {
				Log.e("new", "Failed to load meta-data, NameNotFound: " + nameNotFoundException.getMessage());
			} catch (NullPointerException npe) {
				Log.e("new", "Failed to load meta-data, NullPointer: " + npe.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// These static StartPreferences fields are filled for every user; both stored viscosity
		// flags default to true when they were never saved.
		StartPreferences.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		StartPreferences.levelPrefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
		StartPreferences.resources = getResources();
		StartPreferences.viscosityLow = StartPreferences.levelPrefs.getBoolean(getString(R.string.prefKey_viscosity_low), true);
		StartPreferences.levelPrefs.getBoolean(getString(R.string.prefKey_viscosity_medium), true);
		StartPreferences.viscosityHigh = StartPreferences.levelPrefs.getBoolean(getString(R.string.prefKey_viscosity_high), true);


		// Registering here makes onActivityStarted fire for each activity started after the
		// application is created.
		registerActivityLifecycleCallbacks(this) ;

		// Observe the process lifecycle so onMoveToForeground runs on ON_START.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The manager is created inside onCreate, which completes before any activity starts, so
        // both lifecycle callbacks find it already set.
        appOpenAdManager = new AppOpenAdManager(this);

	}

	/**
	 * Runs on each process ON_START. When the user is not premium and AppState.isInAppNavigation
	 * is true, a non-splash current activity gets a loading dialog and an app-open ad load, and
	 * the method returns early. Otherwise the flag is set to true, so a start with the flag false
	 * shows no ad and leaves the next start able to show one. A null activity returns before that
	 * line, with the flag already true.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public final void onMoveToForeground() {

		// Show the ad (if available) when the app moves to foreground.
		if (!preferences.isPremium() && AppState.isInAppNavigation) {
			Activity activity = currentActivity;
			// For the splash screen the check falls through to setting the flag, so no dialog or
			// ad is created.
			if (!(activity instanceof SplashScreenActivity)) {
				if (activity != null) {
					zn1 callbackState = new zn1();

					// Full-screen loading dialog shown while the app open ad loads
					AdDialogHolder.loadingDialog = new Dialog(activity);
					AdDialogHolder.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					AdDialogHolder.loadingDialog.setContentView(R.layout.custom_layout_dialog_ad_loader);
					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					params.copyFrom(AdDialogHolder.loadingDialog.getWindow().getAttributes());
					params.width = WindowManager.LayoutParams.MATCH_PARENT;
					params.height = WindowManager.LayoutParams.MATCH_PARENT;
					AdDialogHolder.loadingDialog.getWindow().setAttributes(params);
					AdDialogHolder.loadingDialog.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
					AdDialogHolder.loadingDialog.setCancelable(false);
					TextView loadingText = AdDialogHolder.loadingDialog.findViewById(R.id.text);
					TextView welcomeText = AdDialogHolder.loadingDialog.findViewById(R.id.txtWelcome);
					loadingText.setText("AD is Loading");
					welcomeText.setText("Welcome Back");
					try {
						AdDialogHolder.loadingDialog.show();
					} catch (Exception e) {
						// Failures to show the dialog are ignored
					}

					AdRequest adRequest = new AdRequest.Builder().build();
					Context appContext = appOpenAdManager.app.getApplicationContext();
					SharedPreferences adPreferences = appContext.getSharedPreferences("bubble_leveler_app",
							Context.MODE_PRIVATE);
					// The app-open unit id comes from "bubble_app_open" in the
					// "bubble_leveler_app" file, read through the manager's application context.
					// AdLoadAndShowCallback receives the manager, this activity and callbackState.
					AppOpenAd.load(activity,
							String.valueOf(adPreferences.getString("bubble_app_open", "YOUR_APP_OPEN_AD_UNIT_ID")),
							adRequest, new AdLoadAndShowCallback(appOpenAdManager, activity, callbackState));
					return;
				}
				return;
			}
		}
		AppState.isInAppNavigation = true;

	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityStopped(Activity activity) {
	}


	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}


	@Override
	public final void onActivityDestroyed(Activity activity) {
	}
}
