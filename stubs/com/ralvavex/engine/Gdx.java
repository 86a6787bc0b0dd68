// Stand-in for the lock engine's com.ralvavex.engine.Gdx (a renamed libGDX): the static handle to
// the running application, set by AndroidApplication.initialize.
package com.ralvavex.engine;

public class Gdx {
	public static Application app;
}
