// Stand-in for the lock engine's Android backend configuration (libGDX-like
// AndroidApplicationConfiguration): colour bits and whether the surface lets the window show through.
package com.ralvavex.engine.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
	public int r = 5;
	public int g = 6;
	public int b = 5;
	public int a = 0;
	public boolean isTranslucent = false;
}
