/*
 * Accessibility service that forwards notification events to NoticeView on Android releases before
 * 4.3. This happens only when the main view's access check passes and
 * NoticeView.sNotificationListening is set. Notifications that pass NotificationFilter become
 * records that carry only the package, the current time and the content intent.
 */
package com.ralvavex.slidtoolv2.notice;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import com.ralvavex.slidtoolv2.SlidToolMainView;

public class NotificationAssessibilityService
extends AccessibilityService{

	/**
	 * Makes setServiceInfo run at most once per connection; onInterrupt clears it.
	 */
	private static boolean connected = false;
	
	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if(SlidToolMainView.checkNotificationAccess(getApplicationContext()))
		{
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
			{
				if(NoticeView.sNotificationListening && event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
				{
					Notification parcelable = (Notification)event.getParcelableData();
					// Concatenating with "" turns a null package name into the string "null".
					String packageName = event.getPackageName() + "";
					if(parcelable != null)
					{
						handleNotification(parcelable, packageName);
					}
				}
			}
		}
	}
	
	private void handleNotification(Notification parcelable, String packageName)
	{
		try {
			if(NotificationFilter.isValid(parcelable))
			{
				PendingIntent pi = parcelable.contentIntent;
				// Title and text are left null.
				NotificationRecord record = new NotificationRecord(packageName, null, null);
				record.setTime(System.currentTimeMillis());
				record.setContentIntent(pi);
				NoticeView.postNotice(record);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public void onInterrupt() {
		connected = false;
	}

	@Override
	protected void onServiceConnected() {
		if(!connected)
		{
	    	AccessibilityServiceInfo info = new AccessibilityServiceInfo();
	    	
	    	//Set the type of events that this service wants to listen to.  Others
	    	//won't be passed to this service.
	    	info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;
	        
	    	//Set the type of feedback your service wants to give to the user.
	    	info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
	    	
	    	this.setServiceInfo(info);
	        connected = true;
		}
	}	

}
