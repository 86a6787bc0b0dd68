/*
 * An empty activity that only runs the default Activity creation path.
 */
package com.ralvavex.module.test;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
