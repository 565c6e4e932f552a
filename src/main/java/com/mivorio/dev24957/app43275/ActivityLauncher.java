package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launches new activities by name.
 */
public final class ActivityLauncher {

    /**
     * Starts the given intent after notifying {@link ActivityHooks}.
     * @param activity The activity we are launching from.
     * @param intent The intent to launch.
     */
    public static void launch(Activity activity, Intent intent)
    {
        // Hooks are notified before startActivity, the same order as in the class-name launch
        // below.
        ActivityHooks.beforeStartActivity();
        activity.startActivity(intent);
    }

    /**
     * Launches a class by name. Activities are started; any other class is instantiated
     * and its "runIntent" methods are invoked with the calling activity.
     * @param activity The activity we are launching from.
     * @param appName The class name, relative to the application's package.
     * @param label The user friendly name of the activity. Used in the error message.
     */
    public static void launch(Activity activity, String appName, String label)
    {
        // The name is joined to the package with a dot, e.g. package "a.b" and "Main" gives
        // "a.b.Main".
        String packageWithClass = activity.getPackageName() + '.' + appName;
        try {
            Class<?> superClass = Activity.class;
            Class<?> newActivity = Class.forName(packageWithClass);

            // Only Activity subclasses are started by intent; any other class goes down the
            // reflection path.
            if (superClass.isAssignableFrom(newActivity)) {
                Intent intent = new Intent(activity, newActivity);
                // If the target is already in the task, the activities above it are closed and the
                // intent goes to that instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityHooks.beforeStartActivity();
                activity.startActivity(intent);
            } else {
                // Needs an accessible no-argument constructor; otherwise the exception is
                // swallowed below.
                Object instance = newActivity.newInstance();
                // Every declared method named runIntent is called, including overloads; an
                // exception thrown inside one is ignored and the loop goes on.
                for (Method m : newActivity.getDeclaredMethods()) {
                    if (m.getName().equals("runIntent")) {
                        try {
                            m.invoke(instance, activity);
                        } catch (InvocationTargetException ignored) {
                        }
                    }
                }
            }
        }
        catch(ClassNotFoundException e) {
            String error = "Unknown class '" + packageWithClass + "' for '" + label + "' activity.";
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        }
        catch (InstantiationException | IllegalAccessException ignored) {
        }
    }
}
