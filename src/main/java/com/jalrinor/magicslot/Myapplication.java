package com.jalrinor.magicslot;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
		formKey = "", // will not be used
		mode = ReportingInteractionMode.TOAST,
		resToastText = R.string.bug_reported, httpMethod = HttpSender.Method.POST, 
		formUri = "http://crash-reports.example/web/app_dev.php/crash/add")
public class Myapplication extends Application{
	@Override
	public void onCreate() {
		// The following line triggers the initialization of ACRA
		ACRA.init(this);
		// ACRA is initialised before super.onCreate so crashes raised during the rest of start-up
		// are reported.
		super.onCreate();
	}

}
