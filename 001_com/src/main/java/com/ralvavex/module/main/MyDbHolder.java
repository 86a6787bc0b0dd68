package com.ralvavex.module.main;

import android.content.Context;

import net.tsz.afinal.FinalDb;

/** Holds the afinal database of the module library (the catalogue cache of the module list). */
public class MyDbHolder {

	private static Context context;

	static void init(Context appContext) {
		context = appContext;
	}

	public static FinalDb getDb() {
		return FinalDb.create(context);
	}
}
