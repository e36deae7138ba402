/*
 * Turns a notification broadcast into a screen. The serialized message under "param" picks a user
 * page, a chat page when the sender is stored locally, or else just brings the app forward. The
 * calling receiver supplies the target activity classes. Bringing forward looks for a running task
 * topped by this package and, if none is found, launches the configured splash activity.
 */
package com.app.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.app.config.ServiceLocator;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.BaseModel;
import com.app.model.message.FeedState;
import com.app.model.protocol.MsgP;

import java.util.List;

public class NotificationRouter {

    public static void routeNotification(Context context, Intent intent, Receiver receiver) {
        Bundle bundle = intent.getExtras();
        Object obj = null;
        MsgP form = null;
        if(null != bundle)
        {
            obj = bundle.getSerializable("param");
            if(null != obj)
            {
                // A wrong extra type is swallowed, leaving form null so the broadcast is ignored.
                try {
                    form = (MsgP) obj;
                } catch (Exception e) {

                }
            }
        }


        if(null != form)
        {
            if(form.isModelUser())
            {
                FeedState feedState = new FeedState();
                // Only the user id is carried into the new FeedState.
                feedState.setUid(form.user.id);
                startActivityWithParam(context, receiver.getUserActivity(), feedState);
            }
            else if(form.isModelChat())
            {
                // Without a stored chat user for the sender there is nothing to open, so the app
                // is only brought forward.
                ChatUserB chat = DaoManagerUser.Instance().getChatUserB(form.chat.sender_id);
                if(null != chat)
                    startActivityWithParam(context, receiver.getChatActivity(), chat);
                else
                    bringTaskToFront(context);
            }
            else
            {
                bringTaskToFront(context);
            }
        }
    }

    private static void startActivityWithParam(Context context, Class<?> clazz, BaseModel form)
    {
        Intent intent = new Intent(context, clazz);
        // NEW_TASK is required when starting from a non-activity context such as a receiver;
        // SINGLE_TOP reuses the activity if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(null != form)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", form);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    private static void bringTaskToFront(Context context)
    {
        boolean bring = false;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are examined; newer platforms may return just the caller's own
        // tasks.
        List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : services)
        {
            if(info.topActivity.getPackageName().equals(context.getPackageName()))  //找到当前应用的activity
            {
                // moveTaskToFront exists from Honeycomb on; older versions start the task's top
                // activity again by class.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    activityManager.moveTaskToFront(info.id, 0);
                }
                else
                {
                    try {
                        Intent intent2 = new Intent(context, Class.forName(info.topActivity.getClassName()));
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent2);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Counts as found even when the class lookup failed, so the splash launch is
                // skipped.
                bring = true;
                break;
            }
        }

        // Starts the configured splash class with the launcher action and category, as a
        // home-screen launch would.
        if(!bring)
        {
            //建立启动activity
            Intent intentLaunch = new Intent(context, ServiceLocator.getViewHost().getAppConfig().splashClass);
            intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentLaunch.setAction(Intent.ACTION_MAIN);
            intentLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intentLaunch);   //启动activity
        }
    }

    /**
     * Starts the given class as a service through the application context, with extra "type" set
     * to 4.
     */
    public static void startService2(Context context, Class<?> service) {
        Intent i = new Intent(context, service);
        i.putExtra("type", 4);
        context.getApplicationContext().startService(i);
    }
}
