/*
 * Static wrappers, each making one platform call and keeping no state, so they can be called in
 * any order. Two set JobInfo.Builder constraints and one writes a Configuration color mode. Four
 * register receivers with RECEIVER_NOT_EXPORTED, one looks up a notification channel by a fixed
 * id, and one builds an InMemoryDexClassLoader over a buffer.
 */
package app.jobs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import dalvik.system.InMemoryDexClassLoader;


import java.nio.ByteBuffer;


public abstract class ReceiverCompat {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // With RECEIVER_NOT_EXPORTED only the system and this app can deliver to the
        // receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Same effect as registerBroadcastReceiver: all three receiver-registering methods pass their
     * arguments through with the same flag and differ only in name.
     */
    public static void registerSupportReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAltReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Looks up the fixed id "offline_notification_channel"; the platform returns null if no
     * channel with that id has been created.
     */
    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer buffer, ClassLoader parent) {
        return new InMemoryDexClassLoader(buffer, parent);
    }

    /**
     * Passing a null receiver registers nothing; the call only returns the current sticky
     * broadcast that matches the filter, or null if there is none.
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void doNothing() {
    }
}
